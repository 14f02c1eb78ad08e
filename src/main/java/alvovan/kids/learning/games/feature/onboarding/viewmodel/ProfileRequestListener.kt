/*
 * Adapts a server RequestListener to an optional UpdateProfileListener: success becomes
 * onProfileFetched with the response dropped, an error is passed on unchanged, and with a null
 * listener both results are ignored.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.listeners.RequestListener
import com.alvovan.lib.server.listeners.UpdateProfileListener

/**
 * Turns the answer to a profile update into the UpdateProfileListener callbacks.
 */
class ProfileRequestListener(private val listener: UpdateProfileListener?) : RequestListener {

    override fun onRequestSucceed(response: Any) {
        listener?.onProfileFetched()
    }

    override fun onRequestError(error: ServerError) {
        listener?.onErrorOccurred(error)
    }
}
