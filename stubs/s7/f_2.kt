// Stand-in for the session settings fetched from the server (Firebase is not served here): the
// sample rate the fetcher last brought ("sample_rate" in its JSON), kept in the settings cache over
// the preferences store; a fetch that brings none leaves the cache as it is.
package s7

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import firebase.sessions.settings.p_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class f_2(
    private val backgroundDispatcher: CoroutineContext,
    firebaseInstallations: j7.e_2,
    appInfo: q7.b_2,
    private val fetcher: h_2,
    dataStore: DataStore<Preferences>,
) : q_2 {
    private val cache = p_2(dataStore)

    override fun c(): Double? = cache.sampleRate()

    override suspend fun a() = withContext(backgroundDispatcher) {
        val settings = fetcher.fetch()
        if (settings != null && settings.has("sample_rate")) {
            cache.updateSampleRate(settings.getDouble("sample_rate"))
        }
    }
}
