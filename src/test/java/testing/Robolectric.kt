package testing

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.ixvolia.android.view.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import shopapi.ShopApiServer
import java.time.Duration
import java.util.concurrent.Executors

/** Runs what the main looper has due now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until the condition holds, for up to five seconds of real time. */
fun waitUntil(condition: () -> Boolean) {
    repeat(500) {
        idle()
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** Runs a blocking call off the main thread, which is the test's and which Room refuses. */
fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/** Runs a suspend call in scope and waits for its result. */
fun <T> suspended(scope: CoroutineScope, block: suspend () -> T): T {
    var result: Result<T>? = null
    scope.launch { result = runCatching { block() } }
    waitUntil { result != null }
    return result!!.getOrThrow()
}

/** Starts the stand-in API server and points the app's API setting at it. */
fun startApiServer(): ShopApiServer = ShopApiServer.start().also { System.setProperty("wcus.api.url", it.url()) }

fun ShopApiServer.shutDown() {
    stop()
    System.clearProperty("wcus.api.url")
}

/** The device's network: Wi-Fi, or no usable transport. */
fun network(wifi: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (wifi) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
}

/** Waits for the start-up chain to end: the splash is hidden a second after its last step. */
fun MainActivity.finishStart() {
    waitUntil { getViewModel().schedule.tasks.isEmpty() }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}
