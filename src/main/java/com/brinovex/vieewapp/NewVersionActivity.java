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

public final class NewVersionActivity extends androidx.appcompat.app.o
        implements pub.devrel.easypermissions.d_2.PermissionCallbacks {
    private final int requestCode = 4321;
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
        String[] perms = Build.VERSION.SDK_INT >= 23
                ? new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}
                :   new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};


        if (pub.devrel.easypermissions.d_2.a((Context)this, (String[])Arrays.copyOf(perms, perms.length))) {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            e.e.b.j.a(downloadsDir, "Environment.getExternalS…Y_DOWNLOADS\n            )");
            String downloadDirectory = downloadsDir.getAbsolutePath();
            Button downloader = (Button)this.findCachedView(ResourceIds.downloader);
            e.e.b.j.a(downloader, "downloader");
            downloader.setEnabled(false);
            this.setTitle(this.getString(R.string.downloading));
            String fileName = "Vieew-" + this.version + ".apk";
            String filePath = downloadDirectory + "/" + fileName;
            d.c.g_2.a((Context)this, d.c.i.f().a());
            d.c.f.e_2 request = d.c.g_2.a("https://drive.google.com/uc?authuser=0&id=YOUR_FILE_ID&export=download", downloadDirectory, fileName).a();
            request.a((d.c.e_2) (new DownloadSuccessCallback(this)));
            request.a((d.c.c_2) (new DownloadFailureCallback( this, filePath)));

        } else {

            pub.devrel.easypermissions.d_2.a((Activity)this, this.getString(R.string.dnw), this.requestCode, (String[])Arrays.copyOf(perms, perms.length));
        }

    }

    private final void launchBrowser(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            this.startActivity(intent);
        } catch (Exception exc) {
            exc.printStackTrace();
            Toast.makeText((Context)this, (CharSequence)"Error", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void a(int requestCode, List<String> perms) {
        e.e.b.j.b(perms, "perms");
        Toast.makeText((Context)this, (CharSequence)this.getString(R.string.donw), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        e.e.b.j.b(perms, "perms");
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
        e.e.b.j.a(versionExtra, "intent.getStringExtra(\"version\")");
        this.version = versionExtra;
        Button downloader = (Button)this.findCachedView(ResourceIds.downloader);
        e.e.b.j.a(downloader, "downloader");
        h.a.a.b.a.g_2.a((View)downloader, null, (e.e.a.q)(new UpdateChecker(this, null)), 1, null);
        StringBuilder title = new StringBuilder();
        CharSequence currentTitle = this.getTitle();
        this.setTitle((CharSequence)title.append(currentTitle).append("  ").append(this.version).toString());
        Button openBrowser = (Button)this.findCachedView(ResourceIds.open_browser);
        e.e.b.j.a(openBrowser, "open_browser");
        h.a.a.b.a.g_2.a((View)openBrowser, null, (e.e.a.q)(new UpdateDownloader(this, null)), 1, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        e.e.b.j.b(permissions, "permissions");
        e.e.b.j.b(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pub.devrel.easypermissions.d_2.a(requestCode, permissions, grantResults, this);
    }

    // Caches view lookups by id
    private HashMap views;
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
