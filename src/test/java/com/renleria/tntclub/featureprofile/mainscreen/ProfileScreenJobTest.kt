/*
 * Checks the profile screen inside MainActivity. The tests open it through MainScreenNavigator and
 * its recorded intent, then check the header and rows filled from the signed-in user, the web page
 * behind "Fill in", the avatar flow from camera through crop to upload, and the message shown when
 * no gallery app exists. Each test goes through openProfile, which signs the user in first and
 * waits until the header shows the user's first name, so later lookups see a bound screen. The
 * avatar tests pick a row of the bottom sheet by string resource, and the camera test plays both
 * the camera and the crop step by hand through started intents and receiveResult.
 */
package com.renleria.tntclub.featureprofile.mainscreen

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.Calendar
import androidx.fragment.app.DialogFragment
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.main_screen.MainActivity
import com.renleria.tntclub.screens.main_screen.MainScreenNavigator
import com.renleria.tntclub.screens.passmedialogin.views.PassMediaWebViewActivity
import com.renleria.tntclub.ui.custom_dialog.CustomDialog
import com.theartofdev.edmodo.cropper.CropImageActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.parts.AccountRoutes
import testing.all
import testing.awaitMain
import testing.rowAt
import testing.signedIn

/** The new profile screen, opened as the app opens it after a sign-in (the "profile" menu item). */
@RunWith(RobolectricTestRunner::class)
class ProfileScreenJobTest {

    /**
     * Shared by every test for string lookups and for shadow calls on the package manager,
     * permissions and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The signed-in [user]'s main screen, once its profile screen shows the user's name. */
    private fun openProfile(user: AccountRoutes.User): MainActivity {
        // Signing in before the navigator runs means the main screen loads this user's data from
        // the start.
        signedIn(user = user)
        MainScreenNavigator.openMainActivity(app)
        // openMainActivity only records a start with the application; building from that recorded
        // intent creates the real activity.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The profile fragment fills in asynchronously, so the wait is on the header reading the
        // user's first name.
        awaitMain { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view?.findViewById<TextView>(R.id.tvProfileHeaderName)?.text == user.firstName } }
        return main
    }

    @Test
    fun theProfileOpensFromTheMainScreenWithTheUsersData() {
        val main = openProfile(AccountRoutes.User(1).apply { firstName = "Anna"; displayName = "anna"; city = "Kazan" })
        val screen = main.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView()
        assertEquals("Kazan", screen.findViewById<TextView>(R.id.tvProfileHeaderCity).text.toString())
        // Texts from every row are pooled, so the assertion holds whichever row carries each
        // value, and a failure prints the whole list.
        val texts = rows(main).flatMap { it.all<TextView>() }.map { it.text.toString() }
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertTrue(texts.toString(), texts.containsAll(listOf("ID", "PM100001", "Questions? Write to us", "help@example.com", "© $year")))
    }

    /** The profile list's rows, each scrolled into view. */
    private fun rows(main: MainActivity): List<View> {
        // Counts come from the adapter, not from child views, so the result has one entry for
        // every item, including rows not yet on screen.
        val list = main.supportFragmentManager.fragments.single { it is ProfileFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.adapter!!.itemCount).map { list.rowAt(it) }
    }

    @Test
    fun fillInOpensTheAccountEditPage() {
        val main = openProfile(AccountRoutes.User(1).apply { firstName = "Anna" })
        // single() also asserts that exactly one row carries the edit button.
        val fillIn = rows(main).mapNotNull { it.findViewById<Button>(R.id.btnProfileEditBtn) }.single()
        assertEquals("Fill in", fillIn.text.toString())
        fillIn.performClick()

        // The click only records a started intent; its component is checked before that same
        // intent builds the web page activity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PassMediaWebViewActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(PassMediaWebViewActivity::class.java, started).setup().get()
        val url = shadowOf(page.findViewById<WebView>(R.id.wvPassMedia)).lastLoadedUrl
        // The URL is built from the server's base URL, and a real HTTP request then confirms that
        // the server answers it with 200.
        assertEquals(StubServer.baseUrl() + "pages/account", url)
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { assertEquals(200, it.code) }
    }

    /** Taps the avatar, then the bottom sheet's row that reads [row]. */
    private fun chooseForAvatar(main: MainActivity, row: Int) {
        main.findViewById<View>(R.id.ivProfileHeaderAvatar).performClick()
        // The bottom sheet is a DialogFragment whose dialog shows after the click, so the wait is
        // on isShowing before its views are read.
        awaitMain { main.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val sheet = (main.supportFragmentManager.fragments.single { it is DialogFragment } as DialogFragment).dialog!!.window!!.decorView
        // The TextView's parent, the row holding the text, is clicked.
        sheet.all<TextView>().single { it.text == app.getString(row) }.let { it.parent as View }.performClick()
    }

    @Test
    fun aPhotoFromTheCameraIsCroppedSquareAndUploadedAsTheAvatar() {
        val user = AccountRoutes.User(1).apply { firstName = "Anna" }
        val main = openProfile(user)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // A camera activity registered for ACTION_IMAGE_CAPTURE, together with the CAMERA grant
        // below, lets the app resolve and start the capture intent.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        chooseForAvatar(main, R.string.profile_btm_sheet_camera)
        awaitMain { shadowOf(main).peekNextStartedActivityForResult()?.intent?.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // Unlike the peek in the wait above, this call takes the request off the queue, so the
        // next read returns the crop request instead.
        val captureRequest = shadowOf(main).nextStartedActivityForResult.intent
        val output = captureRequest.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! // the camera app writes the photo there
        // The photo is written under cacheDir with the name of the output Uri's last segment; at
        // 40 by 30 it is not square, so a square upload proves the crop.
        File(app.cacheDir, output.lastPathSegment!!).outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // An empty result intent is enough, because with EXTRA_OUTPUT the photo is already at the
        // Uri the app chose.
        shadowOf(main).receiveResult(captureRequest, Activity.RESULT_OK, Intent())

        val cropRequest = shadowOf(main).nextStartedActivityForResult.intent
        // The crop activity is built from the app's request; its result code and intent are then
        // passed back to the main activity as if the crop had returned.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest).setup().get()
        shadowOf(main).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // Waits for both the user's avatar on the server and the header image, so both the upload
        // and the screen update have happened.
        awaitMain { user.avatar != null && main.findViewById<ImageView>(R.id.ivProfileHeaderAvatar).drawable != null }
        // single() also checks that only one file was uploaded.
        val upload = AccountRoutes.uploads.values.single()
        assertEquals("avatar", upload.group)
        val picture = BitmapFactory.decodeByteArray(upload.bytes, 0, upload.bytes.size)
        // Equal width and height from a 40 by 30 source show that the crop was applied before the
        // upload.
        assertEquals(picture.width, picture.height)
    }

    @Test
    fun withNoGalleryAppTheProfileSaysSo() {
        val main = openProfile(AccountRoutes.User(1).apply { firstName = "Anna" })
        // The storage grant lets the gallery path proceed; no activity is registered for picking
        // images here, which is what the dialog reports.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        chooseForAvatar(main, R.string.profile_btm_sheet_galery)
        awaitMain { ShadowDialog.getLatestDialog() is CustomDialog }
        val message = ShadowDialog.getLatestDialog().window!!.decorView
        awaitMain {
            // Measuring and laying out the decor view on each check gives its views sizes before
            // their texts are read.
            message.measure(0, 0); message.layout(0, 0, 1080, 1920)
            message.all<TextView>().any { it.text.toString() == app.getString(R.string.photo_not_found_gallery_app) }
        }
    }
}
