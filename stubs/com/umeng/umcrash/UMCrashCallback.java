// Stand-in for Umeng's crash callback (com.umeng.umcrash.UMCrashCallback); see UMCrash.java.
package com.umeng.umcrash;

public interface UMCrashCallback {
    /** Extra text that the SDK adds to a crash report. */
    String onCallback();
}
