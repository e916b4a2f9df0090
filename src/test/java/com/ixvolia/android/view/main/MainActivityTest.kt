/*
 * Drives the real MainActivity under Robolectric against a local API server. It checks the
 * start-up chain, the dialogs, deep and app links, notification marking, launcher alias switching,
 * the guide video and activity-result callbacks. Before each test, setUp starts the server, turns
 * the network on and grants the notification permission, and tearDown shuts the server down, so
 * every test begins online with the permission granted. Tests build the activity through start and
 * call finishStart before reading the view model or the WebView's last loaded URL. Two shadows
 * replace platform code: one answers file-chooser results, and the other records component-state
 * changes in a shared list that a test clears before reading it.
 */
package com.ixvolia.android.view.main

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatDelegate
import app.binding.ActivityMainBinding
import app.binding.IntroPageBinding
import app.dialog.ComDialogFragment
import app.model.NotificationItem
import app.repository.SettingsRepository
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixvolia.android.R
import com.ixvolia.android.view.deeplink.AppLinkActivity
import com.ixvolia.android.view.deeplink.DeepLinkActivity
import di.SingletonComponentImpl
import j8.SdkManager
import ob.BaseApplication
import ob.NotificationChannelHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.finishStart
import testing.idle
import testing.network
import testing.offMain
import testing.shutDown
import testing.startApiServer
import testing.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import shopapi.ShopApiServer
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first

/** The platform's parsing of a picked file, which needs a WebView provider Robolectric lacks. */
@Implements(WebChromeClient.FileChooserParams::class)
class FileChooserParamsShadow {
    /**
     * Returns a one-element array only for RESULT_OK with a non-null data Uri. A cancel, a null
     * intent, or an intent that carries only clip data all give null.
     */
    companion object {
        /**
         * JvmStatic makes parseResult a real static method, which Robolectric needs in order to
         * match the platform's static method.
         */
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            if (resultCode == Activity.RESULT_OK && data?.data != null) arrayOf(data.data!!) else null
    }
}

/** Records each component state the app sets, so a test sees the steps and not only the end state. */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class RecordingPackageManagerShadow : ShadowApplicationPackageManager() {
    /**
     * Each call is logged before it is passed to the base shadow. The recorded order then follows
     * the app's calls, and getComponentEnabledSetting still reads the stored state.
     */
    @Implementation
    override fun setComponentEnabledSetting(componentName: ComponentName, newState: Int, flags: Int) {
        changes.add(componentName.className to newState)
        super.setComponentEnabledSetting(componentName, newState, flags)
    }

    companion object {
        /**
         * The list is shared through the companion and is never reset by the shadow itself, so a
         * test must clear it before the step it wants to observe.
         */
        val changes = mutableListOf<Pair<String, Int>>()
    }
}

