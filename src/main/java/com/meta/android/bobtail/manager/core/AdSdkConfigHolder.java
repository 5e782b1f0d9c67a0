package com.meta.android.bobtail.manager.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.listener.InstallGuideListener;
import com.meta.android.bobtail.ads.api.listener.InternalClickCallback;
import com.meta.android.bobtail.ads.api.param.SdkConfig;
import com.meta.android.bobtail.task.queue.TaskQueue;
import com.meta.android.bobtail.manager.core.video.AdManager;
import com.meta.android.bobtail.service.download.AdLoaderManager;
import com.meta.android.bobtail.service.download.DownloadManager;
import com.meta.android.bobtail.service.download.NetworkChangeReceiver;
import com.meta.android.bobtail.ui.click.ItemClickListener;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.ComponentInitializer;
import com.meta.android.bobtail.util.DeviceUtils;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.InternalPurchaseListener;
import com.meta.android.bobtail.util.Logger;
import com.meta.android.bobtail.util.NetworkInitializer;
import com.meta.android.bobtail.util.StartupTask;

import java.util.Set;

import org.json.JSONArray;

/**
 * Process-wide holder for SDK settings and host callbacks. The single instance is built when
 * InstanceHolder is first used.
 */
@Keep
public final class AdSdkConfigHolder {

    private Context context;
    private String appId;
    private boolean debugMode;
    private boolean showNotification;
    private InstallGuideListener installGuideListener;
    private InternalClickCallback internalClickCallback;
    /**
     * Starts as an empty array, so getInternalInstalledApp does not return null before
     * setInternalInstalledApp runs.
     */
    private JSONArray internalInstalledApp = new JSONArray();

    private AdSdkConfigHolder() {
    }

    public static AdSdkConfigHolder getInstance() {
        return AdSdkConfigHolder.InstanceHolder.getInstance();
    }

    public String getAppChannel() {
        return AppInfoUtil.getAppChannel();
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return AppInfoUtil.getAppName();
    }

    public Context getContext() {
        return context;
    }

    public InstallGuideListener getInstallGuideListener() {
        return installGuideListener;
    }

    public InternalClickCallback getInternalClickCallback() {
        return internalClickCallback;
    }

    public JSONArray getInternalInstalledApp() {
        return internalInstalledApp;
    }

    public String getLibraGroup() {
        return AppInfoUtil.getLibraGroup();
    }

    public String getPackageName() {
        return AppInfoUtil.getPackageName();
    }

    public String getUid() {
        return AppInfoUtil.getUid();
    }

    /**
     * Keeps the application context rather than the one passed in, so this singleton does not hold
     * a short-lived Activity. Both context and sdkConfig are dereferenced, so null input throws.
     */
    public void init(Context context, SdkConfig sdkConfig) {

        this.context = context.getApplicationContext();

        ItemClickListener.getInstance().start();

        AdManager.getInstance().init();
        DownloadManager.getInstance().init();
        AdLoaderManager.getInstance().init();
        InternalPurchaseListener.init();
        NetworkInitializer.init();
        TaskQueue.scheduleLoad();
        StartupTask.run();
        ComponentInitializer.start();

        NetworkChangeReceiver networkChangeReceiver = NetworkChangeReceiver.getInstance();
        // The receiver is registered on the caller's context, and again on every call of this
        // method.
        context.registerReceiver(networkChangeReceiver, networkChangeReceiver.getIntentFilter());

        // appId, the debug and notification flags and the AppInfoUtil and DeviceUtils values are
        // set only after the managers and receiver above have been started.
        initAdSdkConfig(sdkConfig);
    }

    private void initAdSdkConfig(SdkConfig sdkConfig) {

        appId = sdkConfig.getAppId();
        debugMode = sdkConfig.isDebugMode();
        showNotification = sdkConfig.isShowNotification();

        // The logging level is raised only when the app asked for debug mode and IdUtils reports a
        // debuggable build. Either condition alone keeps the default.
        if (isDebugMode() && IdUtils.isDebuggable()) {
            Logger.getInstance().setLevel(5);
        }

        AppInfoUtil.setAppChannel(BobtailSdkParam.appChannel);
        AppInfoUtil.setAppVersionName(BobtailSdkParam.appVersionName);
        AppInfoUtil.setAppVersionCode(BobtailSdkParam.appVersionCode);
        DeviceUtils.setOaid(BobtailSdkParam.oaid);
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Sets the context only while none is stored, so once init has stored the application context,
     * later calls are ignored. A context given here is kept as passed.
     */
    public void setContext(Context context) {
        if (this.context == null && context != null) {
            this.context = context;
        }
    }

    public void setInstallGuideListener(InstallGuideListener installGuideListener) {
        this.installGuideListener = installGuideListener;
    }

    public void setInternalClickCallback(InternalClickCallback callback) {
        this.internalClickCallback = callback;
    }

    /**
     * Replaces the list wholesale with a fresh array. Null or empty input leaves an empty array,
     * and the set's iteration order decides the array order.
     */
    public void setInternalInstalledApp(Set<String> pgkSet) {

        JSONArray array = new JSONArray();

        if (pgkSet != null && pgkSet.size() > 0) {
            for (String pkg : pgkSet) {
                array.put(pkg);
            }
        }

        internalInstalledApp = array;
    }

    public static class InstanceHolder {
        private static final AdSdkConfigHolder INSTANCE = new AdSdkConfigHolder();

        public static AdSdkConfigHolder getInstance() {
            return INSTANCE;
        }
    }
}
