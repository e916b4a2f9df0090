package app.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The app's preferences: the first-run flag, the push setting and the device id.
 */
class AppPreferences(context: Context) {
    private val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("wcus_settings") }

    val firstRunKey = booleanPreferencesKey("firstRun")
    val pushSettingKey = booleanPreferencesKey("pushSetting")
    val deviceIdKey = stringPreferencesKey("deviceId")

    private val refreshed = CompletableDeferred<Unit>()

    /** Read once refresh has run, so a first launch finds its first-run value. */
    val firstRunFlow: Flow<Boolean?> = flow {
        refreshed.await()
        emitAll(dataStore.data.map { it[firstRunKey] })
    }
    val pushSettingFlow: Flow<Boolean?> = dataStore.data.map { it[pushSettingKey] }
    val deviceIdSource: Flow<String?> = dataStore.data.map { it[deviceIdKey] }

    /**
     * Stores value under key; null removes it.
     */
    suspend fun <T> save(key: Preferences.Key<T>, value: T?) {
        dataStore.edit { if (value == null) it.remove(key) else it[key] = value }
    }

    /**
     * On the first launch nothing is stored yet: it is then a first run, with push on.
     */
    suspend fun refresh() {
        dataStore.edit {
            if (it[firstRunKey] == null) {
                it[firstRunKey] = true
                it[pushSettingKey] = true
            }
        }
        refreshed.complete(Unit)
    }
}
