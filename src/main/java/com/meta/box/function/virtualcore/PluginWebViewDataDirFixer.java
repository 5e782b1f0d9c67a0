/*
 * Before the hosted Application is created, on Android P and later, asks the reflective builder
 * for a hook of WebView#setDataDirectorySuffix whose replacement is the empty static method in
 * DataDirectorySuffixSetter. It then passes the returned Method, wrapped in SuffixHookCallback, to
 * WebViewDataDirFixer.setFixOnly together with the package and current process names. On older
 * releases nothing happens, since setDataDirectorySuffix exists only from API 28.
 */
package com.meta.box.function.virtualcore;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import app.util2.FMToolReflection;
import app.util2.ProcessUtil;
import app.util2.WebViewDataDirFixer;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class PluginWebViewDataDirFixer extends VirtualLifecycle {

    /**
     * Holds the static replacement whose class and method name are handed to the hook builder; the
     * private constructor leaves INSTANCE as the only object.
     */
    public static final class DataDirectorySuffixSetter {

        public static final DataDirectorySuffixSetter INSTANCE = new DataDirectorySuffixSetter();

        private DataDirectorySuffixSetter() {
        }

        // Replacement target for WebView#setDataDirectorySuffix; intentionally does nothing.
        public static final void setDataDirectorySuffix(String dataDir) {
            Intrinsics.checkNotNullParameter(dataDir, "dataDir");
        }
    }

    public PluginWebViewDataDirFixer() {
    }

    @SuppressLint({"LogNotTimber"})
    @Override
    public void onBeforeApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        String myPkg;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            myPkg = app.getPackageName();
            String processName = ProcessUtil.currentProcessName(app);
            String targetType = WebView.class.getCanonicalName();
            Class<?>[] hParamTypes = {String.class};
            Class<?>[] hDescriptionTypes = {String.class};
            ClassLoader classLoader = app.getClassLoader();
            // Builds a hook of WebView#setDataDirectorySuffix backed by DataDirectorySuffixSetter.
            Method makeH = FMToolReflection.makeHMethod;
            Method call;
            // When the reflective builder is unresolved, call stays null, and setFixOnly still
            // runs with a callback whose Method is null.
            if (makeH == null) {
                call = null;
            } else {
                try {
                    // Arguments pair the target class, method name, parameter types and JVM
                    // descriptor with the same four values for the replacement, all describing a
                    // single String parameter and void return.
                    call = (Method) makeH.invoke(null, classLoader, targetType, "setDataDirectorySuffix", hParamTypes, "(Ljava/lang/String;)V", DataDirectorySuffixSetter.class, "setDataDirectorySuffix", hDescriptionTypes, "(Ljava/lang/String;)V", Boolean.TRUE);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Reflection failures are logged and swallowed so application start continues,
                    // with call falling back to null.
                    Log.w("FMTProxy", "makeH failure: " + e);
                    call = null;
                } catch (Throwable e) {
                    // Any other Throwable is logged with its stack trace and likewise leaves call
                    // null.
                    Log.w("FMTProxy", "makeH failure: ", e);
                    call = null;
                }
            }
            Intrinsics.checkNotNullExpressionValue(myPkg, "packageName");
            // The callback, when invoked with a suffix string, passes it to the Method obtained
            // above; see SuffixHookCallback.
            WebViewDataDirFixer.setFixOnly(app, myPkg, processName, new SuffixHookCallback(call));
        }
    }
}
