package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.model.NotificationItem
import kotlinx.coroutines.flow.Flow
import repository.ComLocalRepository

/**
 * The local repository: the database and the preferences behind localSource (also read as
 * dataSource).
 */
class SettingsRepository(val localSource: LocalDataSource) : ComLocalRepository {
    val dataSource get() = localSource

    override fun getNotifications(): Flow<PagingData<NotificationItem>> =
        Pager(PagingConfig(pageSize = 20)) { NotificationPagingSource(localSource.database.dao()) }.flow
}
