// Part of the PRDownloader stand-in (see PRDownloader): told, on the main thread, how far a download is.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
