/*
 * Subscribes with optional callbacks and adds the subscription to a CompositeDisposable, so
 * clearing or disposing that composite stops it; the Disposable is also returned for early
 * disposal.
 */
package com.alvovan.lib.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.subscribeDisposing(compositeDisposable: CompositeDisposable,
                               onNext: ((T) -> Unit)? = null,
                               onError: ((Throwable) -> Unit)? = null,
                               onComplete: (() -> Unit)? = null): Disposable {
    val disposable = this.subscribe({
        onNext?.invoke(it)
    }, {
        onError?.invoke(it)
    }, {
        onComplete?.invoke()
    })
    compositeDisposable.add(disposable)
    return disposable
}

fun <T> Single<T>.subscribeDisposing(compositeDisposable: CompositeDisposable,
                               onSuccess: ((T) -> Unit)? = null,
                               onError: ((Throwable) -> Unit)? = null): Disposable {
    val disposable = this.subscribe({
        onSuccess?.invoke(it)
    }, {
        onError?.invoke(it)
    })
    compositeDisposable.add(disposable)
    return disposable
}
