package app.callbacks;

import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.core.splash.SplashAdLoader;
import app.callback.MediaPeriodQueue;
import app.collections.ImmutableList;
import app.collections.PeriodList;
import app.player.MediaSource;

import java.util.AbstractCollection;
import java.util.Objects;

/**
 * kind 0 rebuilds the period queue; any other value requests a splash ad.
 */
public final class TaskRunnable implements Runnable {
    public final Object listener;
    public final Object owner;
    public final Object request;
    public final int kind;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.request = obj2;
        this.listener = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EditorRepository editorRepository = (EditorRepository) this.owner;
                PeriodList.Builder itemsBuilder = (PeriodList.Builder) this.request;
                MediaSource.MediaPeriodId newPeriodId = (MediaSource.MediaPeriodId) this.listener;
                MediaPeriodQueue mediaPeriodQueue = editorRepository.queue;

                AbstractCollection periodIds = itemsBuilder.items();
                MediaPeriodQueue.Builder queueBuilder = mediaPeriodQueue.builder;
                FeedVideoRepository owner = mediaPeriodQueue.player;

                // Both are checked before the builder is touched, so a null here leaves it
                // unchanged.
                Objects.requireNonNull(owner);
                Objects.requireNonNull(queueBuilder);
                // The list is copied, so later changes to the source builder do not reach the
                // queue.
                queueBuilder.periods = PeriodList.copyOf(periodIds);
                // An empty list keeps the previous first and last periods.
                if (!periodIds.isEmpty()) {
                    // items() must actually return an ImmutableList here, or this cast fails.
                    queueBuilder.first = (MediaSource.MediaPeriodId) ((ImmutableList) periodIds).get(0);
                    Objects.requireNonNull(newPeriodId);
                    queueBuilder.last = newPeriodId;
                }
                // The result is created only once; later runs reuse it and only update it.
                if (queueBuilder.result == null) {
                    queueBuilder.result = MediaPeriodQueue.Builder.create(owner, queueBuilder.periods, queueBuilder.first, queueBuilder.id);
                }

                // Runs on every call, even when the result was just created.
                queueBuilder.update(owner.getCurrentTimeline());
                break;
            default:
                SplashAdLoader loader = (SplashAdLoader) this.owner;
                AdRequestParam param = (AdRequestParam) this.request;
                ISplashAd.SplashAdListener listener = (ISplashAd.SplashAdListener) this.listener;
                SplashAdLoader.requestSplashAd(loader, param, listener);
                break;
        }
    }
}
