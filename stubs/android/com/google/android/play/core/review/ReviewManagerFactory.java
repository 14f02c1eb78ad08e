// Stand-in for Play Core's in-app review (a store service; a plain stand-in here): a review flow is
// granted and then completes at once, showing nothing (as the store does when it decides not to ask).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new DoneTask<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new DoneTask<>(null);
            }
        };
    }

    /** A task that has already succeeded. */
    private static final class DoneTask<ResultT> extends Task<ResultT> {
        private final ResultT result;

        DoneTask(ResultT result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public ResultT getResult() {
            return result;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
