// Stand-in for the host's virtual game container (core.client.MetaCore), which installs game APKs
// and runs them in its own processes. It can't run here: this one keeps the container's books
// (started, installed and running packages; the installed ones also in its files, kept across
// starts: virtual/data/app/system/packages.ini) and answers as the container would, a launch of an
// installed game reporting it as started. The game runs in this process instead: its first launch
// creates a plain Application standing for the game's (GameApplication) and starts GameActivity
// standing for its launch activity; both are handed, as they go through their lives, to the
// component delegates the host added (bridge.base.BridgeCallback), as the container does in the
// game's process, where the host's start-up adds them: here the stand-in has the host add them as
// the game starts. One game's process runs here at a time: the running game ends (its activities
// and application go through the rest of their lives, and the host's lifecycles of that process go
// with it) when it is killed, when the host's main screen is brought back over it (a start of the
// host's activity with FLAG_ACTIVITY_CLEAR_TOP, which clears the game above it: the game's quit), and
// before another game starts; a game started again runs anew.
package core.client;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import bridge.base.BridgeCallback;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
    private GameApplication game; // the game whose process runs here (main thread)
    private final List<GameActivity> activities = new ArrayList<>();

    public static MetaCore get() {
        return INSTANCE;
    }

    public synchronized void startup(Context context) {
        if (this.context == null) watchStarts();
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // the packages installed at earlier starts
        if (packageList().isFile()) try {
            installed.addAll(Files.readAllLines(packageList().toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        notifyAll();
    }

    /** The container's list of installed packages, one a line, kept in its files across starts. */
    private File packageList() {
        return new File(context.getApplicationInfo().dataDir, "virtual/data/app/system/packages.ini");
    }

    /** Writes the installed packages down in the container's list (once it has started). */
    synchronized void savePackages() {
        if (context == null) return;
        try {
            Files.createDirectories(packageList().toPath().getParent());
            Files.write(packageList().toPath(), Arrays.asList(installed.toArray(new String[0])));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
        if (context != null) new Handler(Looper.getMainLooper()).post(() -> end(packageName));
    }

    /** The game's process ends: its activities, then its application, go through the rest of their lives; the next game's process makes its own host lifecycles. */
    private void end(String packageName) {
        active.remove(packageName);
        for (GameActivity activity : new ArrayList<>(activities)) if (packageName.equals(activity.getPackageName())) activity.end();
        if (game == null || !packageName.equals(game.getPackageName())) return;
        game.onTerminate();
        game = null;
        app.lifecycle.VirtualCore.INSTANCE.setListener(null);
    }

    /** Watches the activity starts of this process, as the container does in a game's: the host's activity started with FLAG_ACTIVITY_CLEAR_TOP clears the running game above it. */
    private void watchStarts() {
        try {
            Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
            ((Instrumentation) thread.getClass().getMethod("getInstrumentation").invoke(thread)).addMonitor(new Instrumentation.ActivityMonitor() {
                @Override
                public Instrumentation.ActivityResult onStartActivity(Intent intent) {
                    GameApplication running = game;
                    if (running != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && intent.getComponent() != null
                            && intent.getComponent().getPackageName().equals(context.getPackageName())) killApp(running.getPackageName(), 0);
                    return null;
                }
            });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Brings an installed game to the front (it counts as running from then on); false when it
     * is not installed.
     */
    public boolean resumeOrLaunchApp(String packageName) {
        if (!isAppInstalled(packageName)) return false;
        boolean start = active.add(packageName);
        if (context != null) new Handler(Looper.getMainLooper()).post(() -> {
            // the game's main thread: its application first, then its launch activity
            if (start) {
                if (game != null) end(game.getPackageName());
                // the game's process starts: there the host's start-up (ProcessInit, a process of type P) adds its delegate
                app.lifecycle.VirtualCore.INSTANCE.registerComponentDelegate();
                game = new GameApplication(context, packageName);
                for (BridgeCallback delegate : delegates()) delegate.onApplicationCreate(game, 1);
                game.onCreate();
                for (BridgeCallback delegate : delegates()) delegate.onApplicationCreate(game, 2);
            }
            context.startActivity(new Intent(context, GameActivity.class).putExtra(Intent.EXTRA_PACKAGE_NAME, packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        });
        return true;
    }

    /** Hands an event (its code, see BridgeCallback) of a game's activity to the host's delegates: the create as a plain event (the host's lifecycles take it so), the state saved with its bundle. */
    void onActivity(GameActivity activity, int event, Bundle bundle) {
        if (event == 3) activities.add(activity);
        if (event == 8) activities.remove(activity);
        for (BridgeCallback delegate : delegates()) {
            if (event == 9) delegate.onActivityBundle(activity, event, bundle);
            else delegate.onActivity(activity, event);
        }
    }

    private List<BridgeCallback> delegates() {
        List<BridgeCallback> callbacks = new ArrayList<>();
        synchronized (componentDelegates) {
            for (Object delegate : componentDelegates) if (delegate instanceof BridgeCallback) callbacks.add((BridgeCallback) delegate);
        }
        return callbacks;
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
        savePackages();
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
