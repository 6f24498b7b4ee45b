/*
 * Stand-in for PRDownloader's Error (com.downloader, not served by any registry): why a download
 * failed, either the server's answer (an HTTP error status) or a connection/IO exception.
 */
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final String serverErrorMessage;
    private final Exception connectionException;

    private Error(boolean serverError, String serverErrorMessage, Exception connectionException) {
        this.serverError = serverError;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = connectionException;
    }

    public static Error server(int code, String message) {
        return new Error(true, code + " " + message, null);
    }

    public static Error connection(Exception exception) {
        return new Error(false, null, exception);
    }

    public boolean isServerError() {
        return serverError;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
