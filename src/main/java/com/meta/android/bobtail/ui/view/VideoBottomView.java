/*
 * Renders the bottom banner of a video ad: it inflates one of several layouts picked by the ad's
 * video page style, fills icon, title, intro, rating and comment count, tints and labels the
 * action button, and can swing that button. Everything is built in bind, which runs initViews
 * (inflate and look up views), fills the data, wires listeners on the clickable views and then
 * runs applyAdStyle, so updateProgress does nothing until bind has run. Touch listeners record
 * press and release positions and times into one shared AdInteractionInfo, which the click handler
 * then passes to the listener. One swingAnimator is shared by the style setup, progress updates
 * and the attach and detach callbacks.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.android.bobtail.R;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.ad.controller.AdRatingProvider;
import com.meta.android.bobtail.ad.controller.AdTextProvider;
import com.meta.android.bobtail.data.info.DefaultDownloadCount;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.bean.base.AdStyleConfigBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.util.DensityUtils;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.util.ToastUtils;
import com.meta.android.bobtail.util.ViewColorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频播放bottom
 */
public class VideoBottomView extends RelativeLayout {

    /**
     * 下载或者跳转
     */
    private TextProgressBar progressBar;

    /**
     * 广告信息
     */
    private AdBean adInfo;

    /**
     * Rating and comment count source; may be null, in which case rating and comment texts are
     * left as the layout defines them.
     */
    private AdRatingProvider scoreInfo;

    /**
     * icon
     */
    private ImageView iconView;
    /**
     * 标题
     */
    private TextView titleView;
    /**
     * 简介
     */
    private TextView introView;
    /**
     * 星星
     */
    private RatingBar ratingBar;
    /**
     * 评论数
     */
    private TextView commentsView;

    /**
     * Receives every click on a registered view and presses on a registered RatingBar; while null,
     * clicks on registered views do nothing.
     */
    private InteractionListener interactionListener;

    /**
     * Set as a side effect of getLayoutForStyle for styles 7 to 9 and 13 to 15, so it is only
     * valid after initViews, and collectClickableViews reads it to also register the bottomLayout
     * view.
     */
    private boolean hasBottomLayout = false;

    /**
     * One instance reused for every gesture; each press and release overwrites its fields, so the
     * listener sees the values of the latest gesture.
     */
    private final AdInteractionInfo interactionInfo = new AdInteractionInfo();

    /**
     * Holds only the most recent swing; setSwingAnimation ends the previous one before replacing
     * it.
     */
    private ObjectAnimator swingAnimator;

    /**
     * Set when a running swing is ended on detach, so it starts again on the next attach.
     */
    private boolean swingPendingOnAttach = false;


    /**
     * None of the constructors inflates anything; the view has no children until bind runs.
     */
    public VideoBottomView(Context context) {
        super(context);
    }

    public VideoBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ends the swing before reporting, so the button returns to its final keyframe rotation of 0
     * once the user acts on it.
     */
    private void onViewClick(View view) {
        if (interactionListener != null) {
            endAnimator();
            interactionListener.onAdInteraction(view, interactionInfo);
        }
    }

    /**
     * Attached to the video surface for styles 9, 12 and 15; it always shows the hint toast, but
     * reports a video click only when a view with id videoAd exists in the same window hierarchy.
     */
    private void onTipClick(View v) {
        ToastUtils.show(getContext(),
                getContext().getString(R.string.bobtail_txt_click_tip));
        View rootView = getRootView();
        View masterView = rootView.findViewById(R.id.videoAd);
        if (masterView != null) {
            AdEventReporter.reportVideoClick(adInfo, interactionInfo, masterView);
        }
    }

