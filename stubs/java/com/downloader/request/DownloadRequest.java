/*
 * Stand-in for PRDownloader's DownloadRequest (com.downloader.request, not served by any
 * registry). start() fetches the URL with okhttp3 on a background thread (redirects followed),
 * writes the body to dirPath/fileName and reports on the main thread: completion to the listener
 * set with setOnCompleteListener, failure (HTTP error status or IO exception) to start's listener.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCompleteListener;
import com.downloader.OnErrorListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {
    private static final AtomicInteger ids = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnCompleteListener onCompleteListener;
    private OnErrorListener onErrorListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
        return this;
    }

    /** Starts the download; returns its id. */
    public int start(OnErrorListener listener) {
        this.onErrorListener = listener;
        // Unlike PRDownloader, whose downloads can be paused, resumed and cancelled and report
        // their progress, this stub runs each request to its end in one task on the shared pool,
        // with no way to stop it and no progress reported.
        PRDownloader.getExecutor().execute(this::download);
        return ids.incrementAndGet();
    }

    private void download() {
        PRDownloaderConfig config = PRDownloader.getConfig();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                deliverError(Error.server(response.code(), response.message()));
                return;
            }
            File dir = new File(dirPath);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (Exception e) {
            deliverError(Error.connection(e));
            return;
        }
        mainHandler.post(() -> {
            if (onCompleteListener != null) {
                onCompleteListener.onDownloadComplete();
            }
        });
    }

    private void deliverError(Error error) {
        mainHandler.post(() -> {
            if (onErrorListener != null) {
                onErrorListener.onError(error);
            }
        });
    }
}
