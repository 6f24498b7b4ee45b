/*
 * A completion listener built with NewVersionActivity, whose getVersion both names the finished
 * file and must match the name the download was saved under.
 */
package com.brinovex.vieewapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.downloader.OnCompleteListener;

import java.io.File;

/**
 * Told when the new version's APK is fully downloaded: hands the file (Downloads/Vieew-version.apk)
 * to the package installer through GenericFileProvider's authority.
 */
final class DownloadSuccessCallback implements OnCompleteListener {
    final NewVersionActivity activity;

    @Override
    public final void onDownloadComplete() {
        // The file name is rebuilt from the version: for example, version 2.3 gives Vieew-2.3.apk
        // in the public Downloads folder.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Vieew-" + this.activity.getVersion() + ".apk");
        try {
            // The authority must equal the provider's authority in the manifest, and the Downloads
            // folder must be among its paths, or getUriForFile throws IllegalArgumentException and
            // the catch below runs.
            Uri uri = FileProvider.getUriForFile((Context)this.activity, "com.brinovex.vieewapp.provider", apk);
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive");
            // Without this read grant, the installer cannot open the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.activity.startActivity(intent);
        } catch (Exception exc) {
            // Any failure here, such as an unknown authority or no app to handle the intent, is
            // logged and shown as a short Error toast.
            exc.printStackTrace();
            Toast.makeText((Context)this.activity, (CharSequence)"Error", Toast.LENGTH_SHORT).show();
        }
    }

    DownloadSuccessCallback(NewVersionActivity activity) {
        this.activity = activity;
    }
}
