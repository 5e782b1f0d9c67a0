/*
 * Shows an ad landing page: a title, a close button and a CatchJsWebView, inflated from
 * bobtail_landing_page. bindAd either hands a non-web ad URL to an external app and closes, or
 * wires the web view. Once wired, app links open outside it, page start and finish go to a
 * LandingPageListener, and page downloads reach handleDownloadClick. That method opens the
 * installed app, installs an already downloaded APK, or starts a download. startDownload relays
 * that download's progress to ad events, the caller's ApkDownloadListener and any install-guide
 * listener. Boolean fields keep the impression, click and install reports to one each per view,
 * and slideIn and slideOut animate the view vertically while tracking whether it is showing.
 */
package com.meta.android.bobtail.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.ads.api.listener.ApkDownloadListener;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.util.StringUtils;
import com.meta.android.bobtail.download.core.DownloadManager;
import com.meta.android.bobtail.download.core.DownloadTaskHolder;
import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.manager.bean.dsp.AdInteractionInfo;
import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;
import com.meta.android.bobtail.manager.core.report.AdDspChecker;
import com.meta.android.bobtail.manager.core.report.AdReportManager;
import com.meta.android.bobtail.manager.core.state.ReportStateHolder;
import com.meta.android.bobtail.ui.activity.ResultRouter;
import com.meta.android.bobtail.util.AdActionHelper;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.DensityUtils;
import com.meta.android.bobtail.util.Logger2;

public class LandingPageView extends LinearLayout {
    /**
     * Lets slideOut be called from any thread, since its animation is posted to the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TextView titleView;
    private ImageView closeView;

    private CatchJsWebView webView;

    /**
     * None of these guards is ever reset except downloadStarted, which onDownloadFailed clears so
     * a later click can retry.
     */
    private boolean impressionReported;
    private boolean clickReported;
    private boolean downloadStarted;
    private boolean downloadReported;
    /**
     * Set from the web view's page callbacks; pageFinishTime stays 0 until a page finishes, in
     * which case the click delay equals the raw current time.
     */
    private long pageStartTime;
    private long pageFinishTime;
    /**
     * slideIn sets this at once; slideOut clears it only when its posted runnable runs, not when
     * the animation ends.
     */
    private boolean showing;

    public LandingPageView(Context context) {
        super(context);
        initViews();
    }

    public LandingPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LandingPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layout must hold a CatchJsWebView with id webView, or assigning the findViewById result
     * to the field fails at runtime.
     */
    private void initViews() {
        inflate(getContext(), R.layout.bobtail_landing_page, this);
        titleView = findViewById(R.id.titleTv);
        closeView = findViewById(R.id.closeIv);
        webView = findViewById(R.id.webView);
    }

