/*
 * Stand-in for PRDownloader's PRDownloaderConfig (com.downloader, not served by any registry): the
 * timeouts downloads use. Callers build it with newBuilder().build().
 */
package com.downloader;

public final class PRDownloaderConfig {
    public static final int DEFAULT_READ_TIMEOUT_IN_MILLS = 20_000;
    public static final int DEFAULT_CONNECT_TIMEOUT_IN_MILLS = 20_000;

    private final int readTimeout;
    private final int connectTimeout;

    private PRDownloaderConfig(Builder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * This stub's builder has no setters, so timeouts stay 20 s; PRDownloader's builder can change
     * them.
     */
    public static final class Builder {
        int readTimeout = DEFAULT_READ_TIMEOUT_IN_MILLS;
        int connectTimeout = DEFAULT_CONNECT_TIMEOUT_IN_MILLS;

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
