/*
 * Brings up the plugin runtime once per process. startIfNeeded first runs initResources, which
 * loads the app's nested R classes, notifies a content provider from non-host processes and calls
 * pluginInfo.load(). It then either starts the core client directly or, in a virtual process, runs
 * startEngine on the main thread. startEngine also registers the plugin's initializers through
 * ApiRegistry, drains callbacks queued in pendingCallbacks and opens the engineReady condition.
 * The started and resourcesReady flags are checked before and again inside a lock, so repeated
 * calls do nothing.
 */
package app.hotfix2;

import android.content.Context;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import app.lifecycle.VirtualCore;
import app.util2.PackageUtils;
import app.util3.ActionRunnable;
import app.util4.GlUtil;

import timber.log.Timber;

import com.meta.bridge.PluginArchiveInfoContentProvider;

import core.client.MetaCore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.zip.ZipFile;

import com.meta.box.party.R;

public final class PluginBootstrap {
    /**
     * Set under the pendingCallbacks lock once queued callbacks have been dispatched; volatile so
     * other threads see it without taking that lock.
     */
    public static volatile boolean callbacksRun = false;

    public static boolean resourcesReady;

    public static final PluginBootstrap instance = new PluginBootstrap();

    /**
     * Holds callbacks queued before plugins load; loadPlugins runs each on the kind of thread it
     * was created on and then empties the set. Access is synchronized on the set itself.
     */
    public static final HashSet<PluginBootstrap.PendingCallback> pendingCallbacks = new HashSet<>();

    /**
     * Set only after the core client has started; checked both before and inside a lock so
     * start-up runs once.
     */
    public static boolean started;

    /**
     * Guards startEngine, which may run from a posted task outside the monitor that startIfNeeded
     * holds.
     */
    public static final Object lock = new Object();

    public static final kotlin.Lazy engineReady = PackageUtils.createLazy(EngineReadyFactory.instance);

    public static final HotfixLoader pluginInfo = new HotfixLoader("a00.x4i.p2h.api", PluginVersionReader.instance);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Suffixes of nested R classes that initResources loads one by one; a name with no matching
     * class is printed and skipped.
     */
    public static final String[] resourceTypes = {
            "anim",
            "attr",
            "bool",
            "color",
            "dimen",
            "drawable",
            "",
            "integer",
            "interpolator",
            "layout",
            "mipmap",
            "string",
            "style",
            "styleable"
    };

