/*
 * Renders a banner ad on top of BaseAdView. initView inflates the layout, collects the clickable
 * views named in the ad config (the background when none is configured), and gives each a touch
 * recorder and a click listener, then wires the close button. setAdData only stores the bean and
 * request parameters. initListeners then sizes the banner, fills the title, description and
 * rating, and starts the icon load, whose BannerRenderListener reports show success or failure.
 * setInteractionListener calls initListeners only when the controller is ready. Touch data
 * collected here is reported along with clicks and the close.
 */
package com.meta.android.bobtail.ui.view;

import app.listener.ViewClickListener;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ad.interaction.BaseAdView;
import com.meta.android.bobtail.ad.controller.AdRatingProvider;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.core.image.ImageLoader;
import com.meta.android.bobtail.manager.bean.ad.BannerBean;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.util.DensityUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BannerAdView extends BaseAdView implements View.OnClickListener {
    /**
     * Null until setAdData; initListeners aborts with a show error while it is null.
     */
    private AdRequestParam requestParam;
    private IAdInteractionListener.IBannerAdInteractionListener interactionListener;
    private ApkDownloadListener downloadListener;
    /**
     * 星级
     */
    private AdRatingProvider ratingProvider;

    /**
     * Emptied of its children when the close button is clicked.
     */
    private ConstraintLayout parentLayout;
    private ConstraintLayout bannerBgLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private FrameLayout closeView;
    private RatingBar ratingBar;
    /**
     * 可点击的view
     */
    private List<View> clickViews;

    public BannerAdView(@NonNull Context context, @NonNull BaseAdBean adBean) {
        super(context, adBean);
    }

    /**
     * These static accessors let BannerRenderListener, which is not a subclass, read this view's
     * private listener and fields inherited from BaseAdView.
     */
    public static IAdInteractionListener.IBannerAdInteractionListener getInteractionListener(BannerAdView adView) {
        return adView.interactionListener;
    }

    /**
     * Returns the same field as getAdBean; both names exist for callers in BannerRenderListener.
     */
    public static BaseAdBean getAdBeanForError(BannerAdView adView) {
        return adView.adBean;
    }

    public static int getScreenHeight(BannerAdView adView) {
        return adView.screenHeight;
    }

    public static int getScreenWidth(BannerAdView adView) {
        return adView.screenWidth;
    }

    public static int getAdViewHeight(BannerAdView adView) {
        return adView.visibleHeight;
    }

    public static int getAdViewWidth(BannerAdView adView) {
        return adView.visibleWidth;
    }

    public static BaseAdBean getAdBean(BannerAdView adView) {
        return adView.adBean;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initView() {
        // Inflating with this as the root attaches the banner layout as a child of this view.
        FrameLayout adContainerView = (FrameLayout) FrameLayout.inflate(getContext(), R.layout.bobtail_banner_view, this);
        parentLayout = adContainerView.findViewById(R.id.bobtail_banner_parent);
        bannerBgLayout = adContainerView.findViewById(R.id.bobtailBannerBg);
        iconView = adContainerView.findViewById(R.id.bobtailBannerIcon);
        titleView = adContainerView.findViewById(R.id.bobtailBannerTitle);
        ratingBar = adContainerView.findViewById(R.id.bobtailBannerRatingBar);
        descView = adContainerView.findViewById(R.id.bobtailBannerDesc);
        closeView = adContainerView.findViewById(R.id.bobtail_banner_close);
        // ratingProvider and clickViews are created before dismissAd, because bindClickViews adds
        // to the list.
        ratingProvider = new AdRatingProvider();
        clickViews = new ArrayList<>();

        // Despite its name, dismissAd only binds the click and close handlers; it hides nothing.
        dismissAd();
    }

    /**
     * 设置广告渲染数据
     *
     * @param adBean       广告数据
     * @param requestParam 请求参数
     */
    public void setAdData(BannerBean adBean, AdRequestParam requestParam) {
        // Stores data only; nothing renders until initListeners runs.
        this.adBean = adBean;
        this.requestParam = requestParam;
    }

    /**
     * Intentionally empty override; this view holds nothing extra to free here.
     */
    @Override
    public void release() {
    }

    public void initListeners() {
        // Reports show error 1009 and returns before any layout is touched, so a call made before
        // setAdData renders nothing.
        if (adBean == null || requestParam == null) {
            // 渲染失败
            if (interactionListener != null) {
                interactionListener.onAdShowError(1009, "splash ad rendering failed");
            }
            return;
        }
        ConstraintLayout.LayoutParams bannerLayoutParams = (ConstraintLayout.LayoutParams) bannerBgLayout.getLayoutParams();
        // A positive express width is used as a raw pixel value; otherwise 360dp is converted,
        // e.g. 1080px at density 3.0.
        if (requestParam.getExpressWith() > 0) {
            bannerLayoutParams.width = requestParam.getExpressWith();
        } else {
            bannerLayoutParams.width = DensityUtils.dp2px(360.0F);
        }
        bannerBgLayout.setLayoutParams(bannerLayoutParams);
        // An empty title or intro leaves the layout's default text in place.
        if (!TextUtils.isEmpty(adBean.getTitle())) {
            titleView.setText(adBean.getTitle());
        }
        if (!TextUtils.isEmpty(adBean.getIntro())) {
            descView.setText(adBean.getIntro());
        }
        // initView always creates ratingProvider, so after it runs the bar always receives a
        // rating.
        if (ratingProvider != null) {
            ratingBar.setRating(ratingProvider.getRating());
        }
        // With no media URL no image load starts, so BannerRenderListener never fires and no show
        // callback or report comes from here.
        if (!TextUtils.isEmpty(adBean.getMediaUrl())) {
            ImageLoader.load(context, iconView, adBean.getMediaUrl(), new BannerRenderListener(this));
        }
    }

    @Override
    public IAdInteractionListener getAdInteractionListener() {
        return interactionListener;
    }

    @Override
    public ApkDownloadListener getApkDownloadListener() {
        return downloadListener;
    }

    /**
     * 设置交互事件监听
     *
     * @param interactionListener 监听
     */
    public void setInteractionListener(IAdInteractionListener.IBannerAdInteractionListener interactionListener) {
        // The controller gets the listener before rendering, so any callbacks it raises during
        // rendering already reach the new listener.
        this.interactionListener = interactionListener;
        controller.setInteractionListener(getAdInteractionListener());
        if (controller.isReady()) {
            initListeners();
        }
    }

    /**
     * 设置下载监听
     *
     * @param downloadListener 下载任务监听
     */
    public void setDownLoadListener(ApkDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        controller.setDownloadListener(getApkDownloadListener());
    }

    @Override
    public void onClick(View view) {
        // Only the close button is routed here; the ad's clickable views use their own click
        // listeners.
        if (view.getId() == R.id.bobtail_banner_close && parentLayout != null) {
            // 关闭上报
            AdEventReporter.reportClose(adBean, getAdInteractionInfo());
            // Marks the controller finished, then removes the banner content; this view itself
            // stays attached to its parent.
            controller.setFinished(true);
            parentLayout.removeAllViews();
            if (interactionListener != null) {
                interactionListener.onAdClose();
            }
        }
    }

    /**
     * 与Activity绑定，避免内存泄露
     *
     * @param activity 上下文
     */
    public void setActivity(Activity activity) {
        // Only a weak reference is kept, so the banner does not keep a finished Activity alive.
        this.activityRef = new WeakReference<>(activity);
        controller.setActivity(getActivity());
    }

    public static void handleClick(BannerAdView w, View v) {
        w.trackClick(v);
    }

    /**
     * Reports the interaction using the touch coordinates and times that recordTouch stored.
     */
    private void trackClick(View v) {
        reportInteraction(v, getAdInteractionInfo());
    }

    public static boolean handleTouch(BannerAdView w, View v, MotionEvent e) {
        return w.recordTouch(v, e);
    }

    /**
     * Returns false so the touch is not consumed and the click listener on the same view still
     * fires.
     */
    private boolean recordTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down and up store raw screen and view-local coordinates truncated to int, plus
                // wall-clock times. Other actions such as MOVE or CANCEL are ignored, so the
                // previous values stay.
                getAdInteractionInfo().setDownRawX((int) e.getRawX());
                getAdInteractionInfo().setDownRawY((int) e.getRawY());
                getAdInteractionInfo().setDownX((int) e.getX());
                getAdInteractionInfo().setDownY((int) e.getY());
                getAdInteractionInfo().setClickDownTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                getAdInteractionInfo().setUpRawX((int) e.getRawX());
                getAdInteractionInfo().setUpRawY((int) e.getRawY());
                getAdInteractionInfo().setUpX((int) e.getX());
                getAdInteractionInfo().setUpY((int) e.getY());
                getAdInteractionInfo().setClickUpTime(System.currentTimeMillis());
                break;
            default:
        }
        return false;
    }

    /**
     * 绑定点击事件
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void dismissAd() {
        // 动态绑定可点击的view
        showMarketDialog();
        // 关闭按钮点击
        closeView.setOnClickListener(this);
    }

    /**
     * 绑定配置中的可点击view
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @SuppressLint("ClickableViewAccessibility")
    private void showMarketDialog() {
        // 获取数据中包含的点击view
        Map<String, Boolean> configViewMap = AdConfigManager.getInstance().getBannerClickableViews(1);
        // A null config falls back to making only the banner background clickable.
        if (configViewMap == null) {
            configViewMap = new ArrayMap<>();
            configViewMap.put("bobtailBannerBg", true);
        }

        // Must run before the loop below, which iterates the list it fills.
        bindClickViews(configViewMap);

        // 点击事件的监听绑定
        for (View clickView : clickViews) {
            // The touch listener records coordinates first and returns false, so the click
            // listener then receives the same gesture.
            clickView.setOnTouchListener((v, event) -> handleTouch(BannerAdView.this, v, event));
            clickView.setOnClickListener(new ViewClickListener(BannerAdView.this, 1));
        }
    }

    /**
     * 获取对应的view id
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void bindClickViews(Map<String, Boolean> configViewMap) {
        if (configViewMap != null) {
            for (Map.Entry<String, Boolean> item : configViewMap.entrySet()) {
                String viewName = item.getKey();
                Boolean isClick = item.getValue();
                // Only entries marked true are bound; false entries leave that view without ad
                // click handling.
                if (isClick) {
                    try {
                        // Resolves the configured name to the R.id constant of the same name, e.g.
                        // "bobtailBannerBg" maps to R.id.bobtailBannerBg. getInt(null) works
                        // because the field is static. An unknown name prints a stack trace and is
                        // skipped.
                        Field field = R.id.class.getField(viewName);
                        View view = this.findViewById(field.getInt(null));
                        clickViews.add(view);
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
