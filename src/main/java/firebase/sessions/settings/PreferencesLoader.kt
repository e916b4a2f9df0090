package firebase.sessions.settings

import firebase.sessions.settings.p_2
import y0.a_2
import y2.t
import java.util.Collections

/**
 * Reads the stored preferences once and hands a frozen mutable copy of them back to the given
 * settings store.
 */
object PreferencesLoader {

  suspend fun load(dataStore: p_2) {
    val preferences = t(dataStore.a.b())
    // toMutableMap copies the entries, so edits to the new map never reach the map that was read.
    val preferencesMap = Collections.unmodifiableMap((preferences as a_2).a).toMutableMap()
    p_2.a(dataStore, a_2(preferencesMap, true))
  }
}
