package app.bridge;

import android.app.Application;
import android.os.Bundle;

/**
 * What the MetaVerse host (ProcessHost) is started with: the application, the name of the
 * process it runs in, the app's version, extra options and the settings the hotfix check reads.
 */
public interface HostConfig {
    Application getApplication();

    String getProcessName();

    String getVersionName();

    Bundle getOptions();

    HostSettings getSettings();
}
