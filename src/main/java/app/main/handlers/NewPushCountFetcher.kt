package app.main.handlers

import androidx.room.CoroutinesRoom
import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel
import java.util.concurrent.Callable

/**
 * Command — 새 푸시 개수 전달
 *
 * 읽지 않은 푸시 개수를 로컬 DB에서 세어 eventLiveData로 페이지에 전달한다.
 */
internal suspend fun NewPushCountFetcher(viewModel: MainViewModel) {
    val dao = (viewModel.localRepository as SettingsRepository).localSource.database.dao()
    val count = CoroutinesRoom.execute(dao.db, false, Callable { dao.unreadCount() })
    viewModel.eventLiveData.value = "javascript:commonUtil.util.sendNewPushCount($count);"
}
