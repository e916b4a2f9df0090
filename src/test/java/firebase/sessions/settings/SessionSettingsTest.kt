/*
 * Checks how SessionSettingsInitializer picks its sample rate and in what order it fetches its
 * settings. sampleRate is expected to prefer the manifest meta-data value sessions_sample_rate,
 * then the last remote value, then 1.0, skipping values out of range. The remote value comes from
 * the URL in the sessions.settings.url system property, here served by a MockWebServer. Another
 * test swaps both private settings fields by reflection to record the fetch order. A third checks
 * that PreferencesLoader.load copies a DataStore's stored values into the configs of a p_2 built
 * over that store.
 */
package firebase.sessions.settings

import android.app.Application
import android.os.Bundle
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionSettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun settings() = SessionSettingsInitializer(app, Dispatchers.IO, Dispatchers.IO, object : j7.e_2 {}, q7.b_2())

    private fun localOverride(rate: Double) {
        // Writes the meta-data into the package info that Robolectric serves, where the
        // initializer finds its local value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData =
            Bundle().apply { putDouble("sessions_sample_rate", rate) }
    }

    @Test
    fun sampleRateTakesLocalThenRemoteThenOne() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"sample_rate":0.5}"""))
        // Responses are served in order: the first fetch gets 0.5, the second gets 2.0.
        server.enqueue(MockResponse().setBody("""{"sample_rate":2.0}"""))
        System.setProperty("sessions.settings.url", server.url("/settings").toString())
        try {
            val settings = settings()
            // Nothing fetched and no local value yet, so the default 1.0 applies.
            assertEquals(1.0, settings.sampleRate(), 0.0)
            runBlocking { settings.fetchSettings() }
            assertEquals(0.5, settings.sampleRate(), 0.0)

            localOverride(0.25)
            // A valid local value wins over the fetched 0.5.
            assertEquals(0.25, settings().sampleRate(), 0.0)
            localOverride(1.5)
            val outOfRange = settings()
            // The local 1.5 is out of range and skipped; 0.5 is the remote value the first
            // instance fetched, which this new instance still sees.
            assertEquals(0.5, outOfRange.sampleRate(), 0.0)
            runBlocking { outOfRange.fetchSettings() }
            // The fetch brings 2.0, also out of range, and the rate falls back to 1.0, so the
            // earlier 0.5 no longer applies.
            assertEquals(1.0, outOfRange.sampleRate(), 0.0)
        } finally {
            // Clearing the property keeps later tests from reaching a server that is shut down.
            System.clearProperty("sessions.settings.url")
            server.shutdown()
        }
    }

    @Test
    fun fetchSettingsFetchesLocalThenRemote() {
        val settings = settings()
        val calls = mutableListOf<String>()
        for (name in listOf("localSettings", "remoteSettings")) {
            // Sets the private field by reflection, so the test depends on the fields keeping
            // these names.
            SessionSettingsInitializer::class.java.getDeclaredField(name).apply { isAccessible = true }
                .set(settings, object : s7.q_2 {
                    // c plays no part here; only the order in which fetchSettings calls each a is
                    // recorded.
                    override fun c(): Double? = null
                    override suspend fun a() {
                        calls += name
                    }
                })
        }
        runBlocking { settings.fetchSettings() }
        assertEquals(listOf("localSettings", "remoteSettings"), calls)
    }

    @Test
    fun loadCopiesStoredPreferencesIntoCache() {
        val scope = CoroutineScope(Dispatchers.IO + Job())
        // The DataStore gets its own scope, cancelled at the end so its coroutines do not outlive
        // the test.
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(app.filesDir, "loader.preferences_pb") }
        val key = stringPreferencesKey("key")
        val cache = p_2(store)
        runBlocking {
            store.edit { it[key] = "value" }
            // The cache starts empty and holds the value only once load has run.
            assertNull(cache.configs[key])
            PreferencesLoader.load(cache)
        }
        assertEquals("value", cache.configs[key])
        scope.cancel()
    }
}
