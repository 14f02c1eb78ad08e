/*
 * Reacts to the end of a parent picture upload: onDone sends the uploaded address to the server,
 * and only after the server accepts it does the signed-in account take that address and get stored
 * back. A failed upload or a failed server call is only logged, and the account stays unchanged.
 */
package alvovan.kids.learning.games.feature.shared.view

import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.AmazonAvatarUpload
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.utils.LogUtils

/**
 * Once the new parent picture is uploaded, the account gets its address, on the server and on the
 * device.
 */
class ProfilePictureParentImageUpdatedListener : AmazonAvatarUpload.FileProgressListener {

    override fun onDone(src: String) {
        RequestsManager.getInstance().updatePicture(src, object : QuickRegisterListener {
            override fun onSuccess(user: Any, isNewUser: Boolean) {
                // With no signed-in account there is nothing to update on the device.
                val account = LoginManager.getInstance().currentAccount ?: return
                account.picture = src
                LoginManager.getInstance().currentAccount = account
            }

            override fun onError(errorMessage: String) {
                LogUtils.log("Profile picture update failed: $errorMessage")
            }
        })
    }

    override fun onProgress(params: Array<String>) {}

    override fun onError(msg: String) {
        LogUtils.log("Profile picture upload failed: $msg")
    }
}
