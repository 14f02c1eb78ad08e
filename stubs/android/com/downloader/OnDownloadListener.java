// Part of the PRDownloader stand-in (see PRDownloader): told, on the main thread, how a download ended.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
