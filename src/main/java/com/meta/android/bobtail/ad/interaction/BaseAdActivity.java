/*
 * Runs a full-screen rewarded video ad. On creation it reads a load id from the intent, fetches
 * the ad from AdManager and binds an AdInteractionController. If the controller reports ready, it
 * builds the views, listeners and player; otherwise it finishes at once. Playback events from the
 * SoundStateListener go to the controller and to the subclass hooks. When playback completes, the
 * screen switches to a landing page, an ending page or a straight close, chosen by DSP and config
 * checks. The flags isAdClosed, feedbackShown and feedbackSubmitted decide whether the player may
 * resume after lifecycle and dialog events.
 */
package com.meta.android.bobtail.ad.interaction;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ad.controller.AdInteractionController;
import com.meta.android.bobtail.ad.controller.AdRatingProvider;
import com.meta.android.bobtail.ad.controller.AdTextProvider;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.core.player.SoundStateFactory;
import com.meta.android.bobtail.track.player.SoundStateListener;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.manager.bean.DownLoadDialogConfigBean;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.manager.core.report.AdDspChecker;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.core.dialog.AdDialogHelper;
import com.meta.android.bobtail.service.record.RewardRecordManager;
import com.meta.android.bobtail.ui.view.AppDetailDialog;
import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.android.bobtail.ui.view.EndingPageView;
import com.meta.android.bobtail.ui.view.LandingPageView;
import com.meta.android.bobtail.ui.view.SafeTextureView;
import com.meta.android.bobtail.ui.view.VideoBottomView;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频Activity
 */
public abstract class BaseAdActivity extends Activity {

    /**
     * Log tag passed to every Logger2 call in this class.
     */
    private static final String TAG = "a";
    private boolean finishRequested;
    /**
     * Filled from the "is_mute" entry of the intent's extraInfo map in initExtraConfig, and false
     * when that entry is absent. It is applied to the player before the data source is set.
     */
    public boolean isMuted;
    /**
     * Looked up from AdManager by adLoadId in onCreate. Methods that run after the ready branch of
     * onCreate use it without a null check.
     */
    public AdBean adBean;
    /**
     * Created only in setupPlayer, so it stays null when the controller is not ready. That is why
     * the lifecycle and dialog callbacks check it for null.
     */
    public SoundStateListener soundStateListener;
    /**
     * Comes from the intent extra "load_id". releasePlayer uses it again to drop the ad from the
     * AdManager cache.
     */
    public String adLoadId;
    /**
     * 播放视频的surface
     */
    private SafeTextureView videoView;
    private LandingPageView landingPageView;
    private EndingPageView endingPageView;
    private AlertDialog downloadDialog;
    /**
     * Created in initExtraConfig and handed to both the bottom view and the ending page.
     */
    private AdRatingProvider randomCopyProvider;
    /**
     * Built from the ad's type, download URL, package and web URL, then shared by the bottom view
     * and the ending page.
     */
    private AdTextProvider downloadHelper;
    /**
     * Created in the constructor and set to null in releasePlayer, which is why the play-state
     * callbacks check it before forwarding.
     */
    private AdInteractionController rewardController;
    /**
     * A single mutable record shared with the controller, the landing page and the event reports.
     * Touch coordinates, click id, progress and total are all written into this one instance.
     */
    private final AdInteractionInfo interactionInfo;
    /**
     * Whole seconds played, truncated from milliseconds; for example 12750 ms becomes 12. It stays
     * -1 until the first onProgress callback.
     */
    public int currentPosition = -1;
    /**
     * Mute and unmute are each reported once a screen, however often the sound is toggled.
     */
    public boolean muteReported, unmuteReported;
    /**
     * Total duration in whole seconds, updated on every progress callback.
     */
    private int videoDuration;
    /**
     * 标记是否已完成整个广告流程。
     */
    private boolean isAdClosed;
    /**
     * Holds the subclass view from createTopView, and is hidden when the end page takes over.
     */
    public FrameLayout contentContainer;
    private VideoBottomView bottomView;
    /**
     * Set once from the configuration at creation. It selects the sizing branch in adjustViewSize
     * and the black background in findViews.
     */
    public boolean isLandscape = false;
    public boolean customFlag, extraFlag;
    /**
     * True while a feedback dialog is open; onResume will not restart the player during that time.
     */
    private boolean feedbackShown;
    /**
     * Once true, later close requests only show a toast, and closing the ending page finishes
     * directly.
     */
    private boolean feedbackSubmitted;
    /**
     * Guards reportLandingShow so it fires once per activity, even if the landing page starts
     * loading several times.
     */
    private boolean isLandingOpened;