    private void setTitle(String title) {
        // A null or empty title keeps the current header text instead of blanking it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private static void notifyCallback(LandingPageListener listener, View view) {
        // Only onClose is fired, and only when a listener was given.
        if (listener != null)
            listener.onClose();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void bindAd(Activity activity, BaseAdBean adBean, LandingPageListener landingPageListener, ApkDownloadListener listener, AdInteractionInfo info) {
        closeView.setOnClickListener(view -> notifyCallback(landingPageListener, view));
        String link = adBean.getWebUrl();
        String scheme = Uri.parse(link).getScheme();

        if (!CatchJsWebView.isWebScheme(scheme) && AdActionHelper.isOpenable(adBean.getWebUrl())) {
            AdActionHelper.openUrl(activity, adBean.getWebUrl(),
                    (success, msg) -> handleDownloadFinish(adBean, success, msg));
            if (landingPageListener != null)
                landingPageListener.onClose();

            return;
        }

        webView.setActionListener(new CatchJsWebView.CatchJsWebViewListener() {
            // Scoped to one bindAd call, so the market-start event is reported once per binding
            // however many store links the page follows.
            private boolean urlClickReported = false;

            @Override
            public void onInterceptUrl(WebView view, Uri urI) {
                // Called for every resource the page requests, not just navigations. Web schemes
                // return at once, and any other openable URL is opened externally with the result
                // ignored.
                if (urI == null || TextUtils.isEmpty(urI.toString())) return;
                String originScheme = urI.getScheme(); //url的协议 
                String originUrl = urI.toString();
                if (CatchJsWebView.isWebScheme(originScheme)) {
                    return;
                }
                if (AdActionHelper.isOpenable(originUrl)) {
                    AdActionHelper.openUrl(activity, originUrl, (success, msg) -> {
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, Uri urI) {
                if (urI == null || TextUtils.isEmpty(urI.toString())) return false;
                String originUrl = urI.toString();
                String originScheme = urI.getScheme(); //url的协议 
                if (CatchJsWebView.isWebScheme(originScheme)) {
                    // False lets the web view load http, https, file and ftp URLs itself.
                    return false;
                } else if (AdDspChecker.isMarketDsp(adBean.getDspId()) && AdActionHelper.isOpenable(originUrl)) {
                    if (!urlClickReported) {
                        urlClickReported = true;
                        AdEventReporter.reportStartMarket(adBean);
                    }
                    AdActionHelper.openUrl(getContext(), originUrl, (success, msg) -> {
                        if (!success) {
                            AdEventReporter.reportStartMarketError(adBean, StringUtils.safeString(msg));
                        }
                    });
                    return true;
                } else {
                    // Other non-web links return true even when not openable, so the web view
                    // never tries to load them; only an exception returns false.
                    try {
                        if (AdActionHelper.isOpenable(originUrl)) {
                            AdActionHelper.openUrl(activity, originUrl, (success, msg) -> {
                                // 结果 doNothing
                            });
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return false;
                    }
                    return true;
                }
            }

            @Override
            public void onTitleReceived(String title) {
                setTitle(title);
            }

            @Override
            public void onPageStarted(WebView view, String url) {
                // Stored on the outer view so onPageFinished can log load time and
                // handleDownloadClick can measure click delay.
                pageStartTime = System.currentTimeMillis();
                if (landingPageListener != null)
                    landingPageListener.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean status) {
                pageFinishTime = System.currentTimeMillis();
                // E.g. start 1000 and finish 1850 logs 850 ms; with no start seen, the start value
                // is 0.
                Logger2.getInstance().log("LandingPageView", "LandingPage loading time : " + (pageFinishTime - pageStartTime) + " ms ");
                if (landingPageListener != null)
                    landingPageListener.onPageFinished(status);
            }
        });

        // Every download the page triggers goes to handleDownloadClick with this binding's ad,
        // activity and caller listener.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                handleDownloadClick(adBean, activity, listener, url, userAgent, contentDisposition, mimetype, contentLength));

        String replaceWebUrl = adBean.getWebUrl();
        // The URL actually loaded is what replaceMacros returns for the ad type, DSP id and
        // interaction info; a null or empty result loads nothing.
        String url = AdReportManager.getInstance().replaceMacros(adBean.getType(),
                adBean.getDspId(), replaceWebUrl, info);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        webView.evaluateJavascript("", value -> doNothing(value));

        // Set after CatchJsWebView installed its own chrome client, so this one takes its place;
        // each override only defers to the default handling.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

    private static void doNothing(String value) {
    }

    private static void reportFailureIfNeeded(BaseAdBean adBean, boolean option, String msg) {
        // Only a false result is reported, as a launch error with the flag false.
        if (!option) {
            AdEventReporter.reportStartLaunchError(adBean, false, StringUtils.safeString(msg));
        }
    }

    /**
     * Public form of the same rule: failure reports a launch error, success reports nothing.
     */
    public static void reportResult(BaseAdBean adBean, boolean isSuc, String msg) {
        reportFailureIfNeeded(adBean, isSuc, msg);
    }

    private void reportImpression(BaseAdBean adBean) {
        // Later calls do nothing; the first reports the launch with the stored download time and
        // current report state.
        if (!impressionReported) {
            impressionReported = true;
            AdEventReporter.reportWebLaunch(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());
        }
    }

    private void startDownload(Activity activity, String url, BaseAdBean ad, ApkDownloadListener downloadListener) {
        // Stored before starting so a later click can find the finished APK through
        // adBean.getDownloadUrl.
        ad.setDownloadUrl(url);
        DownloadManager.getInstance().startDownload(activity, ad, new ApkDownloadListener() {
            @Override
            public void onDownloadStart(String downloadUrl, String title) {
                // The start time is kept on the ad so the fail, success and install reports can
                // pass it along.
                ad.getBaseAdExtraInfoBean().setDownloadTime(System.currentTimeMillis());
                AdEventReporter.reportWebDownloadStart(ad, ReportStateHolder.getInstance().getState());
                if (downloadListener != null) {
                    downloadListener.onDownloadStart(downloadUrl, title);
                }

                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadStart(ad.getTitle(), ad.getDownloadPkg(), ad.getIcon());
                }
            }

            @Override
            public void onDownloadFailed(String downloadUrl, String title, int errorType, String msg) {
                // Clearing the guard lets the next download click start the download again.
                downloadStarted = false;
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed(downloadUrl, title, errorType, msg);
                }
                AdEventReporter.reportWebDownloadFail(ad, ad.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState(), errorType, StringUtils.safeString(msg));

                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadFinish(ad.getTitle(), ad.getDownloadPkg(), ad.getIcon(), false);
                }
            }

            @Override
            public void onDownloadProgress(String downloadUrl, String title, long downloadSize, long totalSize) {
                if (downloadListener != null) {
                    downloadListener.onDownloadProgress(downloadUrl, title, downloadSize, totalSize);
                }
                // Percent as a float, e.g. 25 of 200 bytes gives 12.5; a total of 0 or less
                // reports 0 instead of dividing by it.
                AdEventReporter.reportWebDownloadProcess(ad, totalSize > 0 ? downloadSize * 100f / totalSize : 0, ReportStateHolder.getInstance().getState());

                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadProgress(ad.getTitle(), ad.getDownloadPkg(), ad.getIcon(), downloadSize, totalSize);
                }
            }

            @Override
            public void onDownloadSuccess(String downloadUrl, String title) {
                // Order on success: caller, install guide's finish notice, success event, then the
                // guide's installing notice.
                if (downloadListener != null) {
                    downloadListener.onDownloadSuccess(downloadUrl, title);
                }
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onDownloadFinish(ad.getTitle(), ad.getDownloadPkg(), ad.getIcon(), true);
                }
                AdEventReporter.reportWebDownloadSuccess(ad, ad.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());

                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onInstalling(ad.getTitle(), ad.getDownloadPkg(), ad.getIcon());
                }
            }
        });
    }

