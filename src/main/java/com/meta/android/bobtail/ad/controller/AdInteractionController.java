package com.meta.android.bobtail.ad.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener;
import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.track.player.SoundStateListener;
import com.meta.android.bobtail.util.AdActionHelper;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.ContextHolder;

/**
 * What a tap on a video ad's screen leads to, and the ad's events on the way: a web ad opens its
 * landing page; an app ad opens its installed app, installs its downloaded APK, or asks first
 * (the app dialog when the ad has app details, else a plain confirm) and then downloads it,
 * passing the progress back to the screen. Play events go to the app's interaction listener.
 */
public class AdInteractionController {

    private BaseAdBean adBean;
    private AdInteractionCallback callback;
    private IAdInteractionListener.IVideoAdInteractionListener videoListener;
    private IAdInteractionListener interactionListener;
    private ApkDownloadListener downloadListener;
    private AdInteractionInfo interactionInfo = new AdInteractionInfo();
    private Activity activity;
    private boolean clicked;
    private boolean finished;
    private boolean downloading;
    private int reportedQuarter;

    private final SoundStateListener.PlayStateListener playStateListener = new SoundStateListener.PlayStateListener() {
        @Override
        public void onPlayStart(SoundStateListener player) {
            AdEventReporter.reportShowSuccess(adBean, interactionInfo);
            if (videoListener != null) {
                videoListener.onAdShow();
            }
        }

        @Override
        public void onPlayResume(SoundStateListener player) {
            AdEventReporter.reportShowResume(adBean, interactionInfo);
        }

        @Override
        public void onPlayStop(SoundStateListener player) {
        }

        @Override
        public void onPlayComplete(SoundStateListener player) {
            AdEventReporter.reportShowComplete(adBean, interactionInfo);
            if (videoListener != null) {
                videoListener.onAdComplete();
            }
        }

        @Override
        public void onPlayPause(SoundStateListener player) {
            AdEventReporter.reportShowPause(adBean, interactionInfo);
        }

        @Override
        public void onPlayError(SoundStateListener player, int duration, int currentPosition, int errorCode, String errorMessage) {
            AdEventReporter.reportShowFail(adBean, interactionInfo.setShowErrCode(errorCode).setShowErrMsg(StringUtils.safeString(errorMessage)));
            if (videoListener != null) {
                videoListener.onAdShowError(errorCode, errorMessage);
            }
        }

        @Override
        public void onProgress(int currentPosition, int duration) {
        }
    };

    public void bind(BaseAdBean adBean, AdInteractionCallback callback) {
        this.adBean = adBean;
        this.callback = callback;
    }

    /**
     * Ready when an ad is bound that has a video to play.
     */
    public boolean isReady() {
        return adBean != null && (!TextUtils.isEmpty(adBean.getMediaUrl()) || adBean.getBaseAdExtraInfoBean().getVideoFile() != null);
    }

    public void setVideoInteractionListener(IAdInteractionListener.IVideoAdInteractionListener listener) {
        this.videoListener = listener;
    }

