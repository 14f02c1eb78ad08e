// Part of the PRDownloader stand-in (see PRDownloader): bytes written so far, of the total (-1 when the
// server does not say).
package com.downloader;

public final class Progress {
    public final long currentBytes;
    public final long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
