package app.main.handlers

import androidx.room.CoroutinesRoom
import app.callable.TimeCallable
import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel
import java.util.Calendar

/**
 * Command — 캐시 갱신
 *
 * 로컬 저장소를 갱신한 뒤, 60일 전 시각을 기준으로 로컬 DB 작업을 실행한다.
 */
internal suspend fun MainViewModel.RecentCacheRefresher() {
    (localRepository as SettingsRepository).localSource.preferences.refresh()

    val c = Calendar.getInstance()
    // Subtracting days on the calendar keeps the current time of day, sixty days back.
    c.add(Calendar.DATE, -60)

    val dao = (localRepository as SettingsRepository).localSource.database.dao()
    val targetTimestamp = c.timeInMillis
    // The cutoff is passed in epoch milliseconds along with 1, inside a transaction.
    CoroutinesRoom.execute(dao.db, true, TimeCallable(1, targetTimestamp, dao))
}
