// Stand-in for the session settings fetcher (Firebase's settings server is not here): asks the URL
// that the system property "sessions.settings.url" gives, and hands back the JSON object the server
// sent; with no URL set, or on an answer other than 200, there is nothing.
package s7

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import org.json.JSONObject

class h_2(appInfo: q7.b_2, private val blockingDispatcher: CoroutineContext) {

    suspend fun fetch(): JSONObject? = withContext(blockingDispatcher) {
        val url = System.getProperty("sessions.settings.url") ?: return@withContext null
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }
}
