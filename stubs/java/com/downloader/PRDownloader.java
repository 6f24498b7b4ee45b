/*
 * Stand-in for PRDownloader (com.downloader, not served by any registry): downloads a URL into a
 * file on a background thread and reports the outcome on the main thread. Written from the
 * project's callers (NewVersionActivity):
 *   PRDownloader.initialize(context, PRDownloaderConfig.newBuilder().build());
 *   DownloadRequest request = PRDownloader.download(url, dirPath, fileName).build();
 *   request.setOnCompleteListener(onComplete);
 *   request.start(onError);
 */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    private static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static Context context;
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private PRDownloader() {
    }

    /** Sets the configuration that later downloads use. */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.context = context.getApplicationContext();
        PRDownloader.config = config;
    }

    /** Starts describing a download of url into the file dirPath/fileName. */
    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** The configuration set by initialize (defaults before that). */
    public static PRDownloaderConfig getConfig() {
        return config;
    }

    /** Where download requests run. */
    public static ExecutorService getExecutor() {
        return executor;
    }
}
