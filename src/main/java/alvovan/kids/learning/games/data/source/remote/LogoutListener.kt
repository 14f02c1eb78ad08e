package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.server.common.ServerError

import io.reactivex.subjects.SingleSubject

/**
 * Turns the LoginManager.logout callbacks into the Single the repository returns.
 */
class LogoutListener(private val single: SingleSubject<Any>) : LoginListener {

    override fun alreadyLoggedIn() {}

    // Nobody was logged in, which is what a logout wants.
    override fun alreadyLoggedOut() {
        single.onSuccess(Any())
    }

    override fun onRequestError(error: ServerError) {
        single.onError(error)
    }

    override fun onRequestSucceed(obj: Any) {
        single.onSuccess(obj)
    }
}
