/*
 * Fragment base that observes its view model's network LiveData for as long as the view exists.
 * When a false value arrives and respondToConnectionLoss is set, it logs an error through the
 * remote logger resolved from Koin and runs the subclass's offline action.
 */
package com.alvovan.lib.feature.view

import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.fragments.NavigationFragment
import com.alvovan.lib.logger.RemoteLogger

import org.koin.android.ext.android.getKoin

/**
 * Abstract fragment to be inherited by fragments with a viewModel that extends ConnectionAwareVm that needs to report connection-lost issues.
 */
abstract class ConnectionAwareFragment : NavigationFragment() {

    val remoteLogger: RemoteLogger by lazy {
        getKoin().get(qualifier = null, parameters = null)
    }

    abstract val logTag: String

    abstract val vm: ConnectionAwareVm

    abstract val performOnOffline: () -> Unit

    var respondToConnectionLoss = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed;
        // each delivered value reaches setNetworkMode.
        vm.networkState.observe(viewLifecycleOwner, ::setNetworkMode)
    }

    @CallSuper
    open fun setNetworkMode(networkMode: Boolean) {
        // True values do nothing, and clearing respondToConnectionLoss suppresses both the log and
        // the offline action.
        if (respondToConnectionLoss && !networkMode) {
            remoteLogger.e(logTag, "Showing offline because connection lost at $logTag")
            performOnOffline()
        }
    }

}
