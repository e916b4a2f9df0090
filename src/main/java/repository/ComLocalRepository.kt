package repository

import androidx.paging.PagingData
import app.model.NotificationItem
import kotlinx.coroutines.flow.Flow

/**
 * The app's local data: the stored push notifications, paged.
 */
interface ComLocalRepository {
    fun getNotifications(): Flow<PagingData<NotificationItem>>
}