    /**
     * Only non-host processes report to the host's content provider. The call names a method,
     * passes no argument or extras, and any failure is wrapped and discarded.
     */
    public final void trackLoadPlugin() {
        VirtualCore core = VirtualCore.INSTANCE;
        if (!core.isHostProcess()) {
            Context context = core.getHostApplication();
            Timber.Forest.d("trickLoad " + core.getProcessType(), new Object[0]);
            if (core.isHostProcess()) {
                return;
            }
            try {
                context.getContentResolver().call(
                        PluginArchiveInfoContentProvider.getArchiveInfoUri(context),
                        "METHOD_NAME_TRACK_LOAD_PLUGIN",
                        null,
                        null
                );
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
    }

    public final ConditionVariable getEngineReady() {
        return (ConditionVariable) engineReady.getValue();
    }

    /**
     * Prints the class and its first declared field's hash code; a class without fields prints
     * nothing.
     */
    public final void logResourceFields(Class<?> cls) {
        Field[] fields = cls.getDeclaredFields();
        if (fields.length > 0) {
            Field field = fields[0];
            String message =
                    "init R " + cls + " " + field.hashCode();
            System.out.println((Object) message);
        }
    }

    public final void initResources() {
        if (resourcesReady) return;
        synchronized (this) {
            if (!resourcesReady) {
                this.logResourceFields(R.class);

                for (String type : resourceTypes) {
                    try {
                        // Class.forName with one argument also initializes the nested class, so
                        // each listed R class is loaded here rather than on first use.
                        Class cls = Class.forName(R.class.getName() + "$" + type);
                        this.logResourceFields(cls);
                    } catch (Throwable throwable) {
                        System.out.println(throwable);
                    }
                }
                // These run after the R classes are loaded, and resourcesReady is set last, so a
                // throw from either call leaves the flag false and a later call retries.
                this.trackLoadPlugin();
                pluginInfo.load();
                resourcesReady = true;
            }
        }
    }

    public final void loadPlugins() {
        try {
            File jar = pluginInfo.getPluginFile();
            // The archive is closed on both paths: with the throwable passed along and then
            // rethrown when ApiRegistry throws, or plainly after it returns.
            ZipFile zipFile = new ZipFile(jar);
            try {
                new ApiRegistry(zipFile);
            } catch (Throwable throwable) {
                GlUtil.closeQuietly(zipFile, throwable);
                throw throwable;
            }
            GlUtil.closeQuietly(zipFile, null);
            // Callbacks invoked inline here run while the set's lock is held.
            HashSet pending = pendingCallbacks;
            synchronized (pending) {
                Iterator iterator = pending.iterator();

                while (iterator.hasNext()) {
                    PendingCallback pc = (PendingCallback) iterator.next();
                    // A callback created on the main thread runs on it: directly if this is the
                    // main thread, otherwise posted through mainHandler. One created elsewhere is
                    // handed to executeAsync when this is the main thread, or runs here when it is
                    // not.
                    if (pc.runOnMainThread) {
                        if (pc.isMainThread()) {
                            pc.action.invoke();
                        } else {
                            Handler handler = mainHandler;
                            kotlin.jvm.functions.Function0<kotlin.Unit> action = pc.action;
                            handler.post(new ActionRunnable(action, 1));
                        }
                    } else {
                        if (pc.isMainThread()) {
                            LoaderUtilsKt.executeAsync(pc.action);
                        } else {
                            pc.action.invoke();
                        }
                    }
                }

                // Marks the queue as drained before clearing it, both still inside the lock.
                callbacksRun = true;
                pendingCallbacks.clear();
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final void startIfNeeded() {
        // Skips locking once started; the check is repeated under the lock.
        if (started) return;
        synchronized (this) {
            if (!started) {
                if (!resourcesReady) {
                    this.initResources();
                }

                // In a virtual process the engine starts on the main thread. When called from
                // another thread the start is posted, and started stays false until that task
                // runs; startEngine's own check under lock keeps a second post from starting
                // twice.
                if (VirtualCore.INSTANCE.isVirtualProcess()) {
                    Runnable task = PluginBootstrap::startEngine;
                    if (Looper.getMainLooper() != Looper.myLooper()) {
                        mainHandler.post(task);
                    } else {
                        startEngine();
                    }
                } else {
                    // Other processes only start the core client: no plugin archive is read and no
                    // pending callbacks are run on this path.
                    MetaCore.get().startup(HotfixConfig.getContext());
                    started = true;
                    getEngineReady().open();
                }
            }
        }
    }

    /**
     * Order matters: the core client starts before plugin initializers are registered, and
     * engineReady opens last, once plugins are loaded and started is set.
     */
    public static final void startEngine() {
        synchronized (lock) {
            if (!started) {
                MetaCore.get().startup(HotfixConfig.getContext());
                instance.loadPlugins();
                // The wait for the engine is handed to executeAsync instead of blocking this
                // thread.
                LoaderUtilsKt.executeAsync(EngineWaiter.instance);
                started = true;
                instance.getEngineReady().open();
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PendingCallback {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> action;
        public final boolean runOnMainThread;

        public PendingCallback(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
            this.action = action;
            // Captures whether the creating thread is the main thread; loadPlugins later uses this
            // to decide where the callback runs.
            this.runOnMainThread = isMainThread();
        }

        public final boolean isMainThread() {
            return Looper.getMainLooper() == Looper.myLooper();
        }
    }
}
