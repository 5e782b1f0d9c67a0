package app.lifecycle;

import android.content.Intent;

/**
 * Per-package control of hosted apps. Most implementations wait on blockWaitInit before acting.
 */
public interface ProcessService {
    void enableVipFeatures(boolean z);

    Intent getLaunchIntent(String packageName, int userId);

    void killApp(String packageName, int userId);

    boolean isAppActive(String packageName);

    boolean isAppInstalled(String packageName);

    boolean resumeOrLaunchApp(String packageName);

    int startActivity(String packageName, int userId);

    void uninstall(String packageName, boolean deleteFiles);

    String version();
}
