package preload;

import android.app.Application;
import android.os.Bundle;

/**
 * What the MetaVerse engine is started with: the app it runs in, the servers it talks to (hotfix
 * files at the base URL, rooms at the server URL) and the hotfix it has in use.
 */
public interface ConfigSource {
    Application getApplication();

    String getAppId();

    String getVersionName();

    Bundle getExtras();

    boolean isDebug();

    String getBaseUrl();

    String getServerUrl();

    String getHotfixFileExt();

    String getHotfixFile();

    String getHotfixVersion();

    String getHotfixVersionFile();

    long getHotfixVersionCode();

    HotfixInvoker getHotfixInvoker();
}
