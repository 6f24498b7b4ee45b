/*
 * Activity that only inflates the downloads layout in onCreate and wires no views or listeners of
 * its own.
 */
package com.brinovex.vieewapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class DownloadsActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_downloads);
   }
}
