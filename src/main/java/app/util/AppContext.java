/*
 * Gives the rest of the code one place to get a process-wide Android Context, but each getContext
 * call throws IllegalArgumentException.
 */
package app.util;

import android.content.Context;

/**
 * 进程全局Context的访问入口，当前实现总是抛出异常
 */
public class AppContext {
    public static Context getContext() {
        throw new IllegalArgumentException("sContext is null,should call setContext first!!");
    }
}
