/*
 * Checks that resolveDependencies suspends until it can take every dependency's mutex. It then
 * returns a map from each subscriber name to its subscriber and leaves every mutex unlocked. The
 * pending dependency starts locked, so the coroutine waits there until the test sets its
 * subscriber and unlocks it.
 */
package firebase.sessions

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class DependencyResolverTest {
    @Test
    fun resolvingWaitsForEachMutexThenHandsBackTheSubscribers() {
        val resolver = DependencyResolver()
        val registered = Dependency(Mutex())
        registered.subscriber = object : r6.i_2 {}
        val pending = Dependency(Mutex(true))
        resolver.dependencies[SubscriberName.PERFORMANCE] = registered
        resolver.dependencies[SubscriberName.CRASHLYTICS] = pending
        var result: Result<Any?>? = null

        // startCoroutine runs the block on this thread until it suspends; the continuation stores
        // the outcome.
        suspend { resolver.resolveDependencies() }.startCoroutine(Continuation(EmptyCoroutineContext) { result = it })
        // The locked mutex holds the coroutine, so there is no result yet.
        assertNull(result)
        pending.subscriber = object : r6.i_2 {}
        pending.mutex.unlock()

        val expected = mapOf(SubscriberName.PERFORMANCE to registered.subscriber, SubscriberName.CRASHLYTICS to pending.subscriber)
        assertEquals(expected, result!!.getOrThrow())
        assertFalse(registered.mutex.isLocked || pending.mutex.isLocked)
    }
}
