/*
 * Stand-in for PRDownloader's completion callback (com.downloader, not served by any registry):
 * told on the main thread once the whole file is written.
 */
package com.downloader;

public interface OnCompleteListener {
    void onDownloadComplete();
}
