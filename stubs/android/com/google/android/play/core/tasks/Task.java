// Stand-in for Play Core's Task (see com.google.android.play.core.review.ReviewManagerFactory): the
// result of a Play call, handed to its listeners on the main thread.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract boolean isSuccessful();

    public abstract ResultT getResult();

    public abstract Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener);
}
