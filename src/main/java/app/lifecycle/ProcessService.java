package app.lifecycle;

import android.content.Intent;

/**
 * Per-package control of hosted apps. Most implementations wait on blockWaitInit before acting.
 */
public interface ProcessService {
    void enableVipFeatures(boolean z);

    Intent getLaunchIntent(String str, int i);

    void killApp(String str, int i);

    boolean isAppActive(String str);

    boolean isAppInstalled(String str);

    boolean resumeOrLaunchApp(String str);

    int startActivity(String str, int i);

    void uninstall(String str, boolean z);

    String version();
}
