// Stand-in for the xCrash crash-capture SDK (xcrash.XCrash), whose native handlers can't run
// here. It captures Java crashes only: the uncaught exception's stack is written to a log file in
// the log directory, the Java callback is told, and the previous handler then runs if rethrow is on.
package xcrash;

import android.content.Context;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class XCrash {
    private static volatile boolean initialized;

    private XCrash() {
    }

    public static synchronized int init(Context context, InitParameters params) {
        if (initialized) {
            return 0;
        }
        initialized = true;
        if (!params.enableJavaHandler) {
            return 0;
        }
        final File logDir = new File(params.logDir != null ? params.logDir
                : new File(context.getFilesDir(), "tombstones").getAbsolutePath());
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // one JVM may hold several app processes (a test runner's sandboxes): another one's thread is its own handler's
            if (thread.getContextClassLoader() != XCrash.class.getClassLoader()) {
                if (previous != null) previous.uncaughtException(thread, throwable);
                return;
            }
            File log = new File(logDir, "tombstone_" + System.currentTimeMillis() + "_" + params.appVersion + "__java.xcrash");
            try {
                logDir.mkdirs();
                try (PrintWriter writer = new PrintWriter(new FileWriter(log))) {
                    writer.println("Crash type: 'java'");
                    writer.println("App version: '" + params.appVersion + "'");
                    writer.println("pid: " + android.os.Process.myPid() + ", tid: " + thread.getId() + ", name: " + thread.getName() + "  >>> " + context.getPackageName() + " <<<");
                    writer.println();
                    writer.println("java stacktrace:");
                    throwable.printStackTrace(writer);
                }
                if (params.javaCallback != null) {
                    params.javaCallback.onCrash(log.getAbsolutePath(), null, throwable);
                }
            } catch (Throwable ignored) {
                // the crash itself is handed on below
            }
            if (params.javaRethrow && previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
        return 0;
    }

    public static final class InitParameters {
        String appVersion;
        String logDir;
        int logFileMaintainDelayMs = 5000;
        int placeholderCountMax;
        int placeholderSizeKb = 128;
        boolean enableJavaHandler = true;
        boolean javaRethrow = true;
        int javaLogCountMax = 10;
        int javaDumpAllThreadsCountMax;
        String[] javaDumpAllThreadsWhiteList;
        ICrashCallback javaCallback;
        boolean enableNativeHandler = true;
        boolean nativeRethrow = true;
        int nativeLogCountMax = 10;
        int nativeDumpAllThreadsCountMax;
        String[] nativeDumpAllThreadsWhiteList;
        ICrashCallback nativeCallback;
        boolean enableAnrHandler = true;

        public InitParameters setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
        public InitParameters setLogDir(String logDir) { this.logDir = logDir; return this; }
        public InitParameters setLogFileMaintainDelayMs(int ms) { this.logFileMaintainDelayMs = ms; return this; }
        public InitParameters setPlaceholderCountMax(int count) { this.placeholderCountMax = count; return this; }
        public InitParameters setPlaceholderSizeKb(int kb) { this.placeholderSizeKb = kb; return this; }
        public InitParameters enableJavaCrashHandler() { this.enableJavaHandler = true; return this; }
        public InitParameters setJavaRethrow(boolean rethrow) { this.javaRethrow = rethrow; return this; }
        public InitParameters setJavaLogCountMax(int count) { this.javaLogCountMax = count; return this; }
        public InitParameters setJavaDumpAllThreadsCountMax(int count) { this.javaDumpAllThreadsCountMax = count; return this; }
        public InitParameters setJavaDumpAllThreadsWhiteList(String[] list) { this.javaDumpAllThreadsWhiteList = list; return this; }
        public InitParameters setJavaCallback(ICrashCallback callback) { this.javaCallback = callback; return this; }
        public InitParameters enableNativeCrashHandler() { this.enableNativeHandler = true; return this; }
        public InitParameters setNativeRethrow(boolean rethrow) { this.nativeRethrow = rethrow; return this; }
        public InitParameters setNativeLogCountMax(int count) { this.nativeLogCountMax = count; return this; }
        public InitParameters setNativeDumpAllThreadsCountMax(int count) { this.nativeDumpAllThreadsCountMax = count; return this; }
        public InitParameters setNativeDumpAllThreadsWhiteList(String[] list) { this.nativeDumpAllThreadsWhiteList = list; return this; }
        public InitParameters setNativeCallback(ICrashCallback callback) { this.nativeCallback = callback; return this; }
        public InitParameters disableAnrCrashHandler() { this.enableAnrHandler = false; return this; }
    }
}
