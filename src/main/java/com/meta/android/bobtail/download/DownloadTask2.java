/*
 * Base for a download job: the manager keys jobs by getKey() and runs start() on a pool thread,
 * and the state codes are shared integers.
 */
package com.meta.android.bobtail.download;

public abstract class DownloadTask2 {

    public abstract void start();

    public abstract String getKey();

    public static int STATE_NONE = 0;
    public static int STATE_INIT = 0;
    public static int STATE_RUNNING = 1;
    public static int STATE_FAILED = 3;
    public static int STATE_SUCCESS = 4;
}
