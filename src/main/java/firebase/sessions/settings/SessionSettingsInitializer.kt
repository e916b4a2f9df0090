package firebase.sessions.settings

import android.content.Context
import kotlin.coroutines.CoroutineContext
import androidx.datastore.preferences.preferencesDataStore

class SessionSettingsInitializer(
  context: Context,
  blockingDispatcher: CoroutineContext,
  backgroundDispatcher: CoroutineContext,
  firebaseInstallations: j7.e_2,
  firebaseRemoteConfig: q7.b_2,
) {

  private companion object {
    /**
     * The store is declared once in the companion under the fixed name
     * "firebase_session_settings", so every instance uses the same delegated property.
     */
    private val Context.dataStore by preferencesDataStore("firebase_session_settings")
  }

  private val localSettings: s7.q_2 = s7.b_2(context)

  private val remoteSettings: s7.q_2 =
    s7.f_2(
      backgroundDispatcher,
      firebaseInstallations,
      firebaseRemoteConfig,
      s7.h_2(firebaseRemoteConfig, blockingDispatcher),
      context.dataStore,
    )

  /**
   * Gets the current session sample rate.
   *
   * @return double between 0 and 1. If no cached value is available then 1.0 is returned.
   */
  fun sampleRate(): Double =
    localSettings.c()?.takeIf { it in 0.0..1.0 }
      ?: remoteSettings.c()?.takeIf { it in 0.0..1.0 } ?: 1.0

  /**
   * Triggers the session configs to be fetched, the local settings first and then the remote
   * settings.
   */
  suspend fun fetchSettings() {
    // Fetched in sequence: the remote fetch starts only after the local fetch returns, and a throw
    // from the first skips the second.
    localSettings.a()
    remoteSettings.a()
  }
}