    /**
     * 根据样式，决定添加哪个布局文件
     */
    private int getLayoutForStyle(int adStyle) {
        // Styles 0 to 6 share the default layout and differ only in what applyAdStyle shows; any
        // other value, including negatives, also falls back to the default layout.
        switch (adStyle) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return R.layout.bobtail_video_bottom_banner_default;
            case 7:
            case 8:
            case 9:
                hasBottomLayout = true;
                return R.layout.bobtail_video_bottom_banner_01;
            case 10:
            case 11:
            case 12:
                return R.layout.bobtail_video_bottom_banner_02;
            case 13:
            case 14:
            case 15:
                hasBottomLayout = true;
                return R.layout.bobtail_video_bottom_banner_03;

            default:
                return R.layout.bobtail_video_bottom_banner_default;
        }
    }

    /**
     * Returns 0 when the ad, its style config or its video page config is absent. Style 0 selects
     * the default layout.
     */
    private int getAdStyle() {
        if (adInfo != null && adInfo.getAdStyleConfigBean() != null
                && adInfo.getAdStyleConfigBean().getVideoPageConfig() != null) {
            return adInfo.getAdStyleConfigBean().getVideoPageConfig().getStyle();
        }
        return 0;
    }

    /**
     * Builds the list of views that get touch and click listeners from config entries mapping an
     * id name to a flag; only entries flagged true are looked up.
     */
    private List<View> collectClickableViews(Map<String, Boolean> clickableViewsMap) {
        List<View> views = new ArrayList<>();
        if (clickableViewsMap != null) {
            for (Map.Entry<String, Boolean> item : clickableViewsMap.entrySet()) {
                String viewName = item.getKey();
                boolean clickable = item.getValue();
                if (clickable) {
                    try {
                        // 按 id 名称反射查找 view
                        int viewId = R.id.class.getField(viewName).getInt(null);
                        views.add(findViewById(viewId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Depends on hasBottomLayout having been set by the layout choice made in initViews.
        if (hasBottomLayout) {
            views.add(findViewById(R.id.bottomLayout));
        }
        // The action button is always registered, whatever the config says; if it is also listed
        // in the map it appears twice, and the second registration simply replaces the first
        // listeners.
        views.add(findViewById(R.id.bobtail_show_page_text_progress_bar));
        return views;
    }

    private void setClickableViewListener(Map<String, Boolean> clickableViewsMap) {
        List<View> clickableViews = collectClickableViews(clickableViewsMap);
        for (View clickView : clickableViews) {
            setActionEventListener(clickView);
        }
    }

    /**
     * Replaces the click listener of the video surface found through the root view, so tapping the
     * video shows a hint rather than acting on the ad.
     */
    private void bindVideoClick() {
        View rootView = getRootView();
        View videoView = rootView.findViewById(R.id.videoTextureView);
        videoView.setOnClickListener(this::onTipClick);
    }

    /**
     * Shared by styles 10 to 12: styles the button, sets the rating if known, and shows the
     * download count in the comments view.
     */
    private void bindDownloadInfo(AdStyleConfigBean adStyleConfig) {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyButtonColor(progressBar);
        ratingBar = findViewById(R.id.ratingBar);
        if (scoreInfo != null) {
            ratingBar.setRating(scoreInfo.getRating());
        }
        // The count text is wrapped in parentheses around the resource format, which String.format
        // later fills with the integer count.
        String format = "(" +
                getResources().getString(R.string.bobtail_down_load_num) + ")";
        String countString = StringUtils.valueOf(adStyleConfig.getDownloadNum());

        // Parsing failures leave count at 0; for example a download number of "abc" fails to
        // parse, count stays 0, and the default count is shown instead, as it is for "0" or "-3".
        int count = 0;
        try {
            count = Integer.parseInt(countString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (count <= 0) {
            count = new DefaultDownloadCount().getCount();
        }
        commentsView.setText(String.format(format, count));
    }

    /**
     * Shared by styles 13 to 15: shows the numeric rating next to the stars and a comment count
     * line; without a rating provider only the button is styled.
     */
    private void bindScoreStyle() {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyButtonColor(progressBar);
        ratingBar = findViewById(R.id.ratingBar);
        TextView txt = findViewById(R.id.bobtail_txt_view_score);
        if (scoreInfo != null) {
            ratingBar.setRating(scoreInfo.getRating());
            txt.setText(String.valueOf(scoreInfo.getRating()));
            commentsView.setText(String.format(getResources().getString(R.string.bobtail_comment_score_count), scoreInfo.getCommentCount()));
        }
    }

    /**
     * Used by styles 7 to 9, which only restyle the button text and color.
     */
    private void applyBaseStyle() {
        progressBar.setTextDimenSp(14);
        progressBar.setTextStyle(Typeface.BOLD);
        applyButtonColor(progressBar);
    }

    /**
     * Looks up the reward button through the root view because it lives outside this view; absence
     * is tolerated.
     */
    private void hideRewardButton() {
        View rewardBtn = getRootView().findViewById(R.id.reward_get_now);
        if (rewardBtn != null) {
            rewardBtn.setVisibility(GONE);
        }
    }

    /**
     * The touch listener only records data and returns false, so the click listener still fires
     * for the same gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setActionEventListener(View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener((v, event) -> handleTouch(view, v, event));
        view.setOnClickListener(this::onViewClick);
    }

    /**
     * Unlike endAnimator, this only acts on a running animator, which lets onDetachedFromWindow
     * record the running state first.
     */
    private void stopSwingAnimation() {
        if (swingAnimator != null && swingAnimator.isRunning()) {
            swingAnimator.end();
        }
    }

    private void endAnimator() {
        if (swingAnimator != null) {
            swingAnimator.end();
        }
    }

    /**
     * Records whether the swing was running before ending it, so it can be restarted on the next
     * attach instead of running while detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        swingPendingOnAttach = swingAnimator != null && swingAnimator.isRunning();
        stopSwingAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        // The pending flag is cleared before restarting, so each detach leads to at most one
        // restart.
        super.onAttachedToWindow();
        if (swingPendingOnAttach && swingAnimator != null) {
            swingPendingOnAttach = false;
            swingAnimator.start();
        }
    }

    /**
     * Builds a one second cycle: the button rotates to 8, -8, 8 and -8 degrees at 100 ms steps, is
     * back at 0 by 500 ms, rests until 1000 ms, then repeats forever.
     */
    private void setSwingAnimation(View v) {
        if (v == null) {
            return;
        }
        PropertyValuesHolder pvhRotation =
                PropertyValuesHolder.ofKeyframe(View.ROTATION,
                        Keyframe.ofFloat(0f, 0f),
                        Keyframe.ofFloat(.1f, 8f),
                        Keyframe.ofFloat(.2f, -8f),
                        Keyframe.ofFloat(.3f, 8f),
                        Keyframe.ofFloat(.4f, -8f),
                        Keyframe.ofFloat(.5f, -0f),
                        Keyframe.ofFloat(.6f, -0f),
                        Keyframe.ofFloat(.7f, -0f),
                        Keyframe.ofFloat(.8f, 0f),
                        Keyframe.ofFloat(.9f, -0f),
                        Keyframe.ofFloat(1f, 0f));

        // Ends any previous swing so two animators never drive rotation at once, even when the
        // target view changes.
        if (swingAnimator != null) {
            swingAnimator.end();
        }
        swingAnimator = ObjectAnimator.ofPropertyValuesHolder(v, pvhRotation);
        // With a linear interpolator each keyframe fraction maps straight to time, so 0.1 is 100
        // ms into the cycle.
        swingAnimator.setDuration(1000);
        swingAnimator.setInterpolator(new LinearInterpolator());
        swingAnimator.setRepeatMode(ValueAnimator.RESTART);
        swingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        swingAnimator.start();
    }


    /**
     * Enabling always builds a fresh animator on the progress bar; disabling only ends one that is
     * running.
     */
    private void setSwingEnabled(boolean enabled) {
        if (enabled) {
            setSwingAnimation(progressBar);
        } else {
            stopSwingAnimation();
        }
    }

    /**
     * Maps a download progress value to the button: 100 shows the install text with the swing on,
     * 0 to 99 shows the bar fill with the swing off, and negatives restore the configured button
     * text with the swing on.
     */
    public void updateProgress(int progress) {
        if (progressBar != null) {
            String text;
            if (progress == 100) {
                text = getResources().getString(R.string.bobtail_install);
            } else if (progress >= 0) {
                progressBar.setProgress(progress);
                setSwingEnabled(false);
                return;
            } else {
                // For a negative progress, such as -1, the first configured button text is used,
                // or the generic download text when none is configured.
                text = getShowPageButtonContent();
                if (TextUtils.isEmpty(text)) {
                    text = getResources().getString(R.string.bobtail_download);
                }
            }
            // The second argument is passed as 0 on both paths that reach this line.
            progressBar.setProgressText(text, 0);
            setSwingEnabled(true);
        }
    }

    /**
     * 绑定广告信息：主要包含 icon, title, description 及 progress button text
     */
    public void bind(AdBean adInfo, AdTextProvider textProvider,
                     AdRatingProvider ratingProvider,
                     InteractionListener interactionListener) {
        // A null ad leaves the view empty, with no layout inflated and no listeners set.
        if (adInfo == null) {
            return;
        }
        this.adInfo = adInfo;
        // Inflation has to happen first, since every following line writes to views that initViews
        // looks up.
        initViews();
        this.interactionListener = interactionListener;
        this.scoreInfo = ratingProvider;
        // The rating provider is stored before this block, so the comment count read through
        // scoreInfo comes from the same provider.
        if (ratingProvider != null) {
            ratingBar.setRating(ratingProvider.getRating());
            commentsView.setText(String.format(getResources().getString(R.string.bobtail_comment_count), scoreInfo.getCommentCount()));
        }

        String iconImgUrl = this.adInfo.getIcon();
        // Glide loads the icon asynchronously, tied to this view's lifecycle; the icon appears
        // after bind returns.
        Glide.with(this)
                .load(iconImgUrl)
                .into(iconView);
        titleView.setText(this.adInfo.getTitle());
        introView.setText(this.adInfo.getIntro());
        //bobtail_show_page_text_progress_bar
        progressBar
                .setProgressText(textProvider.getButtonText(getContext(), getShowPageButtonContent()), 0);
        // Clickable views from the global config for this style take precedence; the ad's own
        // clickable map is used only when the global config has none for this style.
        Map<String, Boolean> clickableViewsMap
                = AdConfigManager.getInstance().getVideoPlayClickableViews(getAdStyle());
        if (clickableViewsMap == null) {
            clickableViewsMap = this.adInfo.getVideoPlayClickableView().getClickableMap();
        }
        setClickableViewListener(clickableViewsMap);
        // Runs last because several styles overwrite what bind just set, such as the intro text,
        // button drawable and visibility.
        applyAdStyle();
    }

    /**
     * Reads the style like getAdStyle, inflates the matching layout into this view, and caches the
     * child views; ids absent from a layout stay null.
     */
    private void initViews() {
        int adStyle = 0;
        if (adInfo != null) {
            AdStyleConfigBean adStyleConfig = adInfo.getAdStyleConfigBean();
            AdStyleConfigBean.VideoPageConfig videoPageConfig;
            if (adStyleConfig != null) {
                videoPageConfig = adStyleConfig.getVideoPageConfig();
            } else {
                videoPageConfig = null;
            }
            if (videoPageConfig != null) {
                adStyle = videoPageConfig.getStyle();
            }
        }
        // inflate 不同布局
        int layoutId = getLayoutForStyle(adStyle);
        // Passing this as root attaches the layout's contents as children of this view.
        inflate(getContext(), layoutId, this);

        iconView = findViewById(R.id.iconIv);
        titleView = findViewById(R.id.titleTv);
        introView = findViewById(R.id.introTv);
        ratingBar = findViewById(R.id.ratingBar);
        commentsView = findViewById(R.id.commentsTv);
        progressBar = findViewById(R.id.bobtail_show_page_text_progress_bar);
        // progressBar must exist in every layout here, since it is dereferenced right away.
        progressBar.setTextDimenSp(14);
    }

    /**
     * Applies per-style visibility, drawables, text and animation; any exception, for example from
     * a view missing in the inflated layout, is printed and ends styling for that call at the
     * failing step.
     */
    private void applyAdStyle() {
        if (adInfo == null) {
            return;
        }
        AdStyleConfigBean adStyleConfig = adInfo.getAdStyleConfigBean();
        if (adStyleConfig == null) {
            return;
        }
        int adStyle = getAdStyle();
        try {
            // These lookups only fill fields that are still null, such as when bind was not the
            // caller.
            if (progressBar == null) {
                progressBar = findViewById(R.id.bobtail_show_page_text_progress_bar);
            }
            if (introView == null) {
                introView = findViewById(R.id.introTv);
            }

            if (titleView == null) {
                titleView = findViewById(R.id.titleTv);
            }
            // Styles 0 to 6 all use the default layout, so they toggle between the rating row and
            // the intro line and pick the button drawable.
            if (adStyle == 0) {
                // 星评分 + 下载按钮
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.VISIBLE);
                progressBar.setVisibility(VISIBLE);
                applyButtonColor(progressBar);
                introView.setVisibility(GONE);

                //按钮在下方
                LinearLayout layoutRating = findViewById(R.id.bobtail_layout_rating);
                // Vertical orientation stacks the rating row's children instead of laying them
                // side by side.
                layoutRating.setOrientation(LinearLayout.VERTICAL);
            } else if (adStyle == 1) {
                //星评分 + 下载按钮 + swing animation
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.VISIBLE);
                progressBar.setVisibility(VISIBLE);
                introView.setVisibility(GONE);
                LinearLayout layoutRating = findViewById(R.id.bobtail_layout_rating);
                //调节按钮位置
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutRating.getLayoutParams();
                // Only the top margin is changed, to 2 dp, keeping the other margins from the
                // layout.
                layoutParams.setMargins(layoutParams.leftMargin, DensityUtils.dp2px(2.0F), layoutParams.rightMargin, layoutParams.bottomMargin);
                layoutRating.setLayoutParams(layoutParams);
                layoutRating.setOrientation(LinearLayout.VERTICAL);
                progressBar.setVisibility(View.VISIBLE);
                applyButtonColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (adStyle == 2) {
                //下载量+下载按钮 + swing animation
                findViewById(R.id.bobtail_layout_rating).setVisibility(GONE);
                introView.setVisibility(View.VISIBLE);
                String introFormat = getResources().getString(R.string.bobtail_down_load_num);
                String downloadNum = StringUtils.valueOf(adStyleConfig.getDownloadNum());
                // Only empty text or "0" trigger the default count here; any other text, including
                // non-numeric text, is passed to the format as is.
                if (TextUtils.isEmpty(downloadNum) || "0".equalsIgnoreCase(downloadNum)) {
                    downloadNum = String.valueOf(new DefaultDownloadCount().getCount());
                }
                introView.setText(String.format(introFormat, downloadNum));
                progressBar.setVisibility(VISIBLE);
                // Context.getDrawable needs API 21; the check uses above API 22, and older
                // versions fall back to the deprecated Resources call.
                Drawable appProgressDrawable
                        = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        ? getContext().getDrawable(R.drawable.bobtail_app_progress_red)
                        : getResources().getDrawable(R.drawable.bobtail_app_progress_red);
                progressBar.setProgressDrawable(appProgressDrawable);
                applyButtonColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (adStyle == 3) {
                //下载量+下载按钮
                findViewById(R.id.bobtail_layout_rating).setVisibility(GONE);
                progressBar.setVisibility(View.VISIBLE);
                introView.setVisibility(VISIBLE);
                // This and the following styles load the drawable through the SDK's stored context
                // rather than the view's context.
                Drawable appProgressDrawable
                        = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        ? AdSdkConfigHolder.getInstance()
                        .getContext()
                        .getDrawable(R.drawable.bobtail_app_progress_red)
                        : getResources().getDrawable(R.drawable.bobtail_app_progress_red);
                progressBar.setProgressDrawable(appProgressDrawable);
                applyButtonColor(progressBar);
            } else if (adStyle == 4) {
                //标题 + 简介 + 下载按钮，图标隐藏
                findViewById(R.id.bobtail_layout_rating).setVisibility(GONE);
                ImageView iconView = findViewById(R.id.iconIv);
                iconView.setVisibility(INVISIBLE);
                // The icon is kept in place but shrunk to width 1 with a left margin of 4 dp minus
                // 1 px, so width plus margin still totals 4 dp.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                layoutParams.width = 1;
                layoutParams.setMargins(DensityUtils.dp2px(4.0F) - 1, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                iconView.setLayoutParams(layoutParams);
                progressBar.setVisibility(View.VISIBLE);
                introView.setVisibility(View.VISIBLE);
                Drawable appProgressDrawable
                        = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        ? AdSdkConfigHolder.getInstance()
                        .getContext()
                        .getDrawable(R.drawable.bobtail_app_progress_red)
                        : getResources().getDrawable(R.drawable.bobtail_app_progress_red);
                progressBar.setProgressDrawable(appProgressDrawable);
                applyButtonColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (adStyle == 5) {
                //星评分 + 下载按钮
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                introView.setVisibility(GONE);
                //按钮变成淡蓝背景
                Drawable drawable;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    drawable = AdSdkConfigHolder.getInstance()
                            .getContext()
                            .getDrawable(R.drawable.bobtail_app_progress_rectagle_light_blue);
                } else {
                    drawable = getResources().getDrawable(R.drawable.bobtail_app_progress_rectagle_light_blue);
                }
                progressBar.setProgressDrawable(drawable);
                applyButtonColor(progressBar);
                setSwingAnimation(progressBar);
            } else if (adStyle == 6) {
                //只有下载量
                findViewById(R.id.bobtail_layout_rating).setVisibility(View.GONE);
                introView.setVisibility(VISIBLE);
                progressBar.setVisibility(VISIBLE);
                Drawable downLoadProgressDrawable
                        = Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                        ? AdSdkConfigHolder.getInstance().getContext().getDrawable(R.drawable.bobtail_app_progress_red)
                        : getResources().getDrawable(R.drawable.bobtail_app_progress_red);
                // Unlike the other default-layout styles, this one does not apply the configured
                // button color after changing the drawable.
                progressBar.setProgressDrawable(downLoadProgressDrawable);
                setSwingAnimation(progressBar);
            } else if (adStyle == 7) {
                applyBaseStyle();
            } else if (adStyle == 8) {
                applyBaseStyle();
                hideRewardButton();
            } else if (adStyle == 9) {
                applyBaseStyle();
                hideRewardButton();
                // Styles ending in 9, 12 and 15 additionally redirect taps on the video surface to
                // the hint handler.
                bindVideoClick();
            } else if (adStyle == 10) {
                bindDownloadInfo(adStyleConfig);
            } else if (adStyle == 11) {
                bindDownloadInfo(adStyleConfig);
                hideRewardButton();
            } else if (adStyle == 12) {
                bindDownloadInfo(adStyleConfig);
                hideRewardButton();
                bindVideoClick();
            } else if (adStyle == 13) {
                bindScoreStyle();
            } else if (adStyle == 14) {
                bindScoreStyle();
                hideRewardButton();
            } else if (adStyle == 15) {
                bindScoreStyle();
                hideRewardButton();
                bindVideoClick();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first configured button text, or an empty string when the ad, its config, its
     * video page config or the text list is missing or empty.
     */
    private String getShowPageButtonContent() {
        String downloadText = "";
        if (adInfo != null && adInfo.getAdStyleConfigBean() != null
                && adInfo.getAdStyleConfigBean().getVideoPageConfig() != null) {
            List<String> content = adInfo.getAdStyleConfigBean().getVideoPageConfig().getButtonTexts();
            if (content != null && content.size() > 0) {
                downloadText = content.get(0);
            }
        }
        return downloadText;
    }

    /**
     * Only a TextProgressBar is tinted, using the first configured color; for example "#FF3366"
     * parses to an ARGB int, while an unparsable string throws and is printed.
     */
    private void applyButtonColor(View view) {
        if (view == null || adInfo == null) {
            return;
        }
        try {
            if (view instanceof TextProgressBar) {
                AdStyleConfigBean adStyleConfigBean = adInfo.getAdStyleConfigBean();
                if (adStyleConfigBean == null) {
                    return;
                }
                AdStyleConfigBean.VideoPageConfig videoPageConfig = adStyleConfigBean.getVideoPageConfig();
                if (videoPageConfig == null) {
                    return;
                }
                List<String> plans = videoPageConfig.getButtonColors();
                if (plans == null || plans.isEmpty()) {
                    return;
                }
                ViewColorUtils.setColor(view, Color.parseColor(plans.get(0)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view argument is the registered view captured at registration and v is the one the event
     * came from; both refer to the same view.
     */
    private boolean handleTouch(View view, View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                interactionInfo.setDownRawX((int) event.getRawX());
                interactionInfo.setDownRawY((int) event.getRawY());
                interactionInfo.setDownX((int) event.getX());
                interactionInfo.setDownY((int) event.getY());
                interactionInfo.setClickDownTime(System.currentTimeMillis());
                // The download progress is sampled at press time so the reported interaction
                // carries the state when the gesture began.
                interactionInfo.setProgress(DownloadManager.getInstance().getProgress());
                // A registered RatingBar reports on press instead of waiting for a click.
                if (view instanceof RatingBar && interactionListener != null) {
                    interactionListener.onAdInteraction(v, interactionInfo);
                }
                break;

            case MotionEvent.ACTION_UP:
                interactionInfo.setUpRawX((int) event.getRawX());
                interactionInfo.setUpRawY((int) event.getRawY());
                interactionInfo.setUpX((int) event.getX());
                interactionInfo.setUpY((int) event.getY());
                interactionInfo.setClickUpTime(System.currentTimeMillis());
                break;

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so normal click handling still follows.
        return false;
    }

    /**
     * Implemented by the ad owner; it receives the touched view and the shared interaction data,
     * which later gestures overwrite.
     */
    public interface InteractionListener {
        void onAdInteraction(View view, AdInteractionInfo ai);
    }
}
