package app.main.handlers;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.p_2;
import androidx.lifecycle.q_2;

import app.kt.android.MainThreadDispatcher;
import app.kt.coroutines.ExecutionContext;
import app.kt.dispatch.MainDispatcherHolder;
import app.kt.jobs.DispatcherSet;
import app.kt.jobs.JobHandle;
import app.kt.jobs.SupervisingJob;
import app.kt.util.KotlinHelpers;

import com.ixvolia.android.view.main.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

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
        p_2 lifecycle = this$0.v;
        KotlinHelpers.checkParameter(lifecycle, "<this>");
        LifecycleCoroutineScopeImpl scope;
        // reuse the lifecycle's coroutine scope, creating and registering it on first use
        while (true) {
            AtomicReference scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            JobHandle job = new SupervisingJob(null);
            ExecutionContext context = job.plus(((MainThreadDispatcher) MainDispatcherHolder.dispatcher).immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            int stored;
            while (true) {
                // A thread that loses the race drops its new scope and reads the winner on the
                // next outer pass, so only one scope is stored per lifecycle.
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
                // Only the thread that stored the scope launches q_2, so it runs once per scope.
                KotlinHelpers.launch(scope, ((MainThreadDispatcher) MainDispatcherHolder.dispatcher).immediate, 0, new q_2(scope, null), 2);
                break;
            }
        }
        // The sound player runs on the default dispatcher inside the lifecycle scope, so it is
        // cancelled when that scope is.
        KotlinHelpers.launch(scope, DispatcherSet.defaultDispatcher, 0, new SplashSoundPlayer(mediaPlayer, this$0, null), 2);
    }
}
