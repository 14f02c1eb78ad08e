/*
 * Shows and changes the signed-in account's picture for subclassing screens. Subclasses supply
 * updatePicture to render a path, and fillUserIcon feeds it either a freshly cropped image's path
 * or the account's stored picture. changeParentPicture opens the crop screen, first asking for
 * camera permission when the crop library needs it; the permission callback then opens the crop
 * screen. A successful crop result is shown and uploaded.
 */
package alvovan.kids.learning.games.feature.shared.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.theartofdev.edmodo.cropper.CropImage
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.AmazonAvatarUpload
import com.alvovan.lib.managers.LoginManager
import alvovan.kids.learning.games.MainNavGraphDirections

abstract class ProfilePictureFragment : ConnectionAwareFragment() {

    /**
     * Does nothing by default, so nothing is drawn unless a subclass overrides it; it receives an
     * empty string when no path is known.
     */
    open val updatePicture: (String) -> Unit = {}

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen starts with the account's picture.
        fillUserIcon()
    }

    internal fun changeParentPicture() {
        val context = context ?: return
        if (CropImage.isExplicitCameraPermissionRequired(context)) {
            // request permissions and handle the result in onRequestPermissionsResult()
            requestPermissions(arrayOf(Manifest.permission.CAMERA),
                    CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE)
        } else {
            CropImage.activity().start(context, this)
        }
    }

    fun fillUserIcon(pathUri: Uri? = null) {
        val user = LoginManager.getInstance().currentAccount
        if (user != null) {
            // A non-null pathUri takes priority over the stored picture, and a null path from
            // either falls back to an empty string; without a signed-in account nothing is drawn.
            updatePicture.invoke((if (pathUri != null) pathUri.path else user.picture) ?: "")
        }
    }

    private fun parentImageUpdated(resultUri: Uri) {
        fillUserIcon(resultUri)
        LoginManager.getInstance().currentAccount?.userName?.let {
            // The upload is named after the user name plus .png, so user name kid1 gives kid1.png;
            // with no account or user name the image is only shown locally.
            AmazonAvatarUpload.getInstance().uploadFile(resultUri, "${it}.png", ProfilePictureParentImageUpdatedListener())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CropImage.CAMERA_CAPTURE_PERMISSIONS_REQUEST_CODE) {
            context?.let {
                CropImage.activity().start(it, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (result != null) {
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.uri
                    parentImageUpdated(resultUri)
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.error
                    error.printStackTrace()
                }
            }

        }
    }
}
