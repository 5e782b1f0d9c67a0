// Stand-in for xCrash's crash callback (xcrash.ICrashCallback); see XCrash.java.
package xcrash;

public interface ICrashCallback {
    /** A crash was written to logPath; throwable is the Java exception, null for native crashes. */
    void onCrash(String logPath, String emergency, Throwable throwable);
}
