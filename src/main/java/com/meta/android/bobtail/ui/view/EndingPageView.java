/*
 * Builds the end-of-video ad page inside this LinearLayout. bind reads a numeric page style from
 * the ad's style config, inflates the matching layout, fills in the icon, title, intro, rating and
 * comment count, and then applies per-style colours, button texts and sizes. The touch listener
 * records touch coordinates and times into one shared interaction object, and each click hands
 * that object to an EndingPageListener. startEntryAnimation slides the page in, starts the style's
 * attention animation, lets download progress through, and schedules the close button. All scale,
 * pulse and rotate helpers share one animator field, so starting one ends whichever was running.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.meta.android.bobtail.R;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.ad.controller.AdTextProvider;
import com.meta.android.bobtail.ad.controller.AdRatingProvider;
import com.meta.android.bobtail.util.DensityUtils;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.util.ViewColorUtils;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.bean.base.AdStyleConfigBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.download.core.DownloadManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EndingPageView extends LinearLayout {

    private ImageView closeView;
    private LinearLayout contentLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView introView;
    private RatingBar ratingBar;
    private TextView commentsView;
    private TextProgressBar progressBar;
    private Button detailButton;
    private TextView getNowView;
    private AdBean adBean;
    /**
     * Filled by collectClickableViews on bind; may contain nulls for ids the inflated layout
     * lacks, which setupClickables skips.
     */
    private final List<View> clickableViews = new ArrayList<>();
    /**
     * Stays false until the entry slide starts; onDownloadProgress drops every update before then.
     */
    private boolean progressReady = false;
    /**
     * One instance is reused for every touch: ACTION_DOWN and ACTION_UP overwrite its fields, and
     * the same object goes to the listener on each click.
     */
    private final AdInteractionInfo interactionInfo = new AdInteractionInfo();
    private AdTextProvider textProvider;
    private EndingPageListener listener;
    /**
     * Shared by the pulse, scale and rotate helpers and ended by stopAnimationForPage; the entry
     * slide uses a separate local animator.
     */
    private ObjectAnimator animator;
    /**
     * Last view passed to onViewClick; swapProgressDrawable uses it to pick where the replacement
     * progress drawable comes from.
     */
    private View currentView;

    private AdStyleConfigBean styleConfig;
    /**
     * Defaults to 0 when the bean has no style config; it selects the layout, styling, button
     * texts and animation.
     */
    private int pageStyle = 0;

    /**
     * Loaded once from a resource and then reset and reused on later starts.
     */
    private Animation thumbAnimation;

    /**
     * 替换前的进度条
     **/
    private Drawable savedProgressDrawable;
    /**
     * 替换前的背景
     **/
    private Drawable savedBackground;
    /**
     * 是否替换过
     **/
    private boolean drawableSwapped = false;

    public EndingPageView(Context context) {
        super(context);
    }

    public EndingPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EndingPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * textProvider is used without a null check, so it must be non-null. pageStyle has to be read
     * before inflateLayout because it picks the layout. Every view field is assigned only by that
     * inflation.
     */
    public void bind(AdBean bean, AdTextProvider textProvider, AdRatingProvider ratingProvider, EndingPageListener listener) {
        if (bean == null) {
            return;
        }
        // Without a style config, pageStyle keeps its current value (0 on a new view), and
        // updateLayoutForStyle returns early, leaving the generic texts set below.
        AdStyleConfigBean styleConfig = bean.getAdStyleConfigBean();
        this.styleConfig = styleConfig;
        if (styleConfig != null) {
            pageStyle = styleConfig.getEndPageConfig().getStyle();
        }
        inflateLayout(pageStyle);
        this.adBean = bean;
        this.textProvider = textProvider;
        this.listener = listener;
        // Generic state text; updateLayoutForStyle later replaces it with the configured button
        // text for known styles.
        progressBar.setStateText(textProvider.getStatusText(getContext()), 0);
        progressBar.setTextDimenSp(18);

        // The close view was hidden by inflateLayout and only appears through showCloseButton
        // after the entry slide.
        closeView.setOnClickListener(v -> notifyClose(v));
        // Runs after adBean is assigned because the fallback clickable map comes from the bean.
        setupClickables();

        // Without a rating provider, the rating bar and comment text keep the layout's defaults.
        if (ratingProvider != null) {
            ratingBar.setRating(ratingProvider.getRating());
            String countFormat = getResources().getString(R.string.bobtail_comment_count);
            commentsView.setText(String.format(Locale.getDefault(), countFormat, ratingProvider.getCommentCount()));
        }
        String icon = bean.getIcon();
        // If the extras also hold videoEndIconUrl, a second Glide load into the same ImageView
        // supersedes this one.
        Glide.with(this).load(icon).into(iconView);
        titleView.setText(StringUtils.toDisplayText(bean.getTitle()));
        introView.setText(StringUtils.toDisplayText(bean.getIntro()));
        String videoEndIconUrl = (String) bean.getDspExtra().getExtra().get("videoEndIconUrl");
        if (!TextUtils.isEmpty(videoEndIconUrl)) {
            Glide.with(this).load(videoEndIconUrl).into(iconView);
        }

        String videoDesc = (String) bean.getDspExtra().getExtra().get("videoEndDesc");
        if (!TextUtils.isEmpty(videoDesc)) {
            introView.setText(videoDesc);
        }
        // Applied last so per-style values win over the generic ones above; for example, style 11
        // replaces the title with the app name.
        updateLayoutForStyle(pageStyle);
    }

    /**
     * 更新布局
     */
    private void updateLayoutForStyle(int pageStyle) {
        // Any exception thrown while styling is caught and printed, so the page stays shown with
        // whatever styling was applied before the failure.
        try {
            if (styleConfig == null) {
                return;
            }
            // inflateLayout already assigned these; the lookups only run for fields still null,
            // which happens when the layout has no such id.
            if (detailButton == null) {
                detailButton = findViewById(R.id.detailBtn);
            }
            if (titleView == null) {
                titleView = findViewById(R.id.titleTv);
            }
            if (contentLayout == null) {
                contentLayout = findViewById(R.id.contentLayout);
            }
            if (introView == null) {
                introView = findViewById(R.id.introTv);
            }
            if (commentsView == null) {
                commentsView = findViewById(R.id.commentsTv);
            }
            if (progressBar == null) {
                progressBar = findViewById(R.id.bobtail_end_page_text_progress_bar);
            }
            // Styles whose layout shows a detail button (3, 4, 6, 8, 11) give button text and
            // colour 0 to that button and index 1 to the progress bar. Single-button styles give
            // index 0 to the progress bar.
            if (pageStyle == 0) {
                detailButton.setVisibility(GONE);
                contentLayout.setBackgroundColor(Color.parseColor("#E6E6E6E6"));
                setBackgroundColor(Color.parseColor("#CC404040"));

                introView.setTextColor(Color.parseColor("#FF666666"));
                commentsView.setTextColor(Color.parseColor("#FF666666"));
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 1) {
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                // Style 1 shows the detailed intro text in the download-count view instead of a
                // count.
                TextView downloadCountTv = findViewById(R.id.bobtail_txt_download_count);
                if (downloadCountTv != null) {
                    downloadCountTv.setText(StringUtils.toDisplayText(styleConfig.getDetailedIntro()));
                }
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 2) {
                titleView.setVisibility(GONE);
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
                introView.setTextColor(Color.WHITE);
                commentsView.setTextColor(Color.WHITE);
                setBackgroundResource(R.color.bobtail_end_page_bg_style_v2);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 3) {
                // Both the detail button and the progress bar get this width so they line up; at a
                // density of 2.0, applyDimension gives 130 × 2 = 260 px.
                int buttonDp = 130; //按钮的宽度 单位dp
                int buttonPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonDp, getResources().getDisplayMetrics());  //将dp转为px
                ViewGroup.LayoutParams layoutParams = detailButton.getLayoutParams();
                layoutParams.width = buttonPx;
                detailButton.setLayoutParams(layoutParams);
                detailButton.setVisibility(VISIBLE);
                detailButton.setText(getButtonText(0));
                contentLayout.setBackgroundColor(Color.TRANSPARENT);
                introView.setTextColor(Color.WHITE);
                commentsView.setTextColor(Color.WHITE);
                titleView.setVisibility(VISIBLE);
                setBackgroundResource(R.color.bobtail_end_page_bg_style_v2);
                layoutParams = progressBar.getLayoutParams();
                layoutParams.width = buttonPx;
                progressBar.setLayoutParams(layoutParams);
                Drawable drawable;
                int bobtail_app_progress_oval_blue = R.drawable.bobtail_app_progress_oval_blue;
                // Uses Context.getDrawable above API 22 and the older Resources.getDrawable
                // otherwise.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    drawable = getContext().getDrawable(bobtail_app_progress_oval_blue);
                } else {
                    drawable = getResources().getDrawable(bobtail_app_progress_oval_blue);
                }
                // Style 3 swaps in its own progress drawable before applyBackgroundColor tints it
                // with colour 1.
                progressBar.setProgressDrawable(drawable);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                applyBackgroundColor(detailButton, 0);
                applyBackgroundColor(progressBar, 1);
            } else if (pageStyle == 4) {
                progressBar.setTextDimenSp(14);
                detailButton.setText(getButtonText(0));
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                applyBackgroundColor(detailButton, 0);
                applyBackgroundColor(progressBar, 1);
            } else if (pageStyle == 5) {
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 6) {
                detailButton.setText(getButtonText(0));
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                applyBackgroundColor(detailButton, 0);
                applyBackgroundColor(progressBar, 1);
            } else if (pageStyle == 7) {
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 8) {
                detailButton.setText(getButtonText(0));
                progressBar.setTextDimenSp(14);
                TextView downloadCountTv = findViewById(R.id.bobtail_txt_download_count);
                // Fills the string resource's placeholder with the configured download number;
                // skipped when the view or the end page config is absent.
                if (downloadCountTv != null && styleConfig.getEndPageConfig() != null) {
                    downloadCountTv.setText(String.format(getResources().getString(R.string.bobtail_down_load_num), styleConfig.getDownloadNum()));
                }
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                applyBackgroundColor(detailButton, 0);
                applyBackgroundColor(progressBar, 1);
            } else if (pageStyle == 9) {
                TextView downloadCountTv = findViewById(R.id.bobtail_txt_download_count);
                if (downloadCountTv != null && styleConfig.getEndPageConfig() != null) {
                    downloadCountTv.setText(String.format(getResources().getString(R.string.bobtail_down_load_num), styleConfig.getDownloadNum()));
                }
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 10) {
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                TextView downloadCountTv = findViewById(R.id.bobtail_txt_download_count);
                if (downloadCountTv != null && styleConfig.getEndPageConfig() != null) {
                    downloadCountTv.setText(String.format(getResources().getString(R.string.bobtail_down_load_num), styleConfig.getDownloadNum()));
                }
                applyBackgroundColor(progressBar, 0);
            } else if (pageStyle == 11) {
                TextView downloadCountTv = findViewById(R.id.bobtail_txt_download_count);
                if (downloadCountTv != null && styleConfig.getEndPageConfig() != null) {
                    downloadCountTv.setText(String.format(getResources().getString(R.string.bobtail_down_load_num), styleConfig.getDownloadNum()));
                }
                detailButton.setText(getButtonText(0));
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                // Shows the app name when app info exists, otherwise the ad title.
                titleView.setText(adBean.getAdAppInfoBean() != null ? adBean.getAdAppInfoBean().getAppName() : adBean.getTitle());
                applyBackgroundColor(detailButton, 0);
                applyBackgroundColor(progressBar, 1);
            } else if (pageStyle == 12) {
                progressBar.setTextDimenSp(14);
                progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                applyBackgroundColor(progressBar, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 背景色
     *
     * @param index 0 第一个颜色 1 第二个颜色
     */
    private void applyBackgroundColor(View view, int index) {
        // Colours come from the video page config's button colour list, not the end page config.
        // If the list has one entry, index 1 is skipped and the view keeps its own colour. A
        // malformed colour string makes Color.parseColor throw, which is caught and printed.
        if (view == null || adBean == null) {
            return;
        }
        try {
            AdStyleConfigBean configBean = adBean.getAdStyleConfigBean();
            if (configBean == null) {
                return;
            }
            if (configBean.getVideoPageConfig() == null) {
                return;
            }
            List<String> colorList = configBean.getVideoPageConfig().getButtonColors();
            if (colorList != null && colorList.size() > index) {
                ViewColorUtils.setColor(view, Color.parseColor(colorList.get(index)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClickables() {
        // The global per-style config wins. The bean's map is used only when that config returns
        // null, so an empty global map leaves just the three fixed views clickable.
        Map<String, Boolean> value = AdConfigManager.getInstance().getEndPageClickableViews(pageStyle);
        if (value == null) {
            value = adBean.getEndingClickableView().getClickableMap();
        }
        collectClickableViews(value);

        // Nulls come from ids missing in the current layout.
        for (View view : clickableViews) {
            if (view == null) {
                continue;
            }
            bindClickListeners(view);
        }
    }


    private void collectClickableViews(Map<String, Boolean> clickableMap) {
        if (clickableMap != null) {
            for (Map.Entry<String, Boolean> entry : clickableMap.entrySet()) {
                String key = entry.getKey();
                boolean enabled = entry.getValue();
                // Only entries mapped to true become clickable.
                if (enabled) {
                    try {
                        // 按资源名查找 id
                        Field field = R.id.class.getField(key);
                        int resId = field.getInt(null);
                        View resolved = findViewById(resId);
                        // Added even when findViewById returns null, because the id may not exist
                        // in this style's layout.
                        clickableViews.add(resolved);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Always add progress bar and buttons
        clickableViews.add(findViewById(R.id.bobtail_end_page_text_progress_bar));
        // If the map also names one of these three views, it appears twice; binding it again just
        // replaces the same listeners.
        clickableViews.add(findViewById(R.id.detailBtn));
        clickableViews.add(findViewById(R.id.end_page_get_now));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindClickListeners(final View target) {
        // The touch handler returns false, so the view's own handling still runs. ACTION_UP
        // coordinates are recorded before the click listener fires.
        target.setOnTouchListener((v, event) -> EndingPageView.this.onTouch(target, v, event));
        target.setOnClickListener(v -> onViewClick(v));
    }

    /**
     * 隐藏 thumb direct
     */
    private void hideThumbDirect() {
        // Only some layouts have the thumb view, so it may be absent; clearing the animation first
        // stops it before hiding.
        View thumb = findViewById(R.id.bobtail_end_page_thumb_direct);
        if (thumb != null) {
            thumb.clearAnimation();
            thumb.setVisibility(GONE);
        }
    }

    private void startThumbAnimation(View thumb) {
        // Cancelling a started animation and resetting it makes the next startAnimation play from
        // the beginning.
        if (thumbAnimation != null) {
            if (thumbAnimation.hasStarted()) {
                thumbAnimation.cancel();
            }
            thumbAnimation.reset();
        } else {
            thumbAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bobtail_thumb_direct_scale);
            AccelerateInterpolator interpolator = new AccelerateInterpolator();
            thumbAnimation.setInterpolator(interpolator);
        }
        thumb.startAnimation(thumbAnimation);
    }

    /**
     * Returns "" when there is no style config or the list is too short; with texts ["A"], index 1
     * gives "".
     */
    private String getButtonText(int index) {
        if (styleConfig == null) {
            return "";
        }
        List<String> textList = styleConfig.getEndPageConfig().getButtonTexts();
        if (textList == null || textList.size() <= index) {
            return "";
        }
        return textList.get(index);
    }

    /**
     * 播放缩放动画
     */
    private void startScaleAnimation(View targetView, float scale, long duration) {
        // Scales both axes 1 → scale → 1, with the values evenly spaced over the duration, and
        // repeats forever. With 1.2 and 1500 ms, it peaks at 1.2 at 750 ms.
        if (targetView == null) return;
        PropertyValuesHolder pivotX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, scale, 1f);
        PropertyValuesHolder pivotY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, scale, 1f);
        // end() jumps to the final value of 1, so the previous target returns to rest before the
        // new animation starts.
        if (animator != null) {
            animator.end();
            animator = null;
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(targetView, pivotX, pivotY);
        animator.setDuration(duration);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }


    /**
     * 展示动画
     */
    private void startPulseAnimation(View targetView, float animationStartScale, float animationEndScale, long duration) {
        // Scales to animationEndScale at 5%, back to 1 at 15%, then dips to animationStartScale at
        // 25, 45, 65 and 85% with rests between. With 0.9, 1.3 and 2000 ms, it reaches 1.3 at 100
        // ms, returns to 1 at 300 ms, and dips to 0.9 at 500, 900, 1300 and 1700 ms.
        if (targetView == null) return;
        PropertyValuesHolder pivotX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.05f, animationEndScale),
                Keyframe.ofFloat(0.15f, 1f),
                Keyframe.ofFloat(0.25f, animationStartScale),
                Keyframe.ofFloat(0.35f, 1f),
                Keyframe.ofFloat(0.45f, animationStartScale),
                Keyframe.ofFloat(0.55f, 1f),
                Keyframe.ofFloat(0.65f, animationStartScale),
                Keyframe.ofFloat(0.75f, 1f),
                Keyframe.ofFloat(0.85f, animationStartScale),
                Keyframe.ofFloat(0.95f, 1f)
        );
        PropertyValuesHolder pivotY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.05f, animationEndScale),
                Keyframe.ofFloat(0.15f, 1f),
                Keyframe.ofFloat(0.25f, animationStartScale),
                Keyframe.ofFloat(0.35f, 1f),
                Keyframe.ofFloat(0.45f, animationStartScale),
                Keyframe.ofFloat(0.55f, 1f),
                Keyframe.ofFloat(0.65f, animationStartScale),
                Keyframe.ofFloat(0.75f, 1f),
                Keyframe.ofFloat(0.85f, animationStartScale),
                Keyframe.ofFloat(0.95f, 1f)
        );
        if (animator != null) {
            animator.end();
            animator = null;
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(targetView, pivotX, pivotY);
        if (animator != null) {
            animator.setDuration(duration);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    /**
     * 播放旋转动画 {@link #animator}
     */
    private void startRotateAnimation(View targetView) {
        // Wobbles ±8 degrees every 100 ms in the first half of each linear 1 s cycle and stays at
        // 0 for the second half.
        if (targetView == null) return;
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0.0f, 0),
                Keyframe.ofFloat(0.1f, 8),
                Keyframe.ofFloat(0.2f, -8),
                Keyframe.ofFloat(0.3f, 8),
                Keyframe.ofFloat(0.4f, -8),
                Keyframe.ofFloat(0.5f, -0.0f),
                Keyframe.ofFloat(0.6f, -0.0f),
                Keyframe.ofFloat(0.7f, -0.0f),
                Keyframe.ofFloat(0.8f, 0),
                Keyframe.ofFloat(0.9f, -0.0f),
                Keyframe.ofFloat(1f, 0)
        );
        if (animator != null) {
            animator.end();
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(targetView, rotation);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /**
     * Raw coordinates are screen-relative and the others view-relative. The download progress is
     * captured at press time for the listener.
     */
    private boolean onTouch(View clickView, View touchView, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interactionInfo.setDownRawX((int) event.getRawX());
                interactionInfo.setDownRawY((int) event.getRawY());
                interactionInfo.setDownX((int) event.getX());
                interactionInfo.setDownY((int) event.getY());
                interactionInfo.setClickDownTime(System.currentTimeMillis());
                interactionInfo.setProgress(DownloadManager.getInstance().getProgress());
                // A RatingBar is reported to the listener on ACTION_DOWN with clickFrom 0; this
                // path does not stop animations or set currentView.
                if (clickView instanceof RatingBar) {
                    listener.onClick(touchView, interactionInfo, 0);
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
        // Not consuming the event lets the view's click handling still run.
        return false;
    }

    /**
     * Stops the page animation and records the clicked view before notifying the listener, so a
     * later download swap knows which button started it.
     */
    private void onViewClick(View clickView) {
        if (listener != null) {
            stopAnimationForPage();
            currentView = clickView;
            int clickFrom;
            // clickFrom is 1 only when the progress bar is clicked and the extras carry a
            // non-empty videoEndButtonUrl; every other click sends 0.
            if (clickView.getId() == R.id.bobtail_end_page_text_progress_bar && adBean != null
                    && !TextUtils.isEmpty((String) adBean.getDspExtra().getExtra().get("videoEndButtonUrl"))) {
                clickFrom = 1;
            } else {
                clickFrom = 0;
            }
            listener.onClick(clickView, interactionInfo, clickFrom);
        }
    }

    /**
     * Style 10 animates the thumb view instead of the animator. Styles 3, 4, 6, 8 and 11 have no
     * branch here, and chooseAnimation starts nothing for them either.
     */
    private void stopAnimationForPage() {
        if (pageStyle == 0) {
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
        } else if (pageStyle == 10) {
            hideThumbDirect();
        } else if (pageStyle == 1 || pageStyle == 9 || pageStyle == 12 || pageStyle == 2 || pageStyle == 7 || pageStyle == 5) {
            if (animator != null && animator.isRunning()) {
                animator.end();
            }
        }
    }

    private int layoutForStyle(int pageStyle) {
        int layoutId;
        // Styles 0, 2 and 3 share one layout and differ only through updateLayoutForStyle; unknown
        // styles also get this layout but no styling.
        if (pageStyle == 0 || pageStyle == 2 || pageStyle == 3) {
            layoutId = R.layout.bobtail_ending_page;
        } else if (pageStyle == 1) {
            layoutId = R.layout.bobtail_ending_page_01;
        } else if (pageStyle == 4) {
            layoutId = R.layout.bobtail_ending_page_04;
        } else if (pageStyle == 5) {
            layoutId = R.layout.bobtail_ending_page_05;
        } else if (pageStyle == 6) {
            layoutId = R.layout.bobtail_ending_page_06;
        } else if (pageStyle == 7) {
            layoutId = R.layout.bobtail_ending_page_07;
        } else if (pageStyle == 8) {
            layoutId = R.layout.bobtail_ending_page_08;
        } else if (pageStyle == 9) {
            layoutId = R.layout.bobtail_ending_page_09;
        } else if (pageStyle == 10) {
            layoutId = R.layout.bobtail_ending_page_10;
        } else if (pageStyle == 11) {
            layoutId = R.layout.bobtail_ending_page_11;
        } else if (pageStyle == 12) {
            layoutId = R.layout.bobtail_ending_page_12;
        } else {
            layoutId = R.layout.bobtail_ending_page;
        }
        return layoutId;
    }

    private void inflateLayout(int pageStyle) {
        // Inflates into this view. Views absent from the chosen layout stay null, except closeIv
        // and end_page_get_now, which are used unchecked and so must be in each layout.
        inflate(getContext(), layoutForStyle(pageStyle), this);
        closeView = findViewById(R.id.closeIv);
        contentLayout = findViewById(R.id.contentLayout);
        iconView = findViewById(R.id.iconIv);
        titleView = findViewById(R.id.titleTv);
        introView = findViewById(R.id.introTv);
        ratingBar = findViewById(R.id.ratingBar);
        commentsView = findViewById(R.id.commentsTv);
        progressBar = findViewById(R.id.bobtail_end_page_text_progress_bar);
        detailButton = findViewById(R.id.detailBtn);
        getNowView = findViewById(R.id.end_page_get_now);
        closeView.setVisibility(GONE);
        // A non-empty global text overrides the layout's default get-now text.
        String getNowText = AdConfigManager.getInstance().getVideoEndPageText();
        if (!TextUtils.isEmpty(getNowText)) {
            getNowView.setText(getNowText);
        }
    }

    private void scheduleDismissTimer() {
        // Converts configured seconds to milliseconds, so 3 gives 3000 ms. A zero setting falls
        // back to 2000 ms.
        int displayTime = AdConfigManager.getInstance().getCloseDelaySeconds() * 1000;
        if (displayTime == 0) {
            displayTime = 2000;
        }
        // Runs on this view's UI thread after the delay; it is counted from the end of the entry
        // slide.
        postDelayed(() -> showCloseButton(), displayTime);
    }

    private void showCloseButton() {
        if (closeView != null) {
            closeView.setVisibility(VISIBLE);
        }
    }

    private void notifyClose(View view) {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Values 0–99 fill the bar and swap in a progress drawable, while 100 and negative values only
     * change text and drawables in updateProgress. For example, 42 on style 0 sets the bar to 42,
     * swaps, and then updateProgress stops the pulse and returns.
     */
    public void onDownloadProgress(int progress) {
        if (progressBar == null || !progressReady) {
            return;
        }
        if (progress != 100 && progress >= 0) {
            progressBar.setProgress(progress);
            swapProgressDrawable();
        }
        updateProgress(progress);
    }

    /**
     * 根据下载进度更新按钮文字和动画
     */
    private void updateProgress(int progress) {
        // Every call first stops the page animation. Mid-download values leave the page still, and
        // only a negative value or 100 restarts an animation, for the styles that call
        // chooseAnimation.
        stopAnimationForPage();
        try {
            if (pageStyle == 0 || pageStyle == 2) {
                if (progress < 0) {
                    progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                    restoreDrawables();
                } else {
                    if (progress != 100) {
                        return;
                    }
                    progressBar.setStateText(getResources().getString(R.string.bobtail_install), 0);
                    restoreDrawables();
                }
                chooseAnimation(progressBar);
            } else if (pageStyle == 3 || pageStyle == 4 || pageStyle == 6 || pageStyle == 8 || pageStyle == 11) {
                if (detailButton == null) {
                    detailButton = findViewById(R.id.detailBtn);
                }
                if (progress < 0) {
                    detailButton.setVisibility(VISIBLE);
                    progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(1)), 0);
                    restoreDrawables();
                    if (detailButton != null) {
                        detailButton.setVisibility(VISIBLE);
                    }
                } else if (progress == 100) {
                    if (detailButton != null) {
                        detailButton.setVisibility(VISIBLE);
                    }
                    progressBar.setStateText(getResources().getString(R.string.bobtail_install), 0);
                    restoreDrawables();
                } else {
                    if (detailButton != null) {
                        detailButton.setVisibility(GONE);
                    }
                }
            } else if (pageStyle == 5 || pageStyle == 7 || pageStyle == 9 || pageStyle == 10 || pageStyle == 1 || pageStyle == 12) {
                if (progress < 0) {
                    progressBar.setStateText(textProvider.getStatusText(getContext(), getButtonText(0)), 0);
                } else {
                    if (progress != 100) {
                        return;
                    }
                    progressBar.setStateText(getResources().getString(R.string.bobtail_install), 0);
                }
                chooseAnimation(progressBar);
                restoreDrawables();
            } else {
                if (progress == 100) {
                    progressBar.setStateText(getResources().getString(R.string.bobtail_install), 0);
                } else if (progress < 0) {
                    progressBar.setStateText(getResources().getString(R.string.bobtail_download), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 替换进度条颜色
     */
    private void swapProgressDrawable() {
        // When the progress bar itself was clicked, its own drawable is kept. After one swap,
        // later calls do nothing until restoreDrawables clears the flag.
        if (currentView == progressBar) {
            return;
        }
        if (drawableSwapped
                || progressBar == null) {
            return;
        }
        try {
            // Saved before branching so restoreDrawables can tell which way the swap went; if
            // currentView is some other view, nothing is swapped and the flag stays false.
            savedProgressDrawable = progressBar.getProgressDrawable();
            if (currentView != null) {
                if (currentView == detailButton) {
                    Drawable drawable = detailButton.getBackground();
                    Drawable newProgressDrawable = progressBar.getProgressDrawable();
                    // Assumes a layered progress drawable. A detail-button click makes the
                    // button's background the bar's background layer and keeps the old layer 0 for
                    // restoring. Any other drawable type throws, which is caught below.
                    LayerDrawable layerDrawable = (LayerDrawable) newProgressDrawable;
                    savedBackground = layerDrawable.getDrawable(0);
                    layerDrawable.setDrawableByLayerId(android.R.id.background, drawable);
                    drawableSwapped = true;
                }
            } else {
                // With no click recorded, the drawable comes from a view with the progress bar's
                // id found through the parent view.
                View parentView = (View) getParent();
                if (parentView != null) {
                    ProgressBar targetBar = parentView.findViewById(R.id.bobtail_end_page_text_progress_bar);
                    Drawable drawable = targetBar.getProgressDrawable();
                    progressBar.setProgressDrawable(drawable);
                    drawableSwapped = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复进度条颜色
     */
    private void restoreDrawables() {
        // Undoes swapProgressDrawable and resets its state so the next download can swap again.
        try {
            if (!drawableSwapped) {
                return;
            }
            if (progressBar == null) {
                return;
            }
            LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
            // The same layer object still installed means the detail-button branch ran, so only
            // its background layer is put back; otherwise the whole saved drawable is reinstalled.
            if (layerDrawable == savedProgressDrawable && savedBackground != null) {
                layerDrawable.setDrawableByLayerId(android.R.id.background, savedBackground);
            } else if (savedProgressDrawable != null) {
                progressBar.setProgressDrawable(savedProgressDrawable);
            }
            drawableSwapped = false;
            savedProgressDrawable = null;
            savedBackground = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Style 0 pulses 0.9–1.3 over 2 s, styles 1 and 12 wobble, styles 5, 7 and 9 scale to 1.2 over
     * 1.5 s, style 10 shows the thumb, and other styles get no animation.
     */
    private void chooseAnimation(View evaluation) {
        if (pageStyle == 0) {
            startPulseAnimation(evaluation, 0.9f, 1.3f, 2000);
        } else if (pageStyle == 12
                || pageStyle == 1) {
            startRotateAnimation(evaluation);
        } else if (pageStyle == 7
                || pageStyle == 9
                || pageStyle == 5) {
            startScaleAnimation(evaluation, 1.2f, 1500);
        } else if (pageStyle == 10) {
            // 出现小手指
            View thumbDirect = findViewById(R.id.bobtail_end_page_thumb_direct);
            if (thumbDirect != null) {
                startThumbAnimation(thumbDirect);
                thumbDirect.setVisibility(VISIBLE);
            }
        }
    }

    public void startEntryAnimation() {
        // Slides from the screen's right edge to x = 0 in 500 ms; this local animator is not the
        // shared field, so stopAnimationForPage cannot end it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(EndingPageView.this, "x", DensityUtils.getScreenWidth(), 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Progress updates are accepted from the start of the slide, not its end.
                setVisibility(VISIBLE);
                chooseAnimation(progressBar);
                progressReady = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // With a zero delay setting, the close button appears about 500 + 2000 = 2500 ms
                // after the slide starts.
                scheduleDismissTimer();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that no child handled, so it does not pass through to views behind
        // the page.
        return true;
    }

    /**
     * Callbacks for this page; onClick can come from the click path or, for a RatingBar, from
     * ACTION_DOWN.
     */
    public interface EndingPageListener {
        /**
         * 点击
         *
         * @param clickFrom 1 视频落板页下载进度条, 0 其他
         */
        void onClick(View view, AdInteractionInfo interactionInfo, int clickFrom);

        /**
         * Fired only by the close view's click listener.
         */
        void onClose();
    }
}
