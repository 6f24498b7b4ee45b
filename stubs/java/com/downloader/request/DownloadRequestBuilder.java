/*
 * Stand-in for PRDownloader's DownloadRequestBuilder (com.downloader.request, not served by any
 * registry): PRDownloader.download(url, dirPath, fileName).build() gives the request.
 */
package com.downloader.request;

public final class DownloadRequestBuilder {
    private final String url;
    private final String dirPath;
    private final String fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
