// Part of the PRDownloader stand-in (see PRDownloader): one download, run by OkHttp. The body is written
// to a temporary file of its own beside the file and renamed to the file when complete, so a failed
// download leaves no partial file and two downloads of one file at once don't spoil each other.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final AtomicInteger sNextId = new AtomicInteger();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
        return this;
    }

    /** Starts the download in the background and returns its id. */
    public int start(OnDownloadListener listener) {
        sClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> listener.onError(new Error(0, e.toString())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        Error error = new Error(response.code(), body == null ? response.message() : body.string());
                        mainHandler.post(() -> listener.onError(error));
                        return;
                    }
                    save(body);
                    mainHandler.post(listener::onDownloadComplete);
                } catch (IOException e) {
                    mainHandler.post(() -> listener.onError(new Error(0, e.toString())));
                }
            }
        });
        // Ids here are a running count, so starting the same download again gives a new id;
        // PRDownloader derives the id from the URL, folder and file name.
        return sNextId.incrementAndGet();
    }

    /**
     * Always downloads from the first byte and deletes the partial file on failure, whereas
     * PRDownloader keeps a partial download and resumes it with a Range request.
     */
    private void save(ResponseBody body) throws IOException {
        File temp = File.createTempFile(file.getName(), ".temp", file.getParentFile());
        long total = body.contentLength();
        long current = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                current += n;
                reportProgress(current, total);
            }
        } catch (IOException e) {
            temp.delete();
            throw e;
        }
        if ((file.exists() && !file.delete()) || !temp.renameTo(file)) {
            temp.delete();
            throw new IOException("cannot move the download to " + file);
        }
    }

    private void reportProgress(long current, long total) {
        OnProgressListener listener = progressListener;
        if (listener != null) {
            Progress progress = new Progress(current, total);
            mainHandler.post(() -> listener.onProgress(progress));
        }
    }
}
