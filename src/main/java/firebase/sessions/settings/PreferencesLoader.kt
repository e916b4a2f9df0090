package firebase.sessions.settings

import firebase.sessions.settings.p_2
import kotlinx.coroutines.flow.first

/**
 * Reads the stored preferences once and hands a frozen mutable copy of them back to the given
 * settings store.
 */
object PreferencesLoader {

  suspend fun load(dataStore: p_2) {
    val preferences = dataStore.a.data.first()
    // toPreferences makes a frozen copy of the entries, so nothing done to the copy reaches the preferences read.
    p_2.a(dataStore, preferences.toPreferences())
  }
}
