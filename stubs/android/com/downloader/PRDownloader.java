// Stand-in for PRDownloader (not served by the registry): downloads a URL into a file with OkHttp,
// reporting progress, completion and errors on the main thread.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
