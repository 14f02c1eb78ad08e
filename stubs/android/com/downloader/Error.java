// Part of the PRDownloader stand-in (see PRDownloader): why a download failed: the server's status and
// answer, or code 0 and the cause when no answer came.
package com.downloader;

public final class Error {
    private final int responseCode;
    private final String serverErrorMessage;

    Error(int responseCode, String serverErrorMessage) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }
}
