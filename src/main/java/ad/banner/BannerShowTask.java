/*
 * Builds and attaches one banner per scheduled show and handles its outcome. run publishes the
 * game and window manager to BannerAdManager's static fields, clears any earlier frame for the
 * same game, inflates the layout and registers BannerAdListener with the ad slot before loading.
 * The nested listener and showError share the task's captured fields, so a later failure or close
 * works on the same window manager, event and game. On failure the flag is cleared and, when
 * AdPolicy.isBannerAdTypeOne holds, a new show is scheduled after the request interval.
 */
package ad.banner;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meta.box.databinding.ViewBannerAdBinding;

import java.lang.ref.WeakReference;
import java.util.Map;

import ad.meta.FullscreenAdSlot;
import aderror.AdError2;
import ads2.AdSdkManager;

import app.ad.AdPolicy;
import app.data.ItemInfo;
import app.state.AppState;
import app.ui.handlers.CommonUtils;

import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * Runs from the main-looper handler once the request delay has passed. It records the game and
 * window manager, inflates a fresh banner, wires both close buttons, asks the ad SDK for a banner
 * and attaches the frame; a failed load or show takes the frame off again.
 */
public final class BannerShowTask implements Runnable {
    public final int event;
    public final Application metaApp;
    public final BannerAdManager owner;
    public final String gamePkg;
    public final String extra;
    public final WindowManager windowManager;

    /**
     * The values come from showBanner; extra carries the game name, and event selects the ad slot
     * in run.
     */
    public BannerShowTask(BannerAdManager owner, String gamePkg, WindowManager windowManager, Application application, int event, String extra) {
        this.owner = owner;
        this.gamePkg = gamePkg;
        this.windowManager = windowManager;
        this.metaApp = application;
        this.event = event;
        this.extra = extra;
    }

