/*
 * Shows an ad landing page in a fullscreen WebView, built from an ad bean and interaction info
 * that arrive as serialized intent extras, or hands a non-web URL to an external app and finishes.
 * Listener callbacks send non-web links out, time page loads and report events, and instance
 * boolean flags keep most events to one report each. Download requests from the page go through
 * handleDownloadClick, which opens an installed app, installs an already downloaded package, or
 * starts a download. Download progress is forwarded to the static downloadListener, the SDK
 * install-guide listener and the event reporter. The static downloadListener and exitCallback are
 * shared by every instance and read only when their events fire.
 */
package com.meta.android.bobtail.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import com.meta.android.bobtail.ui.view.CatchJsWebView;
import com.meta.android.bobtail.util.AdActionHelper;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.Logger2;

/**
 * <p>落地页</p>
 */
public class BobtailWebActivity extends AppCompatActivity {
  /**
   * Intent extra keys; onCreate reads both as Serializable and stops before loading anything if
   * either is missing.
   */
  public static String EXTRA_BASE_AD_BEAN = "baseAdBean";
  public static String EXTRA_AD_INTERACTION_INFO = "adInteractionInfo";

  /**
   * Static, so one listener serves every instance, and it is read at each download callback, so
   * replacing it during a download changes which listener receives the later callbacks.
   */
  private static ApkDownloadListener downloadListener;
  /**
   * Run by handleClose only after finish(), and only when the WebView has no history left to go
   * back through.
   */
  private static ExitCallback exitCallback;

  public interface ExitCallback {
    void run();
  }

  public static void setExitCallback(ExitCallback exitCallback) {
    BobtailWebActivity.exitCallback = exitCallback;
  }

  private CatchJsWebView webView;
  private TextView titleView;
  private ImageView closeView;

  /**
   * Set by onPageStarted and onPageFinished; their difference is logged as load time, and
   * pageFinishTime is also the baseline for the download-click delay stored on the bean.
   */
  private long pageStartTime;
  private long pageFinishTime;

  //标记，load事件已上报，防止重复
  private boolean loadTracked;

  //标记，已下载安装包的点击事件已上报，防止重复
  private boolean clickReported;

  //标记，打开成功事件已上报，防止重复
  private boolean exposeReported;

  //标记，开始下载前的点击事件已上报，防止重复
  private boolean downloadStartReported;

  //标记，下载已触发，防止重复下载
  private boolean downloadClickReported;

