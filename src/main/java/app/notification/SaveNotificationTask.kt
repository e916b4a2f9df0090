package app.notification

import app.model.NotificationItem
import di.SingletonComponentImpl
import hd.s_2
import kotlinx.coroutines.CoroutineScope
import ob.BaseApplication
import kotlin.coroutines.Continuation

/**
 * Stores a received push (the NotificationItem in itemRef) in the app's local database.
 */
class SaveNotificationTask(private val itemRef: s_2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val component = BaseApplication.current.generatedComponent() as SingletonComponentImpl
        component.localRepository().localSource.database.dao().insert(itemRef.s as NotificationItem)
    }
}