/** The app as the host starts it from the manifest: WCUSApp, MainActivity and the links. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileChooserParamsShadow::class])
class MainActivityTest {
    private lateinit var server: ShopApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = startApiServer()
        network(true)
        // The permission is granted here so most tests skip the request. The first-run test denies
        // it again to make the activity ask.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        server.shutDown()
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the controller holds a
     * resumed activity. Tests that pause or stop it reuse the same controller.
     */
    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    private fun MainActivity.binding() = getBinding() as ActivityMainBinding
    private fun MainActivity.loaded() = shadowOf(binding().webView).lastLoadedUrl
    /**
     * Takes the last ComDialogFragment, so the newest dialog is the one checked. Null means no
     * dialog has appeared yet, which is what waitUntil polls on.
     */
    private fun MainActivity.dialog() = supportFragmentManager.fragments.filterIsInstance<ComDialogFragment>().lastOrNull()

    /**
     * Reaches the SettingsRepository held by the app's singleton component, so tests read and
     * write the same preferences and database the activity uses.
     */
    private val local get() = ((BaseApplication.current.generatedComponent() as SingletonComponentImpl).localRepository() as SettingsRepository)

    @Test
    fun appStartsRunsTheChainAndLoadsTheSite() {
        // The night mode and the notification channel are already set by application start-up,
        // before any activity exists.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertTrue(manager.getNotificationChannel(NotificationChannelHelper.CHANNEL_ID) != null)

        val activity = start().get()
        activity.finishStart()
        val viewModel = activity.getViewModel()
        // True here means the chain reached its last step. MainViewModelTest shows that step
        // turning the value from false to true one second later.
        assertEquals(true, viewModel.loadingLiveData.value)
        assertEquals("https://m.shop.example", activity.loaded())
        assertEquals(viewModel.deviceId, SdkManager.getInstance().externalId)
        assertEquals(viewModel.deviceId, server.received("/api/device/info")[0].get("deviceId").asString)
        assertTrue(activity.binding().webView.settings.userAgentString.endsWith(" isFirstRun"))
    }

    @Test
    fun firstRunAsksForThePushPermissionAndGoesOnFromItsResult() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = start().get()
        // The request is not made during start itself, so the test polls until a permission
        // request has been recorded.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // The chain still holds tasks while the request waits, which shows it paused rather than
        // ended.
        assertFalse(activity.getViewModel().schedule.tasks.isEmpty())
        // A denial is fed back under the request's own code. Loading still reaches true
        // afterwards, so a denied permission does not stop start-up.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        activity.finishStart()
        assertEquals(true, activity.getViewModel().loadingLiveData.value)
    }

    @Test
    fun networkErrorAndForceUpdateDialogsAndTheirButtons() {
        // With the network off, the chain shows the network error dialog, and its cancel button
        // finishes the activity.
        network(false)
        val offline = start().get()
        waitUntil { offline.dialog() != null }
        offline.dialog()!!.binding.cancelButton.performClick()
        assertTrue(offline.isFinishing)

        network(true)
        // A higher appVer together with isForceUpdate true makes the chain show the force-update
        // dialog instead of going on.
        server.data().addProperty("appVer", "9.9")
        server.data().addProperty("isForceUpdate", true)
        val outdated = start().get()
        waitUntil { outdated.dialog() != null }
        val update = outdated.dialog()!!
        assertEquals(View.VISIBLE, update.binding.confirmButton.visibility)
        // Checks that the notice layout applies its two dimension resources as the top margins of
        // the title and the description, compared in resolved pixels.
        assertEquals(listOf(R.dimen.dialog_notice_title_margin_top, R.dimen.dialog_notice_desc_margin_top).map { outdated.resources.getDimension(it).toInt() },
            listOf(update.binding.titleView, update.binding.descriptionView).map { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin })
        // In this dialog the cancel button opens the store: it starts an ACTION_VIEW on the
        // server's appPath and then finishes the activity.
        update.binding.cancelButton.performClick()
        val store = shadowOf(outdated).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(server.data().get("appPath").asString, store.dataString)
        assertTrue(outdated.isFinishing)
    }

    @Test
    fun pushConsentDialogSendsYesOrNoAndEndsTheFirstRun() {
        val activity = start().get()
        activity.finishStart()
        for ((button, answer) in listOf("allow" to "Y", "forbid" to "N")) {
            MainActivity.showNotificationDialog(activity, true, false, true)
            idle()
            val dialog = activity.dialog()!!
            (if (button == "allow") dialog.binding.cancelButton else dialog.binding.confirmButton).performClick()
            // Each answer is posted on its own, so the loop waits for the matching pushValue
            // before showing the dialog again.
            waitUntil { server.received("/api/push/agreement").any { it.get("pushValue").asString == answer } }
        }
        val preferences = local.localSource.preferences
        // After the answers, the stored first-run flag becomes false. runBlocking reads the flow's
        // first value from the test thread.
        waitUntil { kotlinx.coroutines.runBlocking { preferences.firstRunFlow.first() } == false }
    }

    @Test
    fun linksReachMainActivityAndLoadTheJoinedUrlBeforeAndAfterTheFirstLoad() {
        // DeepLinkActivity only forwards. It starts exactly one MainActivity intent, as the null
        // second read confirms.
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("wcusapp://navigator?redirect=/cart"))).setup().get()
        val forwarded = shadowOf(deepLink).nextStartedActivity
        assertEquals(MainActivity::class.java.name, forwarded.component!!.className)
        assertNull(shadowOf(deepLink).nextStartedActivity)

        val activity = start(forwarded).get()
        activity.finishStart()
        val webView = activity.binding().webView
        assertEquals("https://m.shop.example", activity.loaded())
        webView.webViewClient.onPageFinished(webView, "https://m.shop.example")
        assertEquals("https://m.shop.example/cart", activity.loaded())

        val appLink = Robolectric.buildActivity(AppLinkActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/event"))).setup().get()
        // An app link that arrives while MainActivity runs comes in through onNewIntent and loads
        // its URL unchanged.
        activity.onNewIntent(shadowOf(appLink).nextStartedActivity)
        idle()
        assertEquals("https://m.shop.example/event", activity.loaded())

        // A redirect value that does not begin with a slash is not loaded, and the WebView stays
        // on the previous URL.
        activity.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("wcusapp://navigator?redirect=.evil.example/x")))
        idle()
        assertEquals("https://m.shop.example/event", activity.loaded())
    }

    @Test
    fun notificationIdMarksThatNotificationRead() {
        start().get().finishStart()
        val dao = local.localSource.database.dao()
        // The item is stored unread. Starting the activity with the matching notificationId extra
        // must then mark it read.
        offMain { dao.insert(NotificationItem(7, "t", "b", Date().toString(), false, null)) }
        start(Intent(app, MainActivity::class.java).putExtra("notificationId", 7)).get()
        // single() also checks that marking the item read updates the existing row rather than
        // adding another one.
        waitUntil { offMain { dao.getAll() }.single().isRead }
    }

    @Test
    fun aResumeDoesNotHandTheNavigationValueOverAgain() {
        val controller = start()
        controller.get().finishStart()
        controller.pause()
        // The value is cleared while the activity is paused. If resume handed the navigation value
        // over again it would be set back, so staying null shows that resume does not repeat it.
        controller.get().isNotificationAllowed = null
        controller.resume()
        assertNull(controller.get().isNotificationAllowed)
    }

    @Test
    @Config(shadows = [RecordingPackageManagerShadow::class])
    fun launcherAliasFollowsThePromotionWhenTheActivityStops() {
        // Reads the stored state of a launcher alias by its class name under the app package.
        fun state(alias: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.ixvolia.android.$alias"))
        for ((promotion, enabled, disabled) in listOf(Triple(true, "bfPromotion", "defaultIcon"), Triple(false, "defaultIcon", "bfPromotion"))) {
            val controller = start()
            controller.get().finishStart()
            controller.get().isBfPromotion = promotion
            // The list is cleared after start-up and after the flag is set, so only the changes
            // made by the stop are recorded.
            RecordingPackageManagerShadow.changes.clear()
            controller.pause().stop()
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state(enabled))
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state(disabled))
            // Besides checking the end state, the alias that ends up enabled must not be disabled
            // even for one step, which only the recorded list can show.
            assertFalse(RecordingPackageManagerShadow.changes.contains("com.ixvolia.android.$enabled" to PackageManager.COMPONENT_ENABLED_STATE_DISABLED))
        }
    }

    @Test
    fun guideVideoPlaysThenTheNextButtonAppearsAndHidesTheGuide() {
        val activity = start().get()
        activity.finishStart()
        val guide = activity.binding().includedHeader as IntroPageBinding
        assertEquals(View.VISIBLE, guide.root.visibility)
        val video = guide.vGuide
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val source = DataSource.toDataSource("guide")
        // ShadowMediaPlayer needs media info registered for a data source before prepare succeeds
        // on it.
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo())
        // The player reports a video twice as wide as the view and equal in height. The prepared
        // listener therefore scales the view to 2f in x, as asserted below.
        val player = object : MediaPlayer() {
            override fun getVideoWidth() = video.width * 2
            override fun getVideoHeight() = video.height
        }
        shadowOf(player).setDataSource(source)
        player.prepare()
        shadowOf(video).onPreparedListener.onPrepared(player)
        assertEquals(2f, video.scaleX)
        idle()
        assertTrue(player.isPlaying)
        // The next button stays hidden while the video plays and appears after five seconds of
        // main-looper time. Clicking it hides the guide and sends the push agreement.
        assertEquals(View.GONE, guide.nextButton.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, guide.nextButton.visibility)
        guide.nextButton.performClick()
        idle()
        assertEquals(View.GONE, guide.root.visibility)
        waitUntil { server.received("/api/push/agreement").isNotEmpty() }
    }

    /**
     * Answers the most recent startActivityForResult with the given code and data. It then idles
     * the main looper so the registered callback runs before the test checks anything.
     */
    private fun MainActivity.answer(result: Int, data: Intent?) {
        val started = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(started.intent, result, data)
        idle()
    }

    @Test
    fun activityResultsReachTheirCallbacks() {
        val activity = start().get()
        activity.finishStart()
        val viewModel = activity.getViewModel()

        // The sign-in client is stored in webChromeClientHelper, and its sign-in intent is what
        // the launcher starts.
        activity.webChromeClientHelper = GoogleSignIn.getClient(activity, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build())
        activity.googleLoginResultLauncher.launch(activity.webChromeClientHelper.signInIntent)
        // The returned account's auth code becomes the code parameter of the google-auth page. The
        // device id follows it, then further parameters.
        activity.answer(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount("auth-code")))
        assertTrue(viewModel.baseUrl.value!!.startsWith("https://m.shop.example/member/google-auth.html?code=auth-code&deviceId=${viewModel.deviceId}&"))

        activity.notificationResultLauncher.launch(Intent())
        // A notification result loads the URL it carries and queues JavaScript that resets the
        // push count to zero.
        activity.answer(Activity.RESULT_OK, Intent().putExtra("INTENT_NOTIFICATION_URL_KEY", "https://m.shop.example/push/1"))
        assertEquals("https://m.shop.example/push/1", viewModel.baseUrl.value)
        assertEquals("javascript:commonUtil.util.sendNewPushCount(0);", viewModel.eventLiveData.value)

        val camera = Uri.parse("content://media/photo/1")
        val picked = Uri.parse("content://media/image/2")
        val second = Uri.parse("content://media/image/3")
        // Each case gives a result code, the returned data and the Uris the file callback should
        // get. No data falls back to the camera photoUri, a data Uri gives only that Uri, clip
        // data gives every item in order, and a cancel gives null.
        val cases = listOf(
            Triple(Activity.RESULT_OK, null, listOf(camera)),
            Triple(Activity.RESULT_OK, Intent().setData(picked), listOf(picked)),
            Triple(Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", picked).apply { addItem(ClipData.Item(second)) } }, listOf(picked, second)),
            Triple(Activity.RESULT_CANCELED, null, null),
        )
        for ((code, data, expected) in cases) {
            // Starts as an empty list rather than null, so a cancel that delivers null can be told
            // apart from a callback that never ran.
            var answered: List<Uri>? = listOf()
            activity.photoUri = camera
            activity.filePathCallback = android.webkit.ValueCallback { answered = it?.toList() }
            activity.photoResultLauncher.launch(Intent())
            activity.answer(code, data)
            assertEquals(expected, answered)
            // The callback is cleared after every result, a cancel included.
            assertNull(activity.filePathCallback)
        }
    }
}
