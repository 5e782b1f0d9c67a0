// Stand-in for the host's virtual game container (core.client.MetaCore), which installs game APKs
// and runs them in its own processes. It can't run here: this one keeps the container's books
// (started, installed and running packages) and answers as the container would, a launch of an
// installed game reporting it as started.
package core.client;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MetaCore {
    private static final MetaCore INSTANCE = new MetaCore();
    private static final String VERSION = "stand-in-1";

    final Set<String> installed = Collections.synchronizedSet(new LinkedHashSet<>());
    final Set<String> active = Collections.synchronizedSet(new LinkedHashSet<>());
    private final List<Object> componentDelegates = new ArrayList<>();
    private volatile Context context;
    private volatile boolean vipFeatures;

    public static MetaCore get() {
        return INSTANCE;
    }

    public synchronized void startup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notifyAll();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Waits until startup has run.
     */
    public synchronized void waitForEngine() {
        while (context == null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public String version() {
        return VERSION;
    }

    public boolean isAppInstalled(String packageName) {
        return installed.contains(packageName);
    }

    public boolean isAppActive(String packageName) {
        return active.contains(packageName);
    }

    public void killApp(String packageName, int userId) {
        active.remove(packageName);
    }

    /**
     * Brings an installed game to the front (it counts as running from then on); false when it
     * is not installed.
     */
    public boolean resumeOrLaunchApp(String packageName) {
        if (!isAppInstalled(packageName)) return false;
        active.add(packageName);
        return true;
    }

    /**
     * The intent that starts an installed game, null for others.
     */
    public Intent getLaunchIntent(String packageName, int userId) {
        if (!isAppInstalled(packageName)) return null;
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
    }

    public void uninstallOrDelete(String packageName, boolean deleteFiles) {
        active.remove(packageName);
        installed.remove(packageName);
    }

    public void enableActiveVipFeatures(boolean enable) {
        vipFeatures = enable;
    }

    public void setDefaultComponentDelegate() {
        synchronized (componentDelegates) {
            componentDelegates.clear();
        }
    }

    public void addComponentDelegate(Object delegate) {
        synchronized (componentDelegates) {
            componentDelegates.add(delegate);
        }
    }
}
