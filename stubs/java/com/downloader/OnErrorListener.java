/*
 * Stand-in for PRDownloader's failure callback (com.downloader, not served by any registry): told
 * on the main thread when a download fails.
 */
package com.downloader;

public interface OnErrorListener {
    void onError(Error error);
}
