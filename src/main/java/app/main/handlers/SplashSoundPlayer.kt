package app.main.handlers

import android.media.MediaPlayer
import com.ixvolia.android.view.main.MainActivity
import kotlinx.coroutines.delay

/**
 * Command — 스플래시 사운드 재생
 *
 * 사운드를 재생하고 5초 뒤 notificationPermissionState를 true로 설정한다.
 */
internal suspend fun MainActivity.SplashSoundPlayer(mediaPlayer: MediaPlayer) {
    mediaPlayer.start()
    // The flag is set five seconds after playback starts, not when it ends.
    delay(5000L)
    notificationPermissionState.value = true
}