    /**
     * The interaction record and controller are created before onCreate, because setupController
     * binds them before any view exists.
     */
    public BaseAdActivity() {
        interactionInfo = new AdInteractionInfo();
        rewardController = new AdInteractionController();
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, which is called a few
        // lines below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Locks the orientation to whatever the device is in at launch; isLandscape is derived
        // here before any view sizing.
        applyScreenOrientation();
        hideSystemUi();
        setContentView(R.layout.bobtail_activity_reward_video);
        AdInteractionInfo interactionInfo = getClickInfo();
        findViewById(R.id.videoAd).post(() -> {
            interactionInfo.setAdViewWidth(findViewById(R.id.videoAd).getWidth());
            getClickInfo().setAdViewHeight(findViewById(R.id.videoAd).getHeight());
        });

        // bindAd is called even when AdManager returned no ad for this id.
        adLoadId = getIntent().getStringExtra("load_id");
        adBean = AdManager.getInstance().getAdBean(adLoadId);
        bindAd(adLoadId);
        // The controller has to be bound to the ad before isRewardReady, because readiness is read
        // from the controller.
        setupController();
        // When not ready, finish runs with isAdClosed still false, so the subclass interaction
        // listener gets no onAdClose.
        if (isRewardReady()) {
            AdInteractionInfo info = getClickInfo();
            info.setClickId(adBean.getClickid());
            downloadHelper = new AdTextProvider(
                    adBean.getType(),
                    adBean.getDownloadUrl(),
                    adBean.getDownloadPkg(),
                    adBean.getWebUrl());
            // The order matters. initExtraConfig sets isMuted and the rating provider. findViews
            // assigns the view fields that setupListeners and setupPlayer then dereference, and
            // setupPlayer needs videoView to exist.
            initExtraConfig();
            findViews();
            setupListeners();
            setupPlayer();
        } else {
            finish();
        }
    }