    @Override
    public final void run() {
        String gamePkg = this.gamePkg;
        WindowManager windowManager = this.windowManager;
        Application metaApp = this.metaApp;
        int event = this.event;
        String extra = this.extra;
        // Published before removeIfSameGame, which compares against and removes with these values.
        BannerAdManager.gamePkg = gamePkg;
        BannerAdManager.windowManager = windowManager;
        // Takes an earlier frame that is still on the window off before a new one is made. With a
        // null package the stored value is null but the argument is "", so nothing is removed.
        BannerAdManager.INSTANCE.removeIfSameGame(gamePkg == null ? "" : gamePkg);
        timber.log.Timber.Forest.d("requestBannerAd inflate: " + windowManager, new Object[0]);

        ViewBannerAdBinding bannerAdBinding = ViewBannerAdBinding.inflate(LayoutInflater.from(metaApp));
        // The field now points only at the new frame; an older frame can no longer be reached
        // through it.
        BannerAdManager.bannerRef = new WeakReference<>(bannerAdBinding.getRoot());

        ImageView ivClose = bannerAdBinding.tvClose;
        // Both close buttons lead to the same removeBanner call with the same captured values.
        CommonUtils.setClickListenerDefault(ivClose, 0, new BannerCloseListener(windowManager, event, gamePkg, extra, metaApp), 1);

        ImageView ivCloseLeft = bannerAdBinding.tvCloseLeft;
        CommonUtils.setClickListenerDefault(ivCloseLeft, 0, new BannerCloseLeftListener(windowManager, event, gamePkg, extra, metaApp), 1);

        // The ad SDK loads a banner for the game's position; the frame goes on the window now and
        // shows the banner once it is loaded.
        WeakReference<Activity> activityRef = AppState.currentActivity;
        // Null when no activity is recorded or it was collected; it is passed to the slot as is.
        Activity activity = activityRef != null ? activityRef.get() : null;
        FullscreenAdSlot slot = AdSdkManager.Holder.INSTANCE.getFullscreenAdLoader(event);
        BannerAdListener listener = new BannerAdListener(bannerAdBinding, slot, activity);
        // Both the slot and its loader get the listener before loadAd, so callbacks from the load
        // reach it.
        slot.listener = listener;
        slot.loader.callback = listener;
        slot.loadAd(activity);

        try {
            WeakReference<ViewGroup> bannerRef = BannerAdManager.bannerRef;
            if (bannerRef != null) {
                ViewGroup viewGroup = bannerRef.get();
                // WindowManager refuses a view that is already added, so an attached frame is left
                // alone.
                if (viewGroup != null && !viewGroup.isAttachedToWindow()) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.format = 1;
                    layoutParams.type = 99;
                    layoutParams.flags = 66856;
                    layoutParams.flags = 201393448;
                    // Centred at the bottom of the screen, lifted 10 dp, and sized to the banner's
                    // content.
                    layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    layoutParams.y = CommonUtils.dpToPx(metaApp, 10.0f);
                    windowManager.addView(viewGroup, layoutParams);
                }
            }
        } catch (Throwable th) {
            // If addView throws, the frame stays off screen, and the load already started is not
            // cancelled.
            kotlin.ResultKt.createFailure(th);
        }

    }

    /** A failed banner load or show: hide the banner, tell the game and schedule the next request. */
    final void showError(ViewBannerAdBinding bannerAdBinding, String message) {
        timber.log.Timber.Forest.d("banner showError: " + message);
        // Cleared first so the showBanner call at the end passes its already-shown guard.
        BannerAdManager.iShownBanner = false;
        // The close buttons are hidden even when the frame cannot be found to remove.
        bannerAdBinding.tvClose.setVisibility(View.INVISIBLE);
        bannerAdBinding.tvCloseLeft.setVisibility(View.INVISIBLE);
        try {
            WeakReference<ViewGroup> bannerRef = BannerAdManager.bannerRef;
            if (bannerRef != null) {
                ViewGroup viewGroup = bannerRef.get();
                if (viewGroup != null && viewGroup.isAttachedToWindow()) {
                    viewGroup.removeAllViews();
                    windowManager.removeViewImmediate(viewGroup);
                }
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
        // Posted whether or not the frame was removed.
        HermesEventBus.getDefault().post(new ItemInfo(3, gamePkg, ""));
        if (AdPolicy.isBannerAdTypeOne()) {
            BannerAdManager.INSTANCE.showBanner(metaApp, event, gamePkg, extra, windowManager, BannerAdManager.delay);
        }
    }

    /** Hears the banner slot: shows the loaded banner in the frame and tells the game of show, click and close. */
    final class BannerAdListener implements FullscreenAdSlot.FullscreenAdListener {
        final ViewBannerAdBinding binding;
        final FullscreenAdSlot slot;
        final Activity activity;

        BannerAdListener(ViewBannerAdBinding binding, FullscreenAdSlot slot, Activity activity) {
            this.binding = binding;
            this.slot = slot;
            this.activity = activity;
        }

        @Override
        public void onLoadSuccess() {
            // The loaded banner is drawn into the frame's flAdContainer, using the activity
            // captured in run.
            slot.showAd(activity, binding.flAdContainer);
        }

        @Override
        public void onLoadFailed(AdError2 error) {
            showError(binding, error.message);
        }

        @Override
        public void onAdError(AdError2 err) {
            showError(binding, err.message);
        }

        @Override
        public void onAdShow(Map<String, String> params) {
            HermesEventBus.getDefault().post(new ItemInfo(1, gamePkg, ""));
        }

        @Override
        public void onAdClick() {
            HermesEventBus.getDefault().post(new ItemInfo(6, gamePkg, ""));
        }

        @Override
        public void onAdClose() {
            // The ad's own close takes the same path as the two close buttons.
            BannerAdManager.removeBanner(BannerAdManager.INSTANCE, windowManager, event, gamePkg, extra, metaApp);
        }
    }
}
