package app.main.handlers

import androidx.room.CoroutinesRoom
import app.database.DaoCallable
import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — 로컬 DB 작업
 *
 * 로컬 DB의 DAO 작업을 트랜잭션으로 실행한다.
 */
internal suspend fun MainViewModel.LocalDataSync() {
    val dao = (localRepository as SettingsRepository).localSource.database.dao()
    // This is the same transactional call as DataSyncTask, with DaoCallable given a fixed 0.
    CoroutinesRoom.execute(dao.db, true, DaoCallable(dao, 0))
}
