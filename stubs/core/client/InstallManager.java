// Stand-in for the host container's installer (core.client.InstallManager): accepting a
// downloaded package records it as installed in the MetaCore stand-in (in its list of packages,
// kept across starts); no dex is compiled here.
package core.client;

import android.content.pm.Signature;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstallManager {
    private static final InstallManager INSTANCE = new InstallManager();
    private final Map<String, String> redirects = new ConcurrentHashMap<>();
    private volatile boolean dex2OatRedirect = true;

    public static InstallManager get() {
        return INSTANCE;
    }

    /**
     * Installs the package whose files the downloader has put in place.
     */
    public boolean accept(String packageName, Signature[] signatures) {
        if (packageName == null || packageName.isEmpty()) return false;
        MetaCore.get().installed.add(packageName);
        MetaCore.get().savePackages();
        return true;
    }

    /**
     * Nothing is compiled ahead of time here: true when the APK to compile is there.
     */
    public boolean dex2oat(String packageName, String path, boolean force) {
        return path != null && new File(path).isFile();
    }

    public void disableLocalDex2OatRedirect() {
        dex2OatRedirect = false;
    }

    /**
     * Registers the directory a package's file I/O is redirected to and gives it back.
     */
    public String appendPackageForXRedirectIO(String packageName, String redirectPath) {
        redirects.put(packageName, redirectPath);
        return redirectPath;
    }
}
