// Stand-in for the session settings cache (Firebase is not served here): the settings as last read
// from its preferences store (`a`), loaded when it is made; a new sample rate is written to the store
// and kept.
package firebase.sessions.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.runBlocking

class p_2(val a: DataStore<Preferences>) {
    var configs: Preferences = emptyPreferences()
        private set

    init {
        runBlocking { PreferencesLoader.load(this@p_2) }
    }

    fun sampleRate(): Double? = configs[SAMPLE_RATE]

    suspend fun updateSampleRate(rate: Double) {
        configs = a.edit { it[SAMPLE_RATE] = rate }
    }

    companion object {
        private val SAMPLE_RATE = doublePreferencesKey("sample_rate")

        /** Takes the given preferences as the cache's settings. */
        @JvmStatic
        fun a(cache: p_2, preferences: Preferences) {
            cache.configs = preferences
        }
    }
}
