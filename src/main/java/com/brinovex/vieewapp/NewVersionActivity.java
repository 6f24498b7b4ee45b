/*
 * Update screen that shows the new version from the launching intent and offers two actions:
 * download the release APK into the public Downloads folder, or open a link in a browser. The
 * download handler calls downloadFile through a static accessor. That method checks the storage
 * permission and, if it is missing, asks for it through EasyPermissions, whose granted callback
 * runs downloadFile again. System dialog results are forwarded to EasyPermissions so those
 * callbacks fire. The version string set in onCreate names the saved file and is appended to the
 * title.
 */
package com.brinovex.vieewapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.downloader.OnCompleteListener;
import com.downloader.OnErrorListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.request.DownloadRequest;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

import pub.devrel.easypermissions.EasyPermissions;

public final class NewVersionActivity extends AppCompatActivity
        implements EasyPermissions.PermissionCallbacks {
    /**
     * Tag sent with the permission request; both permission callbacks ignore the code they
     * receive.
     */
    private final int requestCode = 4321;
    /**
     * Empty until onCreate replaces it with the intent extra; downloadFile builds the file name
     * from it.
     */
    private String version = "";

    // Lets the button handlers reach the private download method
    public static final void accessDownloadFile(NewVersionActivity activity) {
        activity.downloadFile();
    }

    // Lets the button handlers reach the private browser launch
    public static final void accessLaunchBrowser(NewVersionActivity activity, String url) {
        activity.launchBrowser(url);
    }

    private final void downloadFile() {
        // Both branches produce the same single write-storage permission, so the API level does
        // not change what is checked or requested.
        String[] perms = Build.VERSION.SDK_INT >= 23
                ? new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                :   new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};


        // Arrays.copyOf hands a copy of the array as the varargs list.
        if (EasyPermissions.hasPermissions((Context)this, (String[])Arrays.copyOf(perms, perms.length))) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Intrinsics.checkNotNullExpressionValue(downloadsDir, "Environment.getExternalS…Y_DOWNLOADS\n            )");
            String downloadDirectory = downloadsDir.getAbsolutePath();
            Button downloader = (Button)this.findCachedView(ViewIds.downloader);
            Intrinsics.checkNotNullExpressionValue(downloader, "downloader");
            // The button is disabled and the title switched to the downloading message before the
            // request starts, so a second tap cannot begin another download; nothing in this class
            // turns the button back on.
            downloader.setEnabled(false);
            this.setTitle(this.getString(R.string.downloading));
            // With version "2.1" the file is named Vieew-2.1.apk inside the Downloads path;
            // filePath is only given to the failure callback.
            String fileName = "Vieew-" + this.version + ".apk";
            String filePath = downloadDirectory + "/" + fileName;
            // The downloader is initialized with a default config on every call, just before the
            // request is built.
            PRDownloader.initialize((Context)this, PRDownloaderConfig.newBuilder().build());
            DownloadRequest request = PRDownloader.download("https://drive.google.com/uc?authuser=0&id=YOUR_FILE_ID&export=download", downloadDirectory, fileName).build();
            request.setOnCompleteListener((OnCompleteListener) (new DownloadSuccessCallback(this)));
            // Completion goes to a success callback holding this activity; start receives the
            // error callback, which also gets the full target path.
            request.start((OnErrorListener) (new DownloadFailureCallback( this, filePath)));

        } else {

            // Shows the rationale string and then the system dialog; the answer comes back through
            // onRequestPermissionsResult below.
            EasyPermissions.requestPermissions((Activity)this, this.getString(R.string.dnw), this.requestCode, (String[])Arrays.copyOf(perms, perms.length));
        }

    }

    private final void launchBrowser(String url) {
        try {
            // Any exception from parsing the URL or starting the view intent, such as having no
            // app to handle it, is logged and reported with a short toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.startActivity(intent);
        } catch (Exception exc) {
            exc.printStackTrace();
            Toast.makeText((Context)this, (CharSequence)"Error", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        // Denial only shows a toast; the download is not retried until the button is pressed
        // again.
        Toast.makeText((Context)this, (CharSequence)this.getString(R.string.donw), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");
        // Re-entering downloadFile now finds the permission and starts the download.
        this.downloadFile();
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_version);
        String versionExtra = this.getIntent().getStringExtra("version");
        // The launching intent must carry a "version" extra; if it is absent, this check throws
        // and the screen fails to open.
        Intrinsics.checkNotNullExpressionValue(versionExtra, "intent.getStringExtra(\"version\")");
        this.version = versionExtra;
        Button downloader = (Button)this.findCachedView(ViewIds.downloader);
        Intrinsics.checkNotNullExpressionValue(downloader, "downloader");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)downloader, (Function3)(new DownloadAction(this)));
        StringBuilder title = new StringBuilder();
        CharSequence currentTitle = this.getTitle();
        // The title becomes the current title, two spaces and then the version; for example,
        // "Update" and "2.1" give "Update  2.1".
        this.setTitle((CharSequence)title.append(currentTitle).append("  ").append(this.version).toString());
        Button openBrowser = (Button)this.findCachedView(ViewIds.open_browser);
        Intrinsics.checkNotNullExpressionValue(openBrowser, "open_browser");
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick((View)openBrowser, (Function3)(new BrowserLinkAction(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions route the result to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // Caches view lookups by id
    private HashMap views;
    /**
     * Lazy id-to-view cache: found views are kept for the activity's life, and ids that resolve to
     * null are searched again.
     */
    public View findCachedView(int idx) {
        if (views == null) {
            views = new HashMap();
        }

        View view = (View) views.get(idx);
        if (view == null) {
            view = this.findViewById(idx);
            views.put(idx, view);
        }

        return view;
    }

}
