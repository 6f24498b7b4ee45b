/*
 * An error listener for the download library's request, built with the activity that shows the
 * toast and the path the APK is written to.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnErrorListener;

import java.io.File;

/**
 * Told when the APK download fails: removes what was written of the file at filePath and shows
 * the reason in a toast.
 */
final class DownloadFailureCallback implements OnErrorListener {
    final NewVersionActivity activity;
    final String filePath;

    @Override
    public final void onError(Error error) {
        // The partial file at filePath is removed before the report; delete's result is ignored,
        // so a file that was never created is not treated as an error.
        new File(this.filePath).delete();
        // A server error gives the server's message; otherwise the connection exception's text is
        // used, and String.valueOf turns a missing exception into "null".
        String reason = error.isServerError() ? error.getServerErrorMessage() : String.valueOf(error.getConnectionException());
        Toast.makeText((Context)this.activity, (CharSequence)("Error: " + reason), Toast.LENGTH_LONG).show();
    }

    DownloadFailureCallback(NewVersionActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }
}
