package app.main.handlers

import androidx.room.CoroutinesRoom
import app.database.TypeCallable
import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — DB 작업
 *
 * type 값을 인자로 로컬 DB의 DAO 작업을 트랜잭션으로 실행한다.
 */
internal suspend fun MainViewModel.DataSyncTask(type: Int) {
    val dao = (localRepository as SettingsRepository).localSource.database.dao()
    // The true argument runs the callable inside a Room transaction, with type passed unchanged.
    CoroutinesRoom.execute(dao.db, true, TypeCallable(dao, type))
}
