/*
 * Loads notification pages from the DAO through Room's coroutine execution, keyed by row offset,
 * for a Paging pager.
 */
package app.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import app.database.NotificationDao
import app.model.NotificationItem
import java.util.concurrent.Callable

/**
 * Pages the stored notifications, newest first; the key is the offset.
 */
class NotificationPagingSource(private val dao: NotificationDao) : PagingSource<Int, NotificationItem>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationItem> {
        val offset = params.key ?: 0
        val items = CoroutinesRoom.execute(dao.db, false, Callable { dao.page(params.loadSize, offset) })
        // The previous key steps back one load size and stops at 0, so offset 20 with size 30
        // gives 0; a page with fewer rows than asked for ends paging.
        return LoadResult.Page(
            items,
            if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (items.size < params.loadSize) null else offset + items.size,
        )
    }

    override fun getRefreshKey(state: PagingState<Int, NotificationItem>): Int? = null
}
