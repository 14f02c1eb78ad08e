package alvovan.kids.learning.games.feature.shared.view

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.ttk.sidemenu.SideMenuAdapter
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.managers.AmazonAvatarUpload
import com.alvovan.lib.managers.LoginManager
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/** The parent changes the profile picture from the side menu. */
@RunWith(AppTestRunner::class)
class ProfilePictureTest {

	@Before
	fun cleanServer() {
		AppServer.reset()
	}

	@After
	fun logOut() {
		LoginManager.getInstance().logout(null)
	}

	/** The games list, whose drawer holds the side menu, as the splash screen opens it for a premium parent. */
	private fun gamesList(activity: MarketActivity) = activity.also { AppTest.awaitDestination(it, "ttkListFragment") }

	/** The side menu's header holder, once the menu is built. */
	private fun sideMenuHeader(activity: MarketActivity): SideMenuAdapter.HeaderViewHolder {
		val header = { activity.findViewById<RecyclerView>(R.id.side_menu_list)?.findViewHolderForAdapterPosition(0) }
		AppTest.idleUntil(what = "the side menu") { header() != null }
		return header() as SideMenuAdapter.HeaderViewHolder
	}

	@Test
	fun chosenPictureIsUploadedNamedInTheProfileAndShownFromTheServer() {
		val activity = gamesList(AppTest.launchReturningUser("parent@example.com", "kids2024"))
		sideMenuHeader(activity).binding.profilePicture.findViewById<View>(R.id.profile_image).performClick()
		AppTest.idleFor(200)
		// The camera is asked for first; refused, the picture still comes from the gallery.
		val ask = shadowOf(activity).lastRequestedPermission
		assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
		activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
		AppTest.idleFor(100)
		// The cropper stand-in is the device's camera and gallery: it hands back a picture file.
		val crop = shadowOf(activity).nextStartedActivityForResult
		assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
		val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
		val picked = shadowOf(cropper).resultIntent
		shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, picked)
		val file = File(picked.getParcelableExtra<Uri>("CROP_IMAGE_EXTRA_RESULT_URI")!!.path!!)
		AppTest.idleFor(100)
		assertEquals(file.path, sideMenuHeader(activity).binding.vm!!.profilePicture.value)

		AppTest.idleUntil(what = "the profile update") { AppServer.account("parent@example.com")["picture"] != "" }
		val url = "https://127.0.0.1:${AppServer.port()}/s3/publish-bucket/profile_pictures/danalevin.png"
		assertArrayEquals(file.readBytes(), AppServer.upload("publish-bucket/profile_pictures/danalevin.png"))
		assertEquals("1", AppServer.records("uploads").single()["user_pk"])
		assertEquals(url, AppServer.account("parent@example.com")["picture"])
		AppTest.idleUntil(what = "the account's new picture") { LoginManager.getInstance().currentAccount.picture == url }

		// The next start shows the picture the server now serves.
		val header = sideMenuHeader(gamesList(AppTest.launch()))
		assertEquals(url, header.binding.vm!!.profilePicture.value)
		assertArrayEquals(file.readBytes(), URL(url).readBytes())
		// Loaded (a bitmap, not the add-user placeholder), not failed (no drawable).
		val image = header.binding.profilePicture.findViewById<ImageView>(R.id.profile_image)
		AppTest.idleUntil(what = "the picture from the server") {
			image.drawable is BitmapDrawable && shadowOf(image.drawable).createdFromResId == -1
		}
	}

	/** Each upload is made as the account signed in at the time: none before a login, then each in turn. */
	@Test
	fun uploadsFollowTheAccountSignedIn() {
		val file = File.createTempFile("picture", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
		fun upload(name: String): String {
			var answer: String? = null
			AmazonAvatarUpload.getInstance().uploadFile(Uri.fromFile(file), name, object : AmazonAvatarUpload.FileProgressListener {
				override fun onDone(src: String) { answer = "done" }
				override fun onProgress(params: Array<String>) {}
				override fun onError(msg: String) { answer = msg }
			})
			AppTest.idleUntil(what = "the upload of $name") { answer != null }
			return answer!!
		}
		assertEquals("upload of profile_pictures/before refused: HTTP 403", upload("before"))
		AppTest.logIn("parent@example.com", "kids2024")
		assertEquals("done", upload("parent"))
		LoginManager.getInstance().logout(null)
		AppTest.logIn("free@example.com", "play1234")
		assertEquals("done", upload("free"))
		assertEquals(listOf("1", "2"), AppServer.records("uploads").map { it["user_pk"] })
	}
}
