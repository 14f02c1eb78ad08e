/*
 * Lets view model subclasses subscribe to Observables and Singles while handing one shared
 * CompositeDisposable to the imported subscribeDisposing helpers, and clears that container in
 * onCleared. The forms that take the source as an argument forward to the member extensions, which
 * in turn forward to the imported helpers.
 */
package com.alvovan.lib.common

import androidx.lifecycle.ViewModel
import com.alvovan.lib.extensions.subscribeDisposing
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class RxDisposingVm : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        // clear() disposes the held subscriptions but leaves the container usable, unlike
        // dispose().
        compositeDisposable.clear()
    }

    fun <T> Observable<T>.subscribeDisposing(
            onNext: ((T) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: (() -> Unit)? = null): Disposable =
            subscribeDisposing(compositeDisposable, onNext, onError, onComplete)

    fun <T> Single<T>.subscribeDisposing(
            onSuccess: ((T) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null): Disposable =
            subscribeDisposing(compositeDisposable, onSuccess, onError)

    // The same helpers with the source as first argument, the form most subclasses call.
    @JvmName("subscribeDisposingObservable")
    fun <T> subscribeDisposing(observable: Observable<T>,
            onNext: ((T) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null,
            onComplete: (() -> Unit)? = null): Disposable =
            observable.subscribeDisposing(onNext, onError, onComplete)

    @JvmName("subscribeDisposingSingle")
    fun <T> subscribeDisposing(single: Single<T>,
            onSuccess: ((T) -> Unit)? = null,
            onError: ((Throwable) -> Unit)? = null): Disposable =
            single.subscribeDisposing(onSuccess, onError)
}
