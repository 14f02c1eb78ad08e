// Stand-in for androidx.room:room-rxjava2's RxRoom (not served by the registry): what the checked-in
// Room _Impl code calls to return a query as an RxJava Single.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /**
     * A Single that runs the query on each subscription; the query's own exception is its error,
     * dropped when the subscriber has gone meanwhile (fromCallable would hand it to RxJavaPlugins,
     * which ends the process).
     */
    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        });
    }
}
