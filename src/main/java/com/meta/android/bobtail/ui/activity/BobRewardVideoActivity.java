/*
 * Player screen for rewarded video ads, built on BaseAdActivity. bindAd fetches the
 * RewardVideoImpl for the position. createTopView builds the sound, countdown, feedback and
 * reward-button controls, taking the button text from config when it is non-empty. trackTouch
 * records down and up coordinates and times into the shared click info, and a button click hands
 * that info to handleAdClick. onRewardArrived forwards the reward to the app's listener, and
 * releaseListeners clears both listeners on the ad. There is no skip control: the countdown only
 * shows the time left.
 */
package com.meta.android.bobtail.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.manager.core.rewardvideo.RewardVideoImpl;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;

public class BobRewardVideoActivity extends BaseAdActivity {

    private TextView feedbackView;
    private ImageView soundView;
    private TextView countDownView;
    private TextView rewardButton;
    /**
     * Null when AdManager's ad for the position is missing or is not a RewardVideoImpl.
     */
    public RewardVideoImpl rewardAd;

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public View createTopView() {

        final View ad = LayoutInflater.from(this).inflate(R.layout.view_reward_video_top_layout,
                null);

        soundView = ad.findViewById(R.id.soundIv);
        countDownView = ad.findViewById(R.id.countDownTv);
        feedbackView = ad.findViewById(R.id.feedbackTv);
        rewardButton = ad.findViewById(R.id.reward_get_now);

        // The initial icon follows the inherited mute state.
        soundView.setImageResource(
                isMuted ? R.drawable.bobtail_sound_off : R.drawable.bobtail_sound_on);

        feedbackView.setOnClickListener(v -> onFeedbackClick(v));
        soundView.setOnClickListener(v -> onSoundClick(v));
        rewardButton.setOnTouchListener(new TouchRouter(this, 0));

        // Config text replaces the layout's default label only when it is non-empty.
        String rewardGetNowTxt = AdConfigManager.getInstance().getRewardButtonText();
        if (!TextUtils.isEmpty(rewardGetNowTxt)) {
            rewardButton.setText(rewardGetNowTxt);
        }
        rewardButton.setOnClickListener(v -> onRewardClick(v));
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
     * Stores raw screen coordinates and view-relative coordinates, truncated to int, plus
     * wall-clock times for the down and up events; any other action, including move and cancel,
     * changes nothing. Returns false, leaving the event unconsumed for its caller.
     */
    boolean trackTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getClickInfo().setDownRawX((int) event.getRawX());
                getClickInfo().setDownRawY((int) event.getRawY());
                getClickInfo().setDownX((int) event.getX());
                getClickInfo().setDownY((int) event.getY());
                getClickInfo().setClickDownTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                getClickInfo().setUpRawX((int) event.getRawX());
                getClickInfo().setUpRawY((int) event.getRawY());
                getClickInfo().setUpX((int) event.getX());
                getClickInfo().setUpY((int) event.getY());
                getClickInfo().setClickUpTime(System.currentTimeMillis());
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Same toggle as in the full-screen player: the listener is notified, the icon is swapped, and
     * each direction is reported once while its inherited flag stays set, with the current
     * position saved first.
     */
    private void onSoundClick(View v) {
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
     * Passes the shared click info as it stands, with whatever down and up data was recorded on
     * it.
     */
    private void onRewardClick(View v) {
        handleAdClick(v, getClickInfo());
    }

    @Override
    public void onProgress(int currentTime, int allTime) {
        // Rounds to the nearest second, so with allTime 15000 and currentTime 14600, 0.4 + 0.5 =
        // 0.9 truncates to 0 and the last half-second shows 0.
        int remainTime = (int) (((allTime - currentTime) / 1000F) + 0.5f);
        String remainTimeText = String.format(getString(R.string.lbl_count_down_text), remainTime);
        countDownView.setText(remainTimeText);
    }

    @Override
    public void onVideoComplete() {
        // INVISIBLE hides the countdown after playback but keeps its layout space.
        countDownView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void bindAd(String positionId) {
        // Unlike the full-screen player, binding sets no skip delay.
        IBaseAdInfo ad = AdManager.getInstance().getAd(positionId);
        if (ad instanceof RewardVideoImpl) {
            this.rewardAd = (RewardVideoImpl) ad;
        }
    }


    @Override
    public ApkDownloadListener getDownloadListener() {
        RewardVideoImpl ad = this.rewardAd;
        if (ad != null) {
            return ad.getApkDownloadListener();
        }
        return null;
    }

    @Override
    public IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener getVideoInteractionListener() {
        RewardVideoImpl ad = this.rewardAd;
        if (ad != null) {
            return ad.getInteractionListener();
        }
        return null;
    }

    @Override
    public void onRewardArrived() {
        // The listener is looked up through rewardAd each time rather than cached, so nothing is
        // forwarded after releaseListeners.
        if (getVideoInteractionListener() != null) {
            getVideoInteractionListener().onVideoReward();
        }
    }

    @Override
    public void releaseListeners() {
        // Clears both listeners on the bound ad; later reads through the getters then return null.
        RewardVideoImpl ad = this.rewardAd;
        if (ad != null) {
            ad.setInteractionListener(null);
            ad.setApkDownLoadListener((ApkDownloadListener) null);
        }
    }
}