    /**
     * 应用屏幕方向配置
     */
    private void applyScreenOrientation() {
        // Only the orientation at creation counts; onConfigurationChanged below does not change
        // the lock or isLandscape.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            isLandscape = true;
            Logger2.getInstance().log(TAG, "orientation: ", "SCREEN_ORIENTATION_LANDSCAPE");
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Logger2.getInstance().log(TAG, "orientation: ", "SCREEN_ORIENTATION_PORTRAIT");
            isLandscape = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the screen awake only while this activity is in the foreground; onPause clears the
        // flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Resumes only when the player exists, is not already playing, the ad has not completed
        // and no feedback dialog is open.
        if (soundStateListener != null && !soundStateListener.isPlaying() && !isAdClosed && !feedbackShown) {
            soundStateListener.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (soundStateListener != null && soundStateListener.isPlaying()) {
            soundStateListener.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key first walks back through the landing page's web history while it is
        // showing.
        if (landingPageView != null && landingPageView.isShowing() && landingPageView.canGoBack()) {
            Logger2.getInstance().log(TAG, "goBack");
            landingPageView.goBack();
        } else {
            Logger2.getInstance().log(TAG, "onBackPressed");
            // Progress and total are reported in whole seconds. super.onBackPressed is never
            // called, so the back key does not close this activity.
            AdEventReporter.reportVideoExit(adBean, getClickInfo().setProgress(currentPosition).setTotal(videoDuration));
            // 播放不足5秒且未点击时才弹出反馈
            if (!rewardController.isClicked() && soundStateListener.getCurrentPosition() < 5000) {
                // With finishAfter false, the feedback dialog only pauses and then resumes the
                // video; it never closes the activity.
                showFeedback(true, false);
            }
        }
    }

    /**
     * With showReward true, the typed reward feedback dialog opens if RewardRecordManager allows
     * it for this ad id; otherwise the activity closes only when finishAfter is set. With
     * showReward false, the generic feedback dialog opens. After one submission, every later
     * request just shows a toast.
     */
    public void showFeedback(boolean showReward, boolean finishAfter) {
        if (feedbackSubmitted) {
            ToastUtils.show(this, getResources().getString(R.string.bobtail_reward_feedback_submitted));
            return;
        }
        if (showReward) {
            if (RewardRecordManager.isFeedbackAllowed(this, adBean.getId())) {
                showRewardFeedbackDialog(finishAfter);
            } else {
                if (finishAfter) {
                    finishReward();
                }
            }
        } else {
            showFeedbackDialog();
        }
    }

    /**
     * Pauses the video while the generic feedback dialog is up. Both dismissal and a chosen reason
     * clear feedbackShown and resume playback unless the ad has completed.
     */
    private void showFeedbackDialog() {
        Logger2.getInstance().log(TAG, "showFeedbackDialog");
        AdDialogHelper.showFeedbackDialog(this, new AdDialogHelper.DialogClickListener() {
            @Override
            public void onDismiss() {
                Logger2.getInstance().log(TAG, "onDismiss");
                feedbackShown = false;
                if (!isAdClosed && soundStateListener != null) {
                    soundStateListener.resume();
                }
            }

            @Override
            public void onItemClick(int which, String reason) {
                Logger2.getInstance().log(TAG, "onItemClick", which, reason);
                // The last argument is 0 here and 1 in the reward variant, which tells the two
                // dialog kinds apart in the report.
                AdEventReporter.reportFeedback(adBean, which, reason, 0);
                ToastUtils.show(BaseAdActivity.this, getResources().getString(R.string.bobtail_reward_thank_you_feedback));
                feedbackSubmitted = true;
                feedbackShown = false;
                if (!isAdClosed && soundStateListener != null) {
                    soundStateListener.resume();
                }
            }
        });
        // The pause happens after the dialog is requested, and feedbackShown is set last so
        // onResume will not restart playback while the dialog is open.
        if (!isAdClosed && soundStateListener != null) {
            soundStateListener.pause();
        }
        feedbackShown = true;
    }

    /**
     * Shows feedback dialog type 1. A chosen reason is reported, marks feedbackSubmitted and is
     * recorded against the ad id through RewardRecordManager. When finishAfter is set, both
     * dismissal and a choice end the ad via finishReward.
     */
    private void showRewardFeedbackDialog(boolean finishAfter) {
        AdDialogHelper.showTypedFeedbackDialog(1, this, new AdDialogHelper.DialogClickListener() {
            @Override
            public void onDismiss() {
                Logger2.getInstance().log(TAG, "onDismiss", finishAfter);
                feedbackShown = false;
                if (!isAdClosed && soundStateListener != null) {
                    soundStateListener.resume();
                }
                // This is how closing the ending page without a click still leads to finishReward
                // once the dialog goes away.
                if (finishAfter) {
                    finishReward();
                }
            }

            @Override
            public void onItemClick(int which, String reason) {
                Logger2.getInstance().log(TAG, "onItemClick", which, reason, finishAfter);
                AdEventReporter.reportFeedback(adBean, which, reason, 1);
                ToastUtils.show(BaseAdActivity.this, getResources().getString(R.string.bobtail_reward_thank_you_feedback));
                feedbackSubmitted = true;
                feedbackShown = false;
                if (!isAdClosed && soundStateListener != null) {
                    soundStateListener.resume();
                }
                // Recorded before finishReward so the record is stored even though the activity is
                // about to close.
                RewardRecordManager.recordFeedback(BaseAdActivity.this, adBean.getId());
                if (finishAfter) {
                    finishReward();
                }
            }
        });
        if (!isAdClosed && soundStateListener != null) {
            soundStateListener.pause();
        }
        feedbackShown = true;
    }

    private void hideSystemUi() {
        // Hides the navigation and status bars in sticky immersive mode, so they reappear only
        // briefly on a swipe.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * 初始化必要配置
     */
    private void initExtraConfig() {
        // The extra is cast to HashMap, and "is_mute" must hold a Boolean or the unboxing cast
        // fails.
        HashMap<String, Object> extraInfo = (HashMap<String, Object>) getIntent().getSerializableExtra("extraInfo");
        if (extraInfo != null && extraInfo.size() > 0) {
            if (extraInfo.get("is_mute") != null) {
                isMuted = (boolean) extraInfo.get("is_mute");
            }
        }
        Logger2.getInstance().log(TAG, "config silent", isMuted);

        // The provider is created here so the values logged below match what the bottom and ending
        // views will show.
        randomCopyProvider = new AdRatingProvider();
        Logger2.getInstance().log(TAG, "random comments", randomCopyProvider.getCommentCount());
        Logger2.getInstance().log(TAG, "random evaluation", randomCopyProvider.getRating());

    }

    private void setupPlayer() {
        // The listener is installed before setDataSource, so no playback event can arrive
        // unhandled.
        soundStateListener = SoundStateFactory.create(videoView);
        soundStateListener.setMute(isMuted);
        soundStateListener.setPlayStateListener(new SoundStateListener.PlayStateListener() {
            @Override
            public void onPlayStart(SoundStateListener soundStateListener) {
                Logger2.getInstance().log(TAG, "onPlayStart", soundStateListener);
                // Sizes the texture view to the real video dimensions, which are only known once
                // playback starts.
                adjustViewSize(videoView, soundStateListener.getVideoWidth(), soundStateListener.getVideoHeight());
                // The total stored here is in milliseconds, unlike videoDuration, which is in
                // seconds.
                interactionInfo.setTotal(soundStateListener.getDuration());
                if (rewardController != null) {
                    rewardController.getPlayStateListener().onPlayStart(soundStateListener);
                }
            }

            @Override
            public void onPlayResume(SoundStateListener soundStateListener) {
                Logger2.getInstance().log(TAG, "onPlayResume", soundStateListener);
                if (rewardController != null) {
                    rewardController.getPlayStateListener().onPlayResume(soundStateListener);
                }
            }

            @Override
            public void onPlayStop(SoundStateListener soundStateListener) {
                Logger2.getInstance().log(TAG, "onPlayStop", soundStateListener);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onPlayComplete(SoundStateListener soundStateListener) {
                Logger2.getInstance().log(TAG, "onPlayComplete", soundStateListener);
                if (rewardController != null) {
                    rewardController.getPlayStateListener().onPlayComplete(soundStateListener);
                }
                // completeAd sets isAdClosed and picks the end page; the subclass onRewardArrived
                // hook is called after that.
                completeAd();
                onRewardArrived();
            }

            @Override
            public void onPlayPause(SoundStateListener soundStateListener) {
                Logger2.getInstance().log(TAG, "onPlayPause", soundStateListener);
                if (rewardController != null) {
                    rewardController.getPlayStateListener().onPlayPause(soundStateListener);
                }
            }


            @Override
            public void onPlayError(SoundStateListener soundStateListener, int duration, int currentPosition, int errorCode, String errorMessage) {
                Logger2.getInstance().log(TAG, "onPlayError", soundStateListener, errorCode, errorMessage);
                if (rewardController != null) {
                    rewardController.getPlayStateListener().onPlayError(soundStateListener, duration, currentPosition, errorCode, errorMessage);
                }
                // On error the last played seconds are stored and the activity finishes.
                // isAdClosed is still false here, so onAdClose is not sent.
                DownloadManager.getInstance().setProgress(BaseAdActivity.this.currentPosition);
                finish();
            }

            @Override
            public void onProgress(int currentPosition, int duration) {
                // The subclass receives raw milliseconds before the conversion below.
                BaseAdActivity.this.onProgress(currentPosition, duration);
                // Integer division truncates, so 59999 ms counts as 59 seconds. The stored value
                // is what finishReward and the landing report later read back from
                // DownloadManager.
                BaseAdActivity.this.currentPosition = currentPosition / 1000;
                videoDuration = duration / 1000;
                DownloadManager.getInstance().setProgress(BaseAdActivity.this.currentPosition);
                if (rewardController != null) {
                    rewardController.onProgress(adBean, currentPosition, duration);
                }
            }
        });
        // A cached local video file, when present, takes priority over the remote media URL.
        if (adBean != null) {
            String videoPath = adBean.getMediaUrl();
            if (adBean.getBaseAdExtraInfoBean().getVideoFile() != null) {
                videoPath = adBean.getBaseAdExtraInfoBean().getVideoFile().getAbsolutePath();
            }
            soundStateListener.setDataSource(videoPath);
        }
    }

    /**
     * 用于适配视频的大小长宽自适应
     */
    private void adjustViewSize(View view, int videoWidth, int videoHeight) {
        // Fits the video to the screen while keeping its aspect ratio. When either reported
        // dimension is not positive, the raw sizes are applied if height is at most width;
        // otherwise the view fills its parent.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        if (videoHeight > 0 && videoWidth > 0) {
            if (isLandscape) { // 横屏
                // Landscape fills the height and scales the width. For a 2400x1080 screen and
                // 1280x720 video: width = 1080*1280/720 = 1920, which is below 2400, so it is
                // kept.
                lp.height = height;
                // Multiplying before dividing keeps integer precision; dividing first would give
                // 1080*(1280/720) = 1080.
                lp.width = lp.height * videoWidth / videoHeight;
                if (lp.width >= width) {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            } else {
                // Portrait fills the width and scales the height. For a 1080-wide screen and
                // 1280x720 video: height = 720*1080/1280 = 607.
                lp.width = width;
                lp.height = videoHeight * lp.width / videoWidth;
                if (lp.height >= height) {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }
            }

        } else if (videoHeight <= videoWidth) {
            lp.width = videoWidth;
            lp.height = videoHeight;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 创建激励视频view
     */
    public abstract View createTopView();

    /**
     * 播放进度监听
     *
     * @param totalTime   视频总时长
     * @param currentTime 视频当前进度
     */
    public abstract void onProgress(int currentTime, int totalTime);


    public abstract void bindAd(String loadId);

    public abstract void onVideoComplete();

    /**
     * Download progress from the controller is pushed to both the bottom bar and the ending page,
     * whichever exist.
     */
    private void updateProgress(int progress) {
        if (bottomView != null) {
            bottomView.updateProgress(progress);
        }
        if (endingPageView != null) {
            endingPageView.onDownloadProgress(progress);
        }
    }

    /**
     * onVideoComplete is reached only through completeAd, that is, after playback has finished or
     * skipVideo was called.
     */
    private void notifyAdReady() {
        onVideoComplete();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showEndPage() {
        // Direct-landing ads skip the ending page and open the web landing page. Otherwise the
        // ending page animates in if the config enables it for this media type, and the activity
        // closes when neither applies.
        if (AdDspChecker.isDirectLanding(adBean.getType(), adBean.getDspId())) {
            contentContainer.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            landingPageView.setVisibility(View.GONE);
            showLandingPage();
        } else if (AdConfigManager.getInstance().isEndPageEnabled(adBean.getMediaType())) {
            contentContainer.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
            landingPageView.setVisibility(View.GONE);
            endingPageView.startEntryAnimation();
        } else {
            finishReward();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void completeAd() {
        // isAdClosed is set first, so from here on no path resumes the video, and finish will send
        // onAdClose.
        isAdClosed = true;
        notifyAdReady();
        showEndPage();
    }

    @Override
    public void onDestroy() {
        // Releases before super.onDestroy, while the views and the controller are still reachable.
        releasePlayer();
        super.onDestroy();
    }

    private void bindClickArea(View view) {
        handleAdClick(view, interactionInfo);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void handleAdClick(View clickView, AdInteractionInfo interactionInfo) {
        // The controller's onAdClick receives the view together with the shared interaction
        // record, which holds the touch data gathered by recordTouch.
        rewardController.onAdClick(clickView, interactionInfo);
    }

    /**
     * The positive button passes false to the controller; the negative and neutral buttons below
     * both pass true.
     */
    private void onPositiveDownload(View downloadView, DialogInterface dialog, int which) {
        dialog.dismiss();
        rewardController.handleDownloadChoice(false, downloadView);
        rewardController.reportDownloadChoice(false);
    }

    /**
     * convertToDownload true confirms and starts the download through the controller; false
     * reports a cancel. The dialog is always dismissed first.
     */
    private void handleDialogClose(Dialog dialog, boolean convertToDownload) {
        dialog.dismiss();
        if (convertToDownload) {
            rewardController.onDownloadDialogConfirm();
            rewardController.startDownload();
        } else {
            rewardController.onDownloadDialogCancel();
        }
    }

    private static void dismissDialog(AlertDialog dialog) {
        dialog.dismiss();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void skipVideo() {
        completeAd();
        if (soundStateListener != null) {
            soundStateListener.stop();
        }
    }

    /**
     * Returns false so the event continues to the click listener. The down and up coordinates and
     * times are therefore stored before bindClickArea reads interactionInfo.
     */
    boolean recordTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                interactionInfo.setDownRawX((int) event.getRawX());
                interactionInfo.setDownRawY((int) event.getRawY());
                interactionInfo.setDownX((int) event.getX());
                interactionInfo.setDownY((int) event.getY());
                interactionInfo.setClickDownTime(System.currentTimeMillis());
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
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setupListeners() {
        // A click on the bottom bar goes straight to handleAdClick with the info the bottom view
        // supplies.
        bottomView.bind(adBean, downloadHelper, randomCopyProvider, (view, info) -> handleAdClick(view, info));

        endingPageView.bind(adBean, downloadHelper, randomCopyProvider, new EndingPageView.EndingPageListener() {
            @Override
            public void onClick(View v, AdInteractionInfo info, int downloadDepth) {
                rewardController.onEndingPageClick(v, info, downloadDepth);
            }

            @Override
            public void onClose() {
                // A clicked ad or an already submitted feedback closes at once; otherwise the
                // reward feedback dialog opens with finishAfter set.
                if (rewardController.isClicked() || feedbackSubmitted) {
                    finishReward();
                } else {
                    Logger2.getInstance().log(TAG, "endingPageView onClose");
                    showFeedback(true, true);
                }
            }
        });

        // Remote config keyed by the video page style takes priority, and the ad's own clickable
        // map is the fallback.
        Map<String, Boolean> clickAreaConfig = AdConfigManager.getInstance().getVideoPlayClickableViews(getVideoPageStyle());
        if (null == clickAreaConfig) {
            clickAreaConfig = adBean.getVideoPlayClickableView().getClickableMap();
        }
        // Only the "videoTextureView" key is read; a missing key or false leaves the video surface
        // without touch and click handlers.
        Boolean isTextureViewClickable = clickAreaConfig.get("videoTextureView");
        if (isTextureViewClickable != null && isTextureViewClickable) {
            videoView.setOnTouchListener(new TouchDispatchListener(this, 0));
            videoView.setOnClickListener(this::bindClickArea);
        }
    }

    /**
     * Returns style 0 when the ad, its style config or its video page config is absent.
     */
    private int getVideoPageStyle() {
        if (adBean == null || adBean.getAdStyleConfigBean() == null
                || adBean.getAdStyleConfigBean().getVideoPageConfig() == null) {
            return 0;
        }
        return adBean.getAdStyleConfigBean().getVideoPageConfig().getStyle();
    }

    private void onNeutralDownload(View downloadView, DialogInterface dialog, int which) {
        dialog.dismiss();
        rewardController.handleDownloadChoice(true, downloadView);
        rewardController.reportDownloadChoice(true);
    }

    private void onNegativeDownload(View downloadView, DialogInterface dialog, int which) {
        dialog.dismiss();
        rewardController.handleDownloadChoice(true, downloadView);
        rewardController.reportDownloadChoice(true);
    }

    /**
     * The subclass view from createTopView replaces every child of topLayout; if that container is
     * missing, the view is created but not attached.
     */
    private void findViews() {
        contentContainer = findViewById(R.id.topLayout);
        View adView = createTopView();
        if (contentContainer != null) {
            contentContainer.removeAllViews();
            contentContainer.addView(adView);
        }
        videoView = findViewById(R.id.videoTextureView);
        bottomView = findViewById(R.id.bottomLayout_container);
        landingPageView = findViewById(R.id.landingPageView);
        endingPageView = findViewById(R.id.endingPageView);
        // The black background fills the bars around a landscape video that is narrower than the
        // screen.
        if (isLandscape) {
            findViewById(R.id.videoAd).setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Closing this dialog only reports a cancel to the controller and does not start a download.
     */
    private void showAppInfoDialog() {
        AdDialogHelper.showAppDetailDialog(this, adBean.getAdAppInfoBean(), new AppDetailDialog.AppDetailListener() {
            @Override
            public void onClose(AlertDialog dialog) {
                handleDialogClose(dialog, false);
            }

            @Override
            public void onDownload(AlertDialog dialog) {
                handleDialogClose(dialog, true);
            }

            @Override
            public void onPrivacy(AlertDialog dialog) {
                showPrivacyDialog();
                rewardController.onPrivacyClick();
            }
        });
    }

    private void showPrivacyDialog() {
        // dismissDialog is passed as the close callback, so the privacy dialog only dismisses
        // itself.
        AdDialogHelper.showPrivacyDialog(this, adBean.getAdAppInfoBean().getPrivacyAgreement(), BaseAdActivity::dismissDialog);
    }

    private void showDownloadConfirm() {
        // The download prompt takes its button texts from the remote download dialog config; there
        // are no local fallbacks here, unlike showDownloadDialog.
        DownLoadDialogConfigBean config = AdConfigManager.getInstance().getDownloadDialogConfig();
        String moreText = config.getConfirmText();
        String downText = config.getCancelText();
        String closeText = config.getCloseText();
        AdDialogHelper.showAppDownloadDialog(this, adBean.getAdAppInfoBean(), adBean.getIcon(), moreText, downText, closeText, new AppDownloadDialog.AppDownloadListener() {
            @Override
            public void onDetail(Dialog dialog) {
                dialog.dismiss();
                showAppInfoDialog();
                rewardController.onDetailClick();
            }

            @Override
            public void onDownload(Dialog dialog) {
                // Download confirms and starts through handleDialogClose, and cancel reports a
                // cancel. The detail button swaps this dialog for the app info dialog.
                handleDialogClose(dialog, true);
            }


            @Override
            public void onPrivacy(Dialog dialog) {
                showPrivacyDialog();
                rewardController.onPrivacyClick();
            }

            @Override
            public void onCancel(Dialog dialog) {
                handleDialogClose(dialog, false);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showLandingPage() {
        if (!isAdClosed) {
            soundStateListener.pause();
        }
        landingPageView.bindAd(this, adBean, new LandingPageView.LandingPageListener() {
            @Override
            public void onClose() {
                // Direct-landing ads have no video to return to, so closing the landing page ends
                // the ad. Other ads slide the page out and continue the video.
                if (AdDspChecker.isDirectLanding(adBean.getType(), adBean.getDspId())) {
                    finishReward();
                } else {
                    landingPageView.slideOut();
                    if (!isAdClosed) {
                        soundStateListener.resume();
                    }
                }
            }

            @Override
            public void onPageFinished(boolean isSuccess) {

            }

            @Override
            public void onPageStarted() {
                // Only the first page start is reported, with the last progress stored in
                // DownloadManager.
                if (!isLandingOpened) {
                    isLandingOpened = true;
                    AdEventReporter.reportClickJumpSuccess(adBean, DownloadManager.getInstance().getProgress());
                }
            }
        }, getDownloadListener(), getClickInfo());
        landingPageView.slideIn();
    }

    /**
     * Marks the controller finished and reports the close with the stored progress. isAdClosed is
     * not set here, so onAdClose is sent only if completeAd ran earlier.
     */
    public void finishReward() {
        rewardController.setFinished(true);
        AdEventReporter.reportClose(adBean, getClickInfo().setProgress(DownloadManager.getInstance().getProgress()));
        finish();
    }

    public abstract ApkDownloadListener getDownloadListener();

    /**
     * 视频播放完成时回调
     */
    public abstract void onRewardArrived();

    /**
     * 视频广告交互监听
     */
    public abstract IAdInteractionListener.IVideoAdInteractionListener getVideoInteractionListener();

    private boolean isRewardReady() {
        // Readiness is decided entirely by the controller after bind in setupController.
        return rewardController.isReady();
    }

    public AdInteractionInfo getClickInfo() {
        return interactionInfo;
    }

    /**
     * The dialog is built once and then reused, and the button lambdas keep the view from the
     * first call, so later calls act on that first view. It cannot be cancelled by back or an
     * outside tap. Empty confirm or cancel texts fall back to local strings, and the neutral
     * button appears only when a close text is configured.
     */
    private void showDownloadDialog(View view) {
        if (downloadDialog == null) {
            DownLoadDialogConfigBean downLoadDialogConfigBean = AdConfigManager.getInstance().getConfirmDialogConfig();
            String confirm = downLoadDialogConfigBean.getConfirmText();
            String cancel = downLoadDialogConfigBean.getCancelText();
            String close = downLoadDialogConfigBean.getCloseText();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.bobtail_reward_confirm_download));
            builder.setCancelable(false);
            if (TextUtils.isEmpty(confirm)) {
                confirm = getResources().getString(R.string.bobtail_confirm_immediately);
            }
            if (TextUtils.isEmpty(cancel)) {
                cancel = getResources().getString(R.string.bobtail_confirm_later);
            }
            builder.setPositiveButton(confirm, (dialog, which) -> onPositiveDownload(view, dialog, which));
            builder.setNegativeButton(cancel, (dialog, which) -> onNegativeDownload(view, dialog, which));
            if (!TextUtils.isEmpty(close)) {
                builder.setNeutralButton(close, (dialog, which) -> onNeutralDownload(view, dialog, which));
            }
            downloadDialog = builder.create();
        }
        downloadDialog.show();
    }

    private void setupController() {
        // Controller callbacks route back into this activity's UI: landing page, progress, the two
        // download dialogs, toasts and closing.
        rewardController.bind(adBean, new AdInteractionController.AdInteractionCallback() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onShowLandingPage() {
                showLandingPage();
            }

            @Override
            public void onProgress(int progress) {
                updateProgress(progress);
            }

            @Override
            public void onShowAppDownloadDialog() {
                showDownloadConfirm();
            }

            @Override
            public void onToast(String msg) {
                ToastUtils.show(getApplicationContext(), msg);
            }

            @Override
            public void onClose() {
                finishAdClosed();
            }

            @Override
            public void onShowDownloadDialog(View view) {
                showDownloadDialog(view);
            }
        });
        // The subclass listeners and the shared interaction record are handed over after bind.
        // getDownloadListener is asked for again when the landing page is bound.
        rewardController.setVideoInteractionListener(getVideoInteractionListener());
        rewardController.setDownloadListener(getDownloadListener());
        rewardController.setInteractionInfo(getClickInfo());
        rewardController.setActivity(this);
    }

    private void finishAdClosed() {
        if (!finishRequested) {
            finishRequested = true;
        }
        // isAdClosed is set before finish so the overridden finish sends onAdClose.
        isAdClosed = true;
        finish();
    }

    public abstract void releaseListeners();

    private void releasePlayer() {
        // Logs the final seconds played and total. The subclass releaseListeners hook runs before
        // the player is released.
        Logger2.getInstance().log(TAG, currentPosition, videoDuration);
        releaseListeners();
        if (soundStateListener != null) {
            soundStateListener.release();
        }
        // Removes the ad from the cache and resets the shared DownloadManager progress, so the
        // next ad starts clean.
        AdManager.getInstance().removeAd(adLoadId);
        DownloadManager.getInstance().reset();
        // Controller references after this point find null, which the play-state callbacks check
        // for.
        rewardController = null;
    }

    @Override
    public void finish() {
        // onAdClose is sent only when the ad completed or the controller closed it. Finishing
        // because the ad was not ready, or because of a playback error, sends nothing.
        if (getVideoInteractionListener() != null && isAdClosed) {
            getVideoInteractionListener().onAdClose();
        }
        super.finish();
    }
}