    /**
     * The listener of a banner or splash ad view (a video screen sets its video listener).
     */
    public void setInteractionListener(IAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setDownloadListener(ApkDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setInteractionInfo(AdInteractionInfo info) {
        this.interactionInfo = info;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The screen's activity, or the SDK's context for an ad view that has none.
     */
    private Context context() {
        return activity != null ? activity : ContextHolder.getContext();
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public SoundStateListener.PlayStateListener getPlayStateListener() {
        return playStateListener;
    }

    public void onProgress(BaseAdBean adBean, int currentPosition, int duration) {
        interactionInfo.setProgress(currentPosition / 1000).setTotal(duration / 1000);
        // The 25/50/75 percent points of the video, each reported once.
        int quarter = duration > 0 ? Math.min(3, currentPosition * 4 / duration) : 0;
        for (; reportedQuarter < quarter; reportedQuarter++) {
            AdEventReporter.reportShowProcess(adBean, (reportedQuarter + 1) * 25f);
        }
    }

    public void onAdClick(View clickView, AdInteractionInfo info) {
        if (info != null) {
            interactionInfo = info;
        }
        clicked = true;
        if (clickView != null && clickView.getId() != View.NO_ID) {
            AdEventReporter.reportVideoClick(adBean, interactionInfo, clickView);
        }
        if (videoListener != null) {
            videoListener.onAdClicked();
        } else if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
        act(clickView);
    }

    /**
     * A tap on the ending page acts as a tap on the video; downloadDepth is where on the page it
     * landed (reported with the click).
     */
    public void onEndingPageClick(View clickView, AdInteractionInfo info, int downloadDepth) {
        onAdClick(clickView, info);
    }

    private void act(View clickView) {
        String pkg = adBean.getDownloadPkg();
        String url = adBean.getDownloadUrl();
        if (TextUtils.isEmpty(url)) {
            callback.onShowLandingPage();
        } else if (!TextUtils.isEmpty(pkg) && AppInfoUtil.isInstalled(pkg)) {
            AdActionHelper.openApp(context(), pkg, (success, msg) -> {
                if (success) {
                    AdEventReporter.reportAppLaunch(adBean, 0, adBean.getBaseAdExtraInfoBean().getDownloadTime());
                } else {
                    AdEventReporter.reportStartLaunchError(adBean, false, StringUtils.safeString(msg));
                }
            });
        } else if (DownloadManager.getInstance().isDownloaded(url)) {
            installApk();
        } else if (downloading) {
            callback.onToast(context().getString(R.string.bobtail_downloading));
        } else if (adBean.getAdAppInfoBean() != null) {
            callback.onShowAppDownloadDialog();
        } else {
            callback.onShowDownloadDialog(clickView);
        }
    }

    private void installApk() {
        String apkPath = DownloadManager.getInstance().getApkPath(adBean.getDownloadUrl());
        AdEventReporter.reportClickDownloadInstall(adBean, 0);
        AdActionHelper.installApk(context(), adBean.getTitle(), apkPath, (success, msg) -> {
            if (!success) {
                AdEventReporter.reportStartInstallError(adBean, StringUtils.safeString(msg));
            }
        });
    }

    /**
     * The plain confirm's answer: cancelled (later, close) downloads nothing.
     */
    public void handleDownloadChoice(boolean cancelled, View downloadView) {
        if (!cancelled) {
            startDownload();
        }
    }

    public void reportDownloadChoice(boolean cancelled) {
        if (cancelled) {
            AdEventReporter.reportClickDownloadCancel(adBean);
        } else {
            AdEventReporter.reportClickDownloadConfirm(adBean);
        }
    }

    public void onDownloadDialogConfirm() {
        AdEventReporter.reportClickDownloadConfirm(adBean);
    }

    public void onDownloadDialogCancel() {
        AdEventReporter.reportClickDownloadCancel(adBean);
    }

    public void onDetailClick() {
        AdEventReporter.reportClickAppDetail(adBean);
    }

    public void onPrivacyClick() {
        AdEventReporter.reportClickAppPrivacy(adBean);
    }

    /**
     * Downloads the ad's APK once, passing the percent to the screen and each step to the app's
     * download listener; the APK is offered for install when it is done.
     */
    public void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        AdEventReporter.reportClickDownloadEffect(adBean, 0);
        callback.onToast(context().getString(R.string.bobtail_start_download));
        DownloadManager.getInstance().startDownload(context(), adBean, new ApkDownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String userAgent) {
                adBean.getBaseAdExtraInfoBean().setDownloadTime(System.currentTimeMillis());
                AdEventReporter.reportClickDownloadStart(adBean, 0);
                if (downloadListener != null) {
                    downloadListener.onDownloadStart(downloadUrl, userAgent);
                }
            }

            @Override
            public void onDownloadSuccess(String downloadUrl, String apkPath) {
                downloading = false;
                AdEventReporter.reportClickDownloadSuccess(adBean, 0, adBean.getBaseAdExtraInfoBean().getDownloadTime());
                callback.onProgress(100);
                if (downloadListener != null) {
                    downloadListener.onDownloadSuccess(downloadUrl, apkPath);
                }
                if (!finished) {
                    installApk();
                }
            }

            @Override
            public void onDownloadFailed(String downloadUrl, String userAgent, int downloadId, String reason) {
                downloading = false;
                AdEventReporter.reportClickDownloadFail(adBean, 0, adBean.getBaseAdExtraInfoBean().getDownloadTime(), downloadId, StringUtils.safeString(reason));
                callback.onToast(context().getString(R.string.bobtail_download_failed));
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed(downloadUrl, userAgent, downloadId, reason);
                }
            }

            @Override
            public void onDownloadProgress(String downloadUrl, String apkPath, long currentByte, long totalByte) {
                if (totalByte > 0) {
                    callback.onProgress((int) (currentByte * 100 / totalByte));
                }
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(downloadUrl, apkPath, currentByte, totalByte);
                }
            }
        });
    }

    /**
     * What the controller asks of the screen it serves.
     */
    public interface AdInteractionCallback {
        void onShowLandingPage();

        void onProgress(int progress);

        void onShowAppDownloadDialog();

        void onToast(String msg);

        void onClose();

        void onShowDownloadDialog(View view);
    }
}
