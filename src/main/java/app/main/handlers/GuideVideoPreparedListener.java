/*
 * Runs when the guide video is ready. It scales the video view so its shape matches the video's,
 * then starts the splash sound player in the activity's lifecycle coroutine scope. That scope is
 * read from the lifecycle; if none exists yet, one is created and stored there with compareAndSet,
 * so concurrent callers end up sharing one scope.
 */
package app.main.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.q_2;

import app.kt.util.KotlinHelpers;

import com.ixvolia.android.view.main.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class GuideVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;
    public final MainActivity activity;

    public GuideVideoPreparedListener(VideoView videoView, MainActivity mainActivity) {
        this.videoView = videoView;
        this.activity = mainActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        View vGuide = this.videoView;
        KotlinHelpers.checkParameter(vGuide, "$vGuide");
        MainActivity this$0 = this.activity;
        KotlinHelpers.checkParameter(this$0, "this$0");
        // scale the view so the video keeps its own aspect ratio
        float ratio = (float) mediaPlayer.getVideoWidth() / mediaPlayer.getVideoHeight() / ((float) vGuide.getWidth() / vGuide.getHeight());
        if (ratio >= 1.0F) {
            vGuide.setScaleX(ratio);
        } else {
            vGuide.setScaleY(1.0F / ratio);
        }
        Lifecycle lifecycle = this$0.getLifecycle();
        KotlinHelpers.checkParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl scope;
        // reuse the lifecycle's coroutine scope, creating and registering it on first use
        while (true) {
            AtomicReference scopeRef = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            int stored;
            while (true) {
                // If compareAndSet loses to another thread, the inner loop exits with stored set
                // to 0, and the outer loop re-reads and uses the scope that thread stored. Only
                // the caller whose store succeeds launches q_2 with the new scope.
                if (scopeRef.compareAndSet(null, scope)) {
                    stored = 1;
                    break;
                }
                if (scopeRef.get() != null) {
                    stored = 0;
                    break;
                }
            }
            if (stored != 0) {
                KotlinHelpers.launch(scope, Dispatchers.getMain().getImmediate(), 0, new q_2(scope, null), 2);
                break;
            }
        }
        // The sound player runs on the main dispatcher inside the lifecycle scope, so it is
        // cancelled when that scope is, and sets the activity's flag on the main thread.
        KotlinHelpers.launch(scope, Dispatchers.getMain().getImmediate(), 0, (s, c) -> SplashSoundPlayerKt.SplashSoundPlayer(this$0, mediaPlayer, (Continuation) c), 2);
    }
}
