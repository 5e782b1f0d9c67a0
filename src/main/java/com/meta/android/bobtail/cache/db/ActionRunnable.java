package com.meta.android.bobtail.cache.db;

import com.meta.android.bobtail.cache.apk.ApkCacheCallback;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object arg1;

    public ActionRunnable(Object target, Object value, Object arg1, int i) {
        this.kind = i;
        this.target = target;
        this.value = value;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        // Kind 0 (the only kind built): delete an APK cache row and tell the callback. The fields
        // must hold the types cast to here, or run throws ClassCastException.
        ApkCacheDao.deleteAndNotifyStatic((ApkCacheDao) this.target, (String) this.value, (ApkCacheCallback) this.arg1);
    }
}
