/*
 * Publishes connectivity as Boolean LiveData. The value is seeded from the requests manager's
 * connection flag, then updated on every ReactiveNetwork connectivity event by combining the
 * event's availability with a check for a Wi-Fi or cellular transport. The subscription starts on
 * construction and is disposed when the view model is cleared.
 */
package com.alvovan.lib.feature.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.MutableLiveData

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.RxDisposingVm
import com.alvovan.lib.managers.RequestsManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A view model to be inherited by view models which are aware of connection loss events.
 */
open class ConnectionAwareVm : RxDisposingVm() {

    val networkState = MutableLiveData<Boolean>()
    private var networkDisposable: Disposable

    init {
        val rm = RequestsManager.getInstance()
        // postValue delivers the initial value later on the main thread, not synchronously during
        // construction.
        networkState.postValue(rm.isConnectedToInternet)

        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(AlvoVanApplication.getAppContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An available network that is neither Wi-Fi nor cellular still yields false here,
                // because both conditions must hold.
                networkState.postValue(it.available() && isNetworkConnected())
            }, {})
    }

    open fun isNetworkConnected(): Boolean {
        var result = false
        val cm = AlvoVanApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.let {
            // Below API 23 this checks the legacy active network info and its type; from API 23 on
            // it checks the active network's transport capabilities.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
                val networkInfo = it.activeNetworkInfo
                if (networkInfo != null) {
                    result = networkInfo.isConnected && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
                }
            } else {
                val network = it.activeNetwork
                if (network != null) {
                    val nc = it.getNetworkCapabilities(network)
                    // A missing connectivity service, no active network or null capabilities all
                    // leave the result false.
                    result = nc?.run {
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    } ?: false
                }
            }
        }
        return result
    }

    override fun onCleared() {
        // The subscription is disposed before super.onCleared so no further events post into
        // networkState.
        networkDisposable.dispose()
        super.onCleared()
    }

}
