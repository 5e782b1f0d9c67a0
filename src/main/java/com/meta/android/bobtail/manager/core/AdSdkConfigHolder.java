/*
 * Holds the SDK's process-wide settings in one shared instance. init stores the application
 * context, schedules the task queue load, and copies appId, debugMode and showNotification out of
 * SdkConfig. Separate setters record the install-guide listener, the internal click callback and
 * the set of installed package names, which getters later hand out. The uid is not stored here but
 * read live from BobtailSdkParam on each call.
 */
package com.meta.android.bobtail.manager.core;

import android.content.Context;

import androidx.annotation.Keep;

import com.meta.android.bobtail.BobtailSdkParam;
import com.meta.android.bobtail.ads.api.listener.InstallGuideListener;
import com.meta.android.bobtail.ads.api.listener.InternalClickCallback;
import com.meta.android.bobtail.ads.api.param.SdkConfig;
import com.meta.android.bobtail.task.queue.TaskQueue;

import java.util.Set;

import org.json.JSONArray;

@Keep
public final class AdSdkConfigHolder {

    /**
     * Set to the application context by init; setContext can only fill it while it is still null.
     */
    private Context context;
    private String appId;
    private boolean debugMode;
    private boolean showNotification;
    private InstallGuideListener installGuideListener;
    private InternalClickCallback internalClickCallback;
    /**
     * Starts as an empty array so the getter never returns null; setInternalInstalledApp always
     * swaps in a new array.
     */
    private JSONArray internalInstalledApp = new JSONArray();

    private AdSdkConfigHolder() {
    }

    public static AdSdkConfigHolder getInstance() {
        return AdSdkConfigHolder.InstanceHolder.getInstance();
    }

    public String getAppId() {
        return appId;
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

    /**
     * Null until a context has been set.
     */
    public String getPackageName() {
        return context == null ? null : context.getPackageName();
    }

    public String getUid() {
        return BobtailSdkParam.uid;
    }

    /**
     * The context must not be null, because getApplicationContext is called on it at once. Unlike
     * setContext, this overwrites any context already stored.
     */
    public void init(Context context, SdkConfig sdkConfig) {

        this.context = context.getApplicationContext();

        TaskQueue.scheduleLoad();

        // The app's channel, version, uid and OAID stay in BobtailSdkParam, where readers take them.
        initAdSdkConfig(sdkConfig);
    }

    /**
     * sdkConfig must not be null; BobtailSdkImpl.init checks this before calling.
     */
    private void initAdSdkConfig(SdkConfig sdkConfig) {

        appId = sdkConfig.getAppId();
        debugMode = sdkConfig.isDebugMode();
        showNotification = sdkConfig.isShowNotification();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Only the first non-null context is kept, and it is stored as given, not converted to the
     * application context.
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
     * A null or empty set gives an empty array. Otherwise each name is added in the set's
     * iteration order, so {"a","b"} becomes ["a","b"] or ["b","a"].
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
