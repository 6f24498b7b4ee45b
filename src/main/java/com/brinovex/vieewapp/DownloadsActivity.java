package com.brinovex.vieewapp;

import android.os.Bundle;

/**
 * Only inflates activity_downloads; it binds no views or listeners.
 */
public final class DownloadsActivity extends androidx.appcompat.app.o {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_downloads);
   }
}
