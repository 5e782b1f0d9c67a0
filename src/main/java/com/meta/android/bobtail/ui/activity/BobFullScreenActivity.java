/*
 * Player screen for full-screen video ads, built on BaseAdActivity. bindAd fetches the
 * FullScreenVideoImpl for the position and turns the configured skip delay for the ad's media type
 * into milliseconds. createTopView inflates the sound, countdown and feedback controls. onProgress
 * refreshes the countdown and, once playback reaches skipTime, enables skipping and reports the
 * first appearance of the skip control. Listener lookups go through fullScreenAd on every call, so
 * they return null when no matching ad was bound, and releaseListeners clears them on the ad.
 */
package com.meta.android.bobtail.ui.activity;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.track.player.SoundStateListener;
import com.meta.android.bobtail.ad.interaction.BaseAdActivity;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.manager.core.fullscreen.FullScreenVideoImpl;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;

public class BobFullScreenActivity extends BaseAdActivity {

    private TextView feedbackView;
    private ImageView soundView;
    private TextView countDownView;
    /**
     * Null when AdManager's ad for the position is missing or is not a FullScreenVideoImpl.
     */
    public FullScreenVideoImpl fullScreenAd;

    /**
     * Playback time in milliseconds after which skipping is allowed; it stays 0 if adBean is null
     * at bind time, and then the first progress update already allows skipping.
     */
    private int skipTime;
    /**
     * Makes the skip-shown callback and report happen only once.
     */
    private boolean skipShown;
    /**
     * Set by onProgress once skipTime is reached and cleared by onVideoComplete; onSkipClick
     * ignores taps while it is false.
     */
    private boolean skippable;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View createTopView() {

        final View ad = LayoutInflater.from(this).inflate(R.layout.view_fs_video_top_layout, null);

        soundView = ad.findViewById(R.id.soundIv);
        countDownView = ad.findViewById(R.id.countDownTv);
        feedbackView = ad.findViewById(R.id.feedbackTv);

        // The initial icon follows the inherited mute state.
        soundView.setImageResource(
                isMuted ? R.drawable.bobtail_sound_off : R.drawable.bobtail_sound_on);

        feedbackView.setOnClickListener(v -> onFeedbackClick(v));
        soundView.setOnClickListener(new ZenleLor(this, 0));

        countDownView.setOnClickListener(v -> onSkipClick(v));
        // The feedback entry is hidden unless AdConfigManager.isFeedbackShown(0) returns true.
        if (!AdConfigManager.getInstance().isFeedbackShown(0)) {
            feedbackView.setVisibility(View.GONE);
        }
        return ad;
    }

    private void onFeedbackClick(View v) {
        showFeedback(false, false);
    }

    /**
     * Toggles mute, notifies the player's sound listener and swaps the icon. Mute and unmute are
     * each reported at most once while the inherited flag stays set, with the current position
     * stamped on the shared click info first.
     */
    void onSoundClick(View v) {
        isMuted = !isMuted;
        final SoundStateListener listener = soundStateListener;
        if (listener != null) {
            listener.onSoundStateChanged(isMuted);
        }
        if (isMuted) {
            soundView.setImageResource(R.drawable.bobtail_sound_off);
            if (!muteReported) {
                muteReported = true;
                getClickInfo().setProgress(currentPosition);
                // 上报声音关闭事件
                AdEventReporter.reportMute(adBean);
            }
        } else {
            soundView.setImageResource(R.drawable.bobtail_sound_on);
            if (!unmuteReported) {
                unmuteReported = true;
                getClickInfo().setProgress(currentPosition);
                // 上报声音开启事件
                AdEventReporter.reportUnmute(adBean);
            }
        }
    }

    /**
     * Order: app callback, skip report carrying the current playback position, then skipVideo.
     */
    private void onSkipClick(View v) {
        if (!skippable) {
            return;
        }
        // 跳过广告
        if (getVideoInteractionListener() != null) {
            getVideoInteractionListener().onClickSkip();
        }
        getClickInfo().setProgress(soundStateListener.getCurrentPosition());
        // 上报点击跳过
        AdEventReporter.reportClickFsSkip(adBean, getClickInfo());
        skipVideo();
    }

    @Override
    public void onProgress(int currentTime, int allTime) {
        // Rounds the remaining milliseconds to the nearest second: with allTime 30000 and
        // currentTime 12300, 17700 / 1000 + 0.5 = 18.2, which truncates to 18.
        int remainTime = (int) (((allTime - currentTime) / 1000F) + 0.5f);
        String remainTimeText = String.format(getString(R.string.lbl_count_down_text), remainTime);
        // With a 5-second config, skipTime is 5000, so from the first update at or after 5000 ms
        // the skip wording replaces the plain countdown.
        if (currentTime >= skipTime) {
            remainTimeText = String.format(getString(R.string.lbl_skip_count_down_text), remainTime);
            if (!skipShown) {
                // 显示跳过事件
                if (getVideoInteractionListener() != null) {
                    getVideoInteractionListener().onShowSkip();
                }
                getClickInfo().setProgress(currentTime);
                // 上报跳过展示
                AdEventReporter.reportShowFsSkip(adBean, getClickInfo());
                skipShown = true;
            }
            skippable = true;
        }
        countDownView.setText(remainTimeText);
    }

    @Override
    public void onVideoComplete() {
        // Skipping is turned off after playback ends; INVISIBLE hides the countdown but keeps its
        // layout space.
        skippable = false;
        countDownView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindAd(String positionId) {
        IBaseAdInfo ad = AdManager.getInstance().getAd(positionId);
        if (ad instanceof FullScreenVideoImpl) {
            this.fullScreenAd = (FullScreenVideoImpl) ad;
        }
        initSkipTime();
    }


    private void initSkipTime() {
        if (adBean == null) {
            return;
        }
        // Config gives seconds and the field holds milliseconds: a value of 5 becomes 5000.
        skipTime =
                AdConfigManager.getInstance().getSkipAdTime(adBean.getMediaType()) * 1000;
        Logger2.getInstance().log("skipTime======>" + skipTime);
    }

    @Override
    public ApkDownloadListener getDownloadListener() {
        FullScreenVideoImpl ad = this.fullScreenAd;
        if (ad != null) {
            return ad.getApkDownloadListener();
        }
        return null;
    }

    @Override
    public IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener getVideoInteractionListener() {
        FullScreenVideoImpl ad = this.fullScreenAd;
        if (ad != null) {
            return ad.getInteractionListener();
        }
        return null;
    }

    /**
     * Nothing happens for this ad type when the reward callback fires.
     */
    @Override
    public void onRewardArrived() {
    }

    @Override
    public void releaseListeners() {
        FullScreenVideoImpl ad = this.fullScreenAd;
        if (ad != null) {
            ad.setInteractionListener(null);
            ad.setApkDownLoadListener((ApkDownloadListener) null);
        }
    }
}
