package ad.banner;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meta.box.databinding.ViewBannerAdBinding;

import java.lang.ref.WeakReference;

import app.ad.AdPolicy;
import app.data.ItemInfo;
import app.ui.handlers.CommonUtils;

import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * Runs from the main-looper handler once the request delay has passed. It records the game and
 * window manager, inflates a fresh banner, wires both close buttons, then handles the result as a
 * failed load before attaching.
 */
public final class BannerShowTask implements Runnable {
    public final int event;
    public final Application metaApp;
    public final BannerAdManager owner;
    public final String gamePkg;
    public final String extra;
    public final WindowManager windowManager;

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
        BannerAdManager.gamePkg = gamePkg;
        BannerAdManager.windowManager = windowManager;
        // gamePkg was just stored, so any non-null package matches and the previous banner is
        // detached. A null package becomes "" here and never matches.
        BannerAdManager.INSTANCE.removeIfSameGame(gamePkg == null ? "" : gamePkg);
        timber.log.Timber.Forest.d("requestBannerAd inflate: " + windowManager, new Object[0]);

        ViewBannerAdBinding bannerAdBinding = ViewBannerAdBinding.inflate(LayoutInflater.from(metaApp));
        // Only a weak reference is kept, so the view can be collected once it is detached. Every
        // later use checks for null.
        BannerAdManager.bannerRef = new WeakReference<>(bannerAdBinding.getRoot());

        ImageView ivClose = bannerAdBinding.tvClose;
        CommonUtils.setClickListenerDefault(ivClose, 0, new BannerCloseListener(windowManager, event, gamePkg, extra, metaApp), 1);

        ImageView ivCloseLeft = bannerAdBinding.tvCloseLeft;
        CommonUtils.setClickListenerDefault(ivCloseLeft, 0, new BannerCloseLeftListener(windowManager, event, gamePkg, extra, metaApp), 1);

        // Treated as a failed banner load: hide the banner and schedule the next request.
        timber.log.Timber.Forest.d("banner showError: ");
        // Clearing the flag lets the showBanner call below schedule the next task instead of
        // returning early.
        BannerAdManager.iShownBanner = false;
        bannerAdBinding.tvClose.setVisibility(4);
        bannerAdBinding.tvCloseLeft.setVisibility(4);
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
        HermesEventBus.getDefault().post(new ItemInfo(3, gamePkg, ""));
        if (AdPolicy.isBannerAdTypeOne()) {
            // The next attempt waits BannerAdManager.delay, for example 120,000 ms when the toggle
            // gives 2 minutes.
            BannerAdManager.INSTANCE.showBanner(metaApp, event, gamePkg, extra, windowManager, BannerAdManager.delay);
        }

        try {
            WeakReference<ViewGroup> bannerRef = BannerAdManager.bannerRef;
            if (bannerRef != null) {
                ViewGroup viewGroup = bannerRef.get();
                // The view is added only when it is not already in a window, because adding an
                // attached view throws.
                if (viewGroup != null && !viewGroup.isAttachedToWindow()) {
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    // -2 is WRAP_CONTENT. Gravity 81 is bottom with horizontal centering, raised
                    // 10 dp.
                    layoutParams.width = -2;
                    layoutParams.height = -2;
                    layoutParams.format = 1;
                    layoutParams.type = 99;
                    layoutParams.flags = 66856;
                    // Only this second flags value takes effect.
                    layoutParams.flags = 201393448;
                    layoutParams.gravity = 81;
                    layoutParams.y = CommonUtils.dpToPx(metaApp, 10.0f);
                    windowManager.addView(viewGroup, layoutParams);
                }
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }

    }
}
