/*
 * Measures how long a fragment's page is shown. On resume it stores a timestamp, starts
 * MobclickAgent page tracking and sends a page-show event. On pause it sends the elapsed ms as
 * playtime together with the page name, then ends tracking.
 */
package com.meta.box.function.analytics.observer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.umeng.analytics.MobclickAgent;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserver implements androidx.lifecycle.LifecycleObserver {
    private long resumeTime;
    private final String pageName;

    public LifecycleObserver(Fragment fragment, String pageName) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.pageName = pageName;
        fragment.getLifecycle().addObserver(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        // Resume at 10000 and pause at 25000 give a playtime of 15000.
        long playTime = currentTimeMillis - this.resumeTime;
        Pandora.INSTANCE.newEvent(EventNames.appTime).putParams(MapsKt.mapOf(new Pair("playtime", Long.valueOf(playTime)), new Pair("pagename", this.pageName))).send();
        MobclickAgent.onPageEnd(this.pageName);
    }

    @androidx.lifecycle.OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        this.resumeTime = System.currentTimeMillis();
        MobclickAgent.onPageStart(this.pageName);
        Pandora.INSTANCE.newEvent(EventNames.eventShowPage).putParams(MapsKt.mapOf(new Pair("pageName", this.pageName))).send();
    }
}