    private void handleDownloadClick(BaseAdBean adBean, Activity activity, ApkDownloadListener downloadListener,
                                     String url, String userAgent, String contentDisposition,
                                     String mimetype, long contentLength) {
        // Measured from the last page finish, e.g. finish at 10000 and click at 13500 gives 3500
        // ms.
        adBean.getBaseAdExtraInfoBean().setClickDelay(System.currentTimeMillis() - pageFinishTime);
        // Three states decide the action: app installed, APK already downloaded, or neither.
        if (AppInfoUtil.isInstalled(adBean.getDownloadPkg())) {
            // An installed app counts as an impression and is opened instead of downloaded again.
            reportImpression(adBean);
            AdActionHelper.openApp(getContext(), adBean.getDownloadPkg(), new ResultRouter(adBean, 1));
        } else {
            // Checks the URL stored on the ad by an earlier startDownload, not the url this click
            // passed in.
            if (DownloadManager.getInstance().isDownloaded(adBean.getDownloadUrl())) {
                if (!downloadReported) {
                    downloadReported = true;
                    AdEventReporter.reportWebInstall(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());
                }
                // The install task is registered with the APK path before installing; an install
                // failure goes to reportErrorIfFailed.
                DownloadTaskHolder.getInstance().addTask(adBean, DownloadManager.getInstance().getApkPath(adBean.getDownloadUrl()), true);
                AdActionHelper.installApk(activity, adBean.getTitle(), DownloadManager.getInstance().getApkPath(adBean.getDownloadUrl()),
                        (success, msg) -> reportErrorIfFailed(adBean, success, msg));

                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onInstalling(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
                }
            } else {
                // The click is reported once, and a new download starts only if none is running,
                // so repeated taps during a download just notify the install guide again.
                if (!clickReported) {
                    clickReported = true;
                    AdEventReporter.reportWebDownload(adBean, ReportStateHolder.getInstance().getState());
                }
                if (!downloadStarted) {
                    downloadStarted = true;
                    startDownload(activity, url, adBean, downloadListener);
                }
                if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
                    AdSdkConfigHolder.getInstance().getInstallGuideListener().onClickDownload(activity,adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
                }
            }

        }
    }

    /**
     * Receives the result of opening a non-web ad URL in bindAd: success counts as an impression,
     * failure reports a launch error with the flag true.
     */
    private void handleDownloadFinish(BaseAdBean adBean, boolean success, String msg) {
        if (success) {
            reportImpression(adBean);
        } else {
            AdEventReporter.reportStartLaunchError(adBean, true, StringUtils.safeString(msg));
        }
    }

    private static void reportErrorIfFailed(BaseAdBean adBean, boolean isSuccess, String errorMsg) {
        // Only failed installs are reported, with the message; success reports nothing.
        if (!isSuccess) {
            AdEventReporter.reportStartInstallError(adBean, StringUtils.safeString(errorMsg));
        }
    }

    public void goBack() {
        // Steps back only when the web view has history; otherwise nothing happens.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
    }

    public boolean canGoBack() {
        if (webView != null) {
            return webView.canGoBack();
        }
        return false;
    }

    public boolean isShowing() {
        return showing;
    }

    public void slideIn() {
        // Moves y from the screen height to 0 over 500 ms, turning the view visible as the
        // animation starts so it rises from below.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "y", DensityUtils.getScreenHeight(), 0f);
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }
        });
        objectAnimator.start();
        showing = true;
    }

    public void slideOut() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reverse of slideIn; the view turns GONE only after the 500 ms animation ends.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(LandingPageView.this, "y", 0f, DensityUtils.getScreenHeight());
                objectAnimator.setDuration(500);
                objectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                });
                objectAnimator.start();
                showing = false;
            }
        });
    }

    /**
     * Children such as the web view and close button get touches first; only touches they leave
     * unhandled end here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 消费所有触摸事件
        return true;
    }

    /**
     * onPageFinished receives CatchJsWebView's status, which is false only after a main-frame
     * error.
     */
    public interface LandingPageListener {
        void onClose();

        void onPageStarted();

        void onPageFinished(boolean isSuccess);
    }
}
