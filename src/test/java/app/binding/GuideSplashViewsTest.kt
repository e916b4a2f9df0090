package app.binding

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.emoji2.text.q_2
import androidx.lifecycle.viewModelScope
import app.repository.LocalDataSource
import app.repository.SettingsRepository
import com.ixvolia.android.R
import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.idle
import testing.shutDown
import testing.startApiServer
import testing.suspended
import testing.waitUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopapi.ShopApiServer
import yb.ComRemoteRepository
import yb.RemoteSource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuideSplashViewsTest {
    private lateinit var server: ShopApiServer
    private lateinit var context: Context
    private lateinit var local: SettingsRepository

    @Before
    fun setUp() {
        // Each test gets its own server, shut down after it, so received requests can be read back
        // per test.
        server = startApiServer()
        context = RuntimeEnvironment.getApplication()
        local = SettingsRepository(LocalDataSource(context))
    }

    @After
    fun tearDown() {
        server.shutDown()
    }

    private fun inflate(layout: Int): ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    private fun viewModel() = MainViewModel(local, ComRemoteRepository(RemoteSource(context)), q_2(context))

    @Test
    fun guideShowsNextOnceAllowedAndNextSyncsTheAgreementAndHidesTheGuide() {
        val viewModel = viewModel()
        val guide = inflate(R.layout.layout_guide) as IntroPageBinding
        guide.viewModel = viewModel
        // idle() lets the pending binding run, so the assertion sees the first state, next hidden.
        idle()
        assertEquals(View.GONE, guide.nextButton.visibility)

        // As the main layout's binding hands the permission state on.
        fun allowed(value: Boolean?) {
            guide.buttonVisible = value
            // ORs in the dirty bit by hand before requesting the rebind, then idles so the rebind
            // has run before the checks.
            guide.dirtyFlags = guide.dirtyFlags or 0x2L
            guide.requestRebind()
            idle()
        }
        allowed(true)
        assertEquals(View.VISIBLE, guide.nextButton.visibility)
        // Showing the button starts exactly one animation, an alpha fade.
        assertTrue(shadowOf(guide.nextButton).animations.single() is AlphaAnimation)
        // null counts as not allowed and hides the button again.
        allowed(null)
        assertEquals(View.GONE, guide.nextButton.visibility)

        viewModel.navigationLiveData.value = true
        // With notifications disabled at click time, the test expects the agreement value N and a
        // stored push setting of false.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        guide.nextButton.performClick()
        assertEquals(false, viewModel.navigationLiveData.value)
        // The request goes out asynchronously, so the test polls the server until it has arrived.
        waitUntil { server.received("/api/push/agreement").isNotEmpty() }
        val sent = server.received("/api/push/agreement")[0]
        assertEquals(listOf("PUSH_PRM", "N"), listOf("aprTpCd", "pushValue").map { sent.get(it).asString })
        assertEquals(false, suspended(viewModel.viewModelScope) { local.localSource.preferences.pushSettingFlow.first() })
    }

    @Test
    fun splashImageShowsOnlyWhenVisible() {
        val splash = inflate(R.layout.layout_splash) as ImageBinding
        idle()
        assertEquals(View.GONE, splash.imageView.visibility)
        splash.visible = true
        // The same by-hand dirty bit as for the guide, here 0x1 for visible.
        splash.dirtyFlags = splash.dirtyFlags or 0x1L
        splash.requestRebind()
        idle()
        assertEquals(View.VISIBLE, splash.imageView.visibility)
    }
}