  /**
   * <p>根据屏幕方向，选择适合的activity方向</p>
   */
  private void applyOrientation() {
    // Requests whichever orientation the current configuration reports, so the page keeps it
    // afterwards; any value other than landscape, undefined included, becomes portrait.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      Logger2.getInstance().log("BobtailWebActivity", "orientation: ", "SCREEN_ORIENTATION_LANDSCAPE");
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      Logger2.getInstance().log("BobtailWebActivity", "orientation: ", "SCREEN_ORIENTATION_PORTRAIT");
    }
  }

  /**
   * <p>配置改变时不做额外处理</p>
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  /**
   * <p>Activity创建</p>
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    applyOrientation();
    hideSystemUi();

    setContentView(R.layout.activity_bobtail_web);

    // Must run before loadAd, which dereferences webView when it sets listeners and loads the URL.
    initViews();

    BaseAdBean adBean = (BaseAdBean) this.getIntent().getSerializableExtra(EXTRA_BASE_AD_BEAN);
    AdInteractionInfo interInfo = (AdInteractionInfo) this.getIntent()
        .getSerializableExtra(EXTRA_AD_INTERACTION_INFO);

    // Fills in the shared SDK context only when it is empty, so a context that was already set is
    // kept.
    if (AdSdkConfigHolder.getInstance().getContext() == null) {
      AdSdkConfigHolder.getInstance().setContext(getApplicationContext());
    }

    // With either extra missing, no listener is set and no URL is loaded; the page stays blank,
    // but the close button still works through handleClose.
    if (adBean == null || interInfo == null) {
      return;
    }

    loadAd(adBean, interInfo);
  }

  private void initViews() {
    titleView = findViewById(R.id.titleTv);
    closeView = findViewById(R.id.closeIv);
    webView = findViewById(R.id.webView);

    closeView.setOnClickListener(view -> handleClose(view));
  }

  /**
   * 隐藏状态栏、导航栏
   */
  private void hideSystemUi() {
    View decorView = getWindow().getDecorView();
    // Sticky immersive mode: both bars stay hidden, and a swipe shows them only briefly before
    // they hide again.
    decorView.setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // hide nav bar
            | View.SYSTEM_UI_FLAG_FULLSCREEN  // hide status bar
    );
  }

  /**
   * <p>加载广告</p>
   */
  public void loadAd(BaseAdBean adBean, AdInteractionInfo interInfo) {
    // A URL whose scheme isWebScheme rejects and that isOpenable accepts goes to an external app,
    // with its result passed to handleResult. A web URL, or a non-web URL that cannot be opened,
    // falls through to the WebView.
    Uri webUri = Uri.parse(adBean.getWebUrl());
    if (!CatchJsWebView.isWebScheme(webUri.getScheme())
        && AdActionHelper.isOpenable(adBean.getWebUrl())) {
      //非网页链接，交给外部应用打开并关闭落地页
      AdActionHelper.openUrl(BobtailWebActivity.this,
          adBean.getWebUrl(), (resultSucceed, errorMsg) -> handleResult(adBean, resultSucceed, errorMsg));
      // finish() is called right after openUrl without waiting for its callback, so handleResult
      // may run while this activity is already finishing.
      this.finish();
      return;
    }
    webView.setActionListener(new CatchJsWebView.CatchJsWebViewListener() {
      // Held per listener, so the market-start event is reported at most once for each loadAd
      // call.
      private boolean clicked = false;

      @Override
      public void onInterceptUrl(WebView view, Uri uri) {
        // Null, empty or web-scheme URIs are left to the WebView; other openable links are opened
        // externally and their result is ignored.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
          return;
        }
        String url = uri.toString();
        if (CatchJsWebView.isWebScheme(uri.getScheme())) {
          return;
        }
        if (AdActionHelper.isOpenable(url)) {
          AdActionHelper.openUrl(BobtailWebActivity.this, url,
              (resultSucceed, errorMsg) -> {
              });
        }
      }

      @Override
      public void onPageStarted(WebView webView, String s) {
        pageStartTime = System.currentTimeMillis();
      }

      @Override
      public void onPageFinished(WebView webView, String url, boolean b) {
        pageFinishTime = System.currentTimeMillis();
        Logger2.getInstance().log(
            "BobtailWebActivity",
            "LandingPage loading time : " + (pageFinishTime - pageStartTime) + " ms ");
        // Only the first finished page reports jump success; later navigations and redirects still
        // update the timing but report nothing.
        if (!loadTracked) {
          loadTracked = true;
          AdEventReporter.reportClickJumpSuccess(adBean, ReportStateHolder.getInstance().getState());
        }
      }

      @Override
      public void onTitleReceived(String s) {
        // Resolves to the private setTitle(String) below, which ignores empty titles and keeps the
        // previous text.
        setTitle(s);
      }

      @Override
      public boolean shouldOverrideUrl(WebView view, Uri uri) {
        // Returning false lets the WebView load the URL itself, and returning true means it was
        // handled here; null, empty and web-scheme URIs all load in the WebView.
        if (uri == null) {
          return false;
        }
        if (TextUtils.isEmpty(uri.toString())) {
          return false;
        }
        String url = uri.toString();
        if (CatchJsWebView.isWebScheme(uri.getScheme())) {
          return false;
        }
        //部分dsp的链接直接交给外部应用打开，并上报点击
        if (AdDspChecker.isMarketDsp(adBean.getDspId())) {
          if (AdActionHelper.isOpenable(url)) {
            if (!clicked) {
              clicked = true;
              AdEventReporter.reportStartMarket(adBean);
            }
            // 交给外部应用打开，失败时上报
            AdActionHelper.openUrl(BobtailWebActivity.this, url,
                ((resultSucceed, errorMsg) -> {
                  if (!resultSucceed) {
                    AdEventReporter.reportStartMarketError(adBean, StringUtils.safeString(errorMsg));
                  }
                }));
            return true;
          }
        }

        //其余可打开的链接交给外部应用处理，不上报结果
        try {
          if (!AdActionHelper.isOpenable(url)) {
            return true;
          }
          AdActionHelper.openUrl(BobtailWebActivity.this,
              url, (resultSucceed, errorMsg) -> {
              });
        } catch (Throwable e) {
          e.printStackTrace();
          return false;
        }

        return true;
      }
    });
    // Page downloads go to handleDownloadClick; all header arguments are passed along, but only
    // the url is used there.
    webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
        handleDownloadClick(adBean, url, userAgent, contentDisposition, mimeType, contentLength));

    // The loaded URL is the web URL after macro replacement with the interaction info; an empty
    // result leaves the page blank.
    String realUrl = AdReportManager.getInstance()
        .replaceMacros(adBean.getType(), adBean.getDspId(), adBean.getWebUrl(), interInfo);

    if (!TextUtils.isEmpty(realUrl)) {
      webView.loadUrl(realUrl);
    }
  }

  /**
   * <p>处理外部打开结果并上报</p>
   *
   * @param resultSuccess 是否打开成功
   * @param desc          失败时的错误描述
   */
  private void handleResult(BaseAdBean adBean, boolean resultSuccess, String desc) {
    // A successful open counts as a web launch through reportShow, once per instance; a failure
    // reports a launch error with the flag true.
    if (resultSuccess) {
      reportShow(adBean);
    } else {
      AdEventReporter.reportStartLaunchError(adBean, true, StringUtils.safeString(desc));
    }
  }

  /**
   * <p>上报打开成功事件，只上报一次</p>
   */
  private void reportShow(BaseAdBean adBean) {
    if (!exposeReported) {
      exposeReported = true;
      // The download time is read from the bean's extra info; onDownloadStart sets it, so for an
      // app not downloaded here it holds whatever value the bean arrived with.
      AdEventReporter.reportWebLaunch(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());
    }
  }

  /**
   * Checks three cases in order: package installed, so report the launch and open the app; APK
   * already downloaded, so install it; otherwise, download. Before that it stores the click delay:
   * a page that finished at 10000 ms and a click at 12500 ms store 2500.
   */
  private void handleDownloadClick(BaseAdBean adBean, String url, String userAgent,
      String contentDisposition, String mimeType, long s) {
    //当前点击延迟时间
    adBean.setWebAdDelayClickTime(System.currentTimeMillis() - pageFinishTime);

    if (AppInfoUtil.isInstalled(adBean.getDownloadPkg())) {
      reportShow(adBean);
      // The open result goes to onOpenAppResult, which reports only failures.
      AdActionHelper.openApp(this, adBean.getDownloadPkg(),
          (ok, msg) -> onOpenAppResult(adBean, ok, msg));
    } else if (DownloadManager.getInstance().isDownloaded(adBean.getDownloadUrl())) {//安装包已下载
      // The flag limits only the install event; installApk and the guide callback run on every
      // click.
      if (!clickReported) {
        clickReported = true;
        AdEventReporter.reportWebInstall(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());
      }

      // The task is registered with the downloaded APK path before installApk is called with that
      // same path.
      DownloadTaskHolder.getInstance()
          .addTask(adBean, DownloadManager.getInstance().getApkPath(adBean.getDownloadUrl()), true);
      AdActionHelper.installApk(BobtailWebActivity.this, adBean.getTitle(),
          DownloadManager.getInstance().getApkPath(adBean.getDownloadUrl()),
          (resultSucceed, errorMsg) -> reportInstallEvent(adBean, resultSucceed, errorMsg));

      if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
        AdSdkConfigHolder.getInstance().getInstallGuideListener()
            .onInstalling(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
      }
    } else {
      // downloadStartReported stays true for the instance, while onDownloadFailed resets
      // downloadClickReported, so a click after a failure downloads again without a second
      // download report.
      if (!downloadStartReported) {
        downloadStartReported = true;
        AdEventReporter.reportWebDownload(adBean, ReportStateHolder.getInstance().getState());
      }

      if (!downloadClickReported) {
        downloadClickReported = true;
        //下载文件
        startDownload(BobtailWebActivity.this, url, adBean);
      }

      // The guide listener hears every click, including clicks made while a download is already in
      // progress.
      if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
        AdSdkConfigHolder.getInstance().getInstallGuideListener()
            .onClickDownload(this, adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
      }
    }
  }

  /**
   * <p>开始下载安装包</p>
   * downloadUrl apk文件下载地址
   */
  private void startDownload(Activity context, String downloadUrl, BaseAdBean adBean) {
    // Replaces the bean's download URL with the one the WebView sent, so later isDownloaded and
    // getApkPath checks in handleDownloadClick look up this URL.
    adBean.setDownloadUrl(downloadUrl);
    //使用SDK下载管理
    DownloadManager.getInstance().startDownload(context, adBean, new ApkDownloadListener() {
      @Override
      public void onDownloadStart(String downloadUrl, String userAgent) {
        // Stamps the start time that the later success, failure, launch and install reports read
        // from the bean.
        adBean.getBaseAdExtraInfoBean().setDownloadTime(System.currentTimeMillis());
        AdEventReporter.reportWebDownloadStart(adBean, ReportStateHolder.getInstance().getState());
        if (downloadListener != null) {
          downloadListener.onDownloadStart(downloadUrl, userAgent);
        }

        if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
          AdSdkConfigHolder.getInstance().getInstallGuideListener()
              .onDownloadStart(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
        }
      }

      @Override
      public void onDownloadSuccess(String downloadUrl, String apkPath) {
        if (downloadListener != null) {
          downloadListener.onDownloadSuccess(downloadUrl, apkPath);
        }

        if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
          AdSdkConfigHolder.getInstance().getInstallGuideListener()
              .onDownloadFinish(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon(), true);
        }

        AdEventReporter.reportWebDownloadSuccess(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState());

        // The guide listener gets onDownloadFinish(true) and then onInstalling, with the success
        // report between the two calls.
        if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
          AdSdkConfigHolder.getInstance().getInstallGuideListener()
              .onInstalling(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon());
        }
      }

      @Override
      public void onDownloadFailed(String downloadUrl, String userAgent, int downloadId,
          String reason) {
        //重置下载标记
        downloadClickReported = false;
        if (downloadListener != null) {
          downloadListener.onDownloadFailed(downloadUrl, userAgent, downloadId, reason);
        }
        AdEventReporter.reportWebDownloadFail(adBean, adBean.getBaseAdExtraInfoBean().getDownloadTime(), ReportStateHolder.getInstance().getState(), downloadId, StringUtils.safeString(reason));

        if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
          AdSdkConfigHolder.getInstance().getInstallGuideListener()
              .onDownloadFinish(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon(), false);
        }
      }

      @Override
      public void onDownloadProgress(String downloadUrl, String apkPath, long currentByte,
          long totalByte) {
        if (downloadListener != null) {
          downloadListener.onDownloadProgress(downloadUrl, apkPath, currentByte, totalByte);
        }
        // Progress example: 512 of 2048 bytes reports 25.0; a total of zero or below reports 0
        // instead of dividing.
        AdEventReporter.reportWebDownloadProcess(adBean, totalByte > 0 ? currentByte * 100f / totalByte : 0, ReportStateHolder.getInstance().getState());

        if (AdSdkConfigHolder.getInstance().getInstallGuideListener() != null) {
          AdSdkConfigHolder.getInstance().getInstallGuideListener()
              .onDownloadProgress(adBean.getTitle(), adBean.getDownloadPkg(), adBean.getIcon(),
                  currentByte, totalByte);
        }
      }
    });
  }

  /**
   * Reports only failed installs, with the message passed through safeString; success reports
   * nothing.
   */
  private static void reportInstallEvent(BaseAdBean adBean,
      boolean resultSucceed, String errorMsg) {
    if (!resultSucceed) {
      AdEventReporter.reportStartInstallError(adBean, StringUtils.safeString(errorMsg));
    }
  }

  private static void reportInstallResult(BaseAdBean adBean, boolean resultSucceed,
      String errorMsg) {
    if (!resultSucceed) {
      AdEventReporter.reportStartLaunchError(adBean, false, StringUtils.safeString(errorMsg));
    }
  }

  /**
   * Public and static so ResultRouter index 0 can route open results here; it reports only
   * failures, as a launch error with the flag false.
   */
  public static void onOpenAppResult(BaseAdBean adBean, boolean resultSucceed,
      String errorMsg) {
    reportInstallResult(adBean, resultSucceed, errorMsg);
  }

  @Override
  protected void onDestroy() {
    // Loading is stopped and the download listener cleared before destroy, so the page can start
    // no new downloads while the activity is being torn down.
    if (webView != null) {
      webView.stopLoading();
      webView.setDownloadListener(null);
      webView.destroy();
    }
    super.onDestroy();
  }

  private void handleClose(View view) {
    // Close acts as back while the WebView has history; only on the first page does it finish and
    // run exitCallback.
    if (canGoBack()) {
      goBack();
    } else {
      BobtailWebActivity.this.finish();
      if (exitCallback != null) {
        exitCallback.run();
      }
    }
  }

  public boolean canGoBack() {
    if (webView != null) {
      return webView.canGoBack();
    } else {
      return false;
    }
  }

  public void goBack() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    }
  }

  private void setTitle(String s) {
    if (!TextUtils.isEmpty(s)) {
      titleView.setText(s);
    }
  }

  public static void setDownloadListener(ApkDownloadListener listener) {
    downloadListener = listener;
  }

  public static ApkDownloadListener getDownloadListener() {
    return downloadListener;
  }

}
