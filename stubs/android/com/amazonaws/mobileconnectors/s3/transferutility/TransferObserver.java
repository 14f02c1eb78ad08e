// Stand-in for the AWS SDK's TransferObserver (see TransferUtility): reports one upload to its listener on
// the main thread. A listener set after the upload ended still hears how it ended.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TransferListener listener;
    /**
     * Only IN_PROGRESS, COMPLETED or FAILED here; the SDK's observer can also report states such
     * as WAITING, PAUSED and CANCELED.
     */
    private TransferState state = TransferState.IN_PROGRESS;
    private Exception error;

    TransferObserver(int id) {
        this.id = id;
    }

    public void setTransferListener(TransferListener listener) {
        mainHandler.post(() -> {
            this.listener = listener;
            if (state == TransferState.FAILED) {
                listener.onError(id, error);
            }
            if (state != TransferState.IN_PROGRESS) {
                listener.onStateChanged(id, state);
            }
        });
    }

    void progressChanged(long bytesCurrent, long bytesTotal) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onProgressChanged(id, bytesCurrent, bytesTotal);
            }
        });
    }

    void ended(Exception failure) {
        mainHandler.post(() -> {
            state = failure == null ? TransferState.COMPLETED : TransferState.FAILED;
            error = failure;
            if (listener != null) {
                if (failure != null) {
                    listener.onError(id, failure);
                }
                listener.onStateChanged(id, state);
            }
        });
    }
}
