package com.meta.android.bobtail.cache.db;

import android.view.View;

import com.meta.android.bobtail.cache.apk.ApkCacheCallback;
import com.meta.box.data.model.community.GameCircleMainResult;
import com.meta.box.function.gamecircle.analytic.TopAnalyticHelper;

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
        // Every kind other than 0 is treated as the visibility report below. The fields must hold
        // the types each branch casts to, or run throws ClassCastException.
        switch (this.kind) {
            case 0:
                ApkCacheDao.deleteAndNotifyStatic((ApkCacheDao) this.target, (String) this.value, (ApkCacheCallback) this.arg1);
                return;
            default:
                TopAnalyticHelper helper = (TopAnalyticHelper) this.target;
                View view = (View) this.value;
                GameCircleMainResult.TopListData item = (GameCircleMainResult.TopListData) this.arg1;
                // The report is sent only if the view is actually visible when the task runs.
                // Otherwise nothing happens.
                if (helper.isViewRealVisible(view)) {
                    helper.report(String.valueOf(item.getResId()));
                    return;
                }
                return;
        }
    }
}
