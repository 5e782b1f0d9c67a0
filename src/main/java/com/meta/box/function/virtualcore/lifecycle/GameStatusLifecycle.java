/*
 * Reports the hosted app's foreground state over a cross-process HermesEventBus and lets another
 * process close it. After the Application is created the object registers itself on the bus.
 * Pauses post an onPause GameStatusEvent, and resumes record the activity and post onResume. An
 * ExitProcessEvent whose package matches the last resumed activity finishes that activity and
 * removes its task.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.meta.box.data.model.event.ExitProcessEvent;
import com.meta.box.data.model.event.GameStatusEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class GameStatusLifecycle extends VirtualLifecycle {
    /**
     * Holds the last resumed activity. It is never cleared on pause, so it stays set after that
     * activity leaves the foreground.
     */
    private Activity curActivity;

    public final Activity getCurActivity() {
        return this.curActivity;
    }

    public final void setCurActivity(Activity activity) {
        this.curActivity = activity;
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onAfterApplicationCreated(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        super.onAfterApplicationCreated(app);
        // onEvent is delivered only to registered subscribers, so any ExitProcessEvent posted
        // before this registration is missed.
        HermesEventBus.getDefault().register(this);
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityPaused(activity);
        HermesEventBus.getDefault().post(new GameStatusEvent("onPause"));
    }

    @Override // com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        this.curActivity = activity;
        HermesEventBus.getDefault().post(new GameStatusEvent("onResume"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ExitProcessEvent event) {
        Intrinsics.checkNotNullParameter(event, "exit");
        Timber.Tree logger = Timber.Forest;
        logger.i(new StringBuilder().append("进程收到退出命令 ").append(this.curActivity != null ? this.curActivity.getPackageName() : null).toString(), new Object[0]);
        // With no resumed activity yet the right side is null, so only an event with a null
        // package matches, and the null check below then skips finishAndRemoveTask.
        if (Intrinsics.areEqual(event.getPkg(), this.curActivity != null ? this.curActivity.getPackageName() : null)) {
            logger.i(new StringBuilder("我关进程了! ").append(this.curActivity != null ? this.curActivity.getPackageName() : null).toString(), new Object[0]);
            Activity activity = this.curActivity;
            if (activity != null) {
                activity.finishAndRemoveTask();
            }
        }
    }
}
