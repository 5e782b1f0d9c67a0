/*
 * Owns one muted ExoPlayer for a video feed and tracks the item currently bound to it. The
 * constructor needs VideoCacheInteractor at once to get the media source factory, so Koin must be
 * started before construction. clearPlayingItem deactivates and releases the current VideoItem2.
 * fitVideoSize is a pure helper that computes a player size from a video's dimensions.
 */
package app.zalrezo;

import android.content.Context;

import app.interactor.VideoCacheInteractor;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.meta.box.data.model.community.VideoResource;
import com.meta.box.ui.view.PageListView;

import org.koin.core.Koin;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.koin.core.context.GlobalContext;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Pair;

import org.koin.core.scope.Scope;

import timber.log.Timber;

public final class FeedVideoPlayer {
    public SimpleExoPlayer player;
    public HashMap<String, VideoResource> videoResources = new HashMap();
    /**
     * The item bound to the player; it is null after clearPlayingItem.
     */
    public VideoItem2 currentItem;
    public final Lazy settings;

    public final void clearPlayingItem() {
        Timber.Forest.d("checkcheck_feedvideo clearPlayingItem", new Object[0]);
        VideoItem2 pi = this.currentItem;
        if (pi != null) {
            // onInactive runs while the item still holds the view. release then unhooks the player
            // from it and clears the reference.
            PageListView playerView = (PageListView) pi.playerView;
            if (playerView != null) {
                playerView.onInactive();
            }
        }
        VideoItem2 pi2 = this.currentItem;
        if (pi2 != null) {
            pi2.release();
        }
        this.currentItem = null;
    }

    public FeedVideoPlayer(Context context) {
        // The interactor is resolved from the root scope of the started Koin application.
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        Scope rootScope = koinApplication.getScopeRegistry().getRootScope();
        // SYNCHRONIZED makes the first getValue resolve the interactor exactly once, even if
        // threads race.
        this.settings = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new VideoCacheInteractorFactory(rootScope, null, null));
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context);
        builder.setMediaSourceFactory(((VideoCacheInteractor) this.settings.getValue()).getMediaSourceFactory());
        // The player is built once, here, and starts with volume 0.
        SimpleExoPlayer build = builder.build();
        build.setRepeatMode(1);
        build.setVolume(0.0f);
        this.player = build;
    }

    /**
     * A null or negative size, or a zero width, gives (-1, defaultHeight). Otherwise a wider-than-tall video takes
     * landscapeWidth and any other video, square included, takes portraitWidth. Height keeps the
     * aspect ratio. Example: 1920x1080 with landscapeWidth 1080 scales by 0.5625 and gives (1080,
     * 607).
     */
    public static final Pair<Integer, Integer> fitVideoSize(Integer videoWidth, Integer videoHeight, int defaultHeight, int landscapeWidth, int portraitWidth) {
        int playerWidth;
        int playerHeight;
        // A height of 0 passes this test; with a positive width it takes the landscape branch and
        // yields height 0.
        if (videoWidth == null || videoHeight == null || videoWidth.intValue() <= 0 || videoHeight.intValue() < 0) {
            playerHeight = defaultHeight;
            playerWidth = -1;
        } else if (videoWidth.intValue() > videoHeight.intValue()) {
            playerWidth = landscapeWidth;
            float heightScale = (float) landscapeWidth / videoWidth.intValue();
            // The int cast truncates toward zero, so 1080 times 0.5625, which is 607.5, becomes
            // 607.
            playerHeight = (int) (videoHeight.intValue() * heightScale);
            Timber.Forest.d("checkcheck_feedvideo 横屏：" + playerWidth + ", " + playerHeight, new Object[0]);
        } else {
            playerWidth = portraitWidth;
            // Portrait example: 720x1280 with portraitWidth 540 scales by 0.75 and gives (540,
            // 960).
            float heightScale2 = (float) portraitWidth / videoWidth.intValue();
            playerHeight = (int) (videoHeight.intValue() * heightScale2);
            Timber.Forest.d("checkcheck_feedvideo 竖屏：" + playerWidth + ", " + playerHeight, new Object[0]);
        }
        return new Pair<>(Integer.valueOf(playerWidth), Integer.valueOf(playerHeight));
    }
}
