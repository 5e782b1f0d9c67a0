/*
 * Acts as the SDK's public entry point. init runs once per process: it fills AdSdkConfigHolder,
 * refreshes the ad config, and only then marks the SDK as started. Static helpers pass listeners
 * and the installed-package set on to AdSdkConfigHolder, and icon ad events to AdEventReporter.
 * Version details come from IdUtils, and ad loading goes through the AdRequestManagerImpl
 * singleton.
 */
package com.meta.android.bobtail.manager.core;

import android.app.Activity;
import android.content.Context;

import com.meta.android.bobtail.ads.IBobtailSDK;
import com.meta.android.bobtail.ads.api.base.IAdRequestManager;
import com.meta.android.bobtail.ads.api.listener.InstallGuideListener;
import com.meta.android.bobtail.ads.api.listener.InternalClickCallback;
import com.meta.android.bobtail.ads.api.param.SdkConfig;
import com.meta.android.bobtail.ad.stats.event.report.AdEventReporter;
import com.meta.android.bobtail.config.ad.AdConfigManager;
import com.meta.android.bobtail.core.dialog.AdDialogHelper;
import com.meta.android.bobtail.util.IdUtils;
import com.meta.android.bobtail.util.Logger2;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class BobtailSdkImpl implements IBobtailSDK {

    /**
     * Static, so one flag covers the whole process; it becomes true only after both setup steps in
     * init have run.
     */
    private static final AtomicBoolean isInit = new AtomicBoolean(false);

    private BobtailSdkImpl() {
    }

    public static BobtailSdkImpl getInstance() {
        return BobtailSdkImpl.InstanceHolder.getInstance();
    }

    /**
     * Logs the event before reporting it, so the event shows in the log even if reporting fails.
     */
    public static void onSendIconAdEvent(JSONObject monitorBean) {
        Logger2.getInstance().log("BobtailSdkImpl.onSendIconAdEvent:", monitorBean);
        AdEventReporter.reportIconAdEvent(monitorBean);
    }

    public static void registerInstallGuideListener(InstallGuideListener callback) {
        AdSdkConfigHolder.getInstance().setInstallGuideListener(callback);
    }

    public static void registerInternalClickListener(InternalClickCallback callback) {
        AdSdkConfigHolder.getInstance().setInternalClickCallback(callback);
    }

    /**
     * Before init has finished this does nothing, with no error reported to the caller.
     */
    private void showInstallDialog(Activity activity) {

        if (!isInit.get()) {
            return;
        }

        AdDialogHelper.showInstallDialog(activity);
    }

    public static void showInstallRecommendDialog(Activity activity) {
        getInstance().showInstallDialog(activity);
    }

    /**
     * The holder turns the set into a JSONArray and replaces any earlier list.
     */
    public static void transferInternalInstalledApp(Set<String> pgkSet) {
        AdSdkConfigHolder.getInstance().setInternalInstalledApp(pgkSet);
    }

    @Override
    public IAdRequestManager getRequestManager() {
        return AdRequestManagerImpl.getInstance();
    }

    @Override
    public int getVersionCode() {
        return IdUtils.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return IdUtils.getVersionName();
    }

    /**
     * A null context, a null config or a repeat call all return silently, so a later call with a
     * different SdkConfig is ignored. The holder is filled before the config refresh, and the flag
     * is set last, so a true flag means both steps ran.
     */
    @Override
    public void init(Context context, SdkConfig sdkConfig) {

        if (context == null) {
            return;
        }

        if (sdkConfig == null) {
            return;
        }

        if (isInit.get()) {
            return;
        }

        AdSdkConfigHolder.getInstance().init(context, sdkConfig);
        AdConfigManager.getInstance().refreshConfig();
        isInit.set(true);
    }

    public static class InstanceHolder {
        private static final BobtailSdkImpl INSTANCE = new BobtailSdkImpl();

        public static BobtailSdkImpl getInstance() {
            return INSTANCE;
        }
    }
}
