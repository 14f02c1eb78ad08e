package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.listeners.RequestListener

/**
 * Hands the server's answer to a purchase report on to the waiting listener.
 */
class ReportPurchaseListener(private val listener: RequestListener) : RequestListener {

    override fun onRequestSucceed(response: Any) {
        listener.onRequestSucceed(response)
    }

    override fun onRequestError(error: ServerError) {
        listener.onRequestError(error)
    }
}
