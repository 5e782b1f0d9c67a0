/*
 * Updates launch counters in the app state store on each run. It first adds one to the open count,
 * then compares the stored day-of-year of the last launch with today's. On a different day it sets
 * the new-day flag, adds one to the use-day count and records today; on the same day it clears the
 * flag. Every read and write goes through the store from CoreServiceLocator and a property handle
 * taken from AppStateStore.delegatedProperties: index 0 use days, 1 open times, 2 new day, 3 last
 * launch day. The body never suspends, so invokeSuspend runs it in one pass.
 */
package app.startup2;

import app.cleanup.CoreServiceLocator;
import kotlin.ResultKt;
import app.kv.AppStateStore;
import app.kv.KeyDelegate;
import app.util2.DateTimeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.app.StartupProjectKt$appUseData$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class AppUseDataUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public AppUseDataUpdate() {
        this(null);
    }

    public AppUseDataUpdate(Continuation<? super AppUseDataUpdate> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AppUseDataUpdate((Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create builds a fresh instance bound to the given continuation, and invokeSuspend then
        // runs it with Unit as the resumed value.
        return ((AppUseDataUpdate) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; from invoke it is always Unit, so this
        // passes.
        ResultKt.throwOnFailure(obj);
        CoreServiceLocator coreServiceLocator = CoreServiceLocator.INSTANCE;
        AppStateStore lastLaunchStore = CoreServiceLocator.getService().getAppStateStore();
        KeyDelegate lastLaunchDayDelegate = lastLaunchStore.lastLaunchDayOfYearDelegate;
        KProperty<Object>[] properties = AppStateStore.delegatedProperties;
        // Read before any write, so the comparison below sees the previous launch's day, not the
        // value this run stores.
        int lastLaunchDayOfYear = ((Number) lastLaunchDayDelegate.getValue(lastLaunchStore, properties[3])).intValue();
        DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
        int dayOfYear = DateTimeUtils.getDayOfYear();
        AppStateStore appStateStore = CoreServiceLocator.getService().getAppStateStore();
        // Read-modify-write of the open count: a stored 41 becomes 42 and is written back before
        // the day check.
        long appOpenTimes = ((Number) appStateStore.appOpenTimesDelegate.getValue(appStateStore, properties[1])).longValue() + 1L;
        appStateStore.appOpenTimesDelegate.setValue(appStateStore, properties[1], Long.valueOf(appOpenTimes));
        // Example: a stored day of 57 and today 58 take this branch; a stored 58 with today 58
        // takes the else branch.
        if (lastLaunchDayOfYear != dayOfYear) {
            AppStateStore newDayStore = CoreServiceLocator.getService().getAppStateStore();
            newDayStore.newDayDelegate.setValue(newDayStore, properties[2], Boolean.TRUE);
            AppStateStore appStateStore2 = CoreServiceLocator.getService().getAppStateStore();
            int appUseDays = appStateStore2.getAppUseDays() + 1;
            appStateStore2.appUseDaysDelegate.setValue(appStateStore2, properties[0], Integer.valueOf(appUseDays));
            AppStateStore lastLaunchDayStore = CoreServiceLocator.getService().getAppStateStore();
            // Storing today makes a second run on the same day take the else branch, so appUseDays
            // rises at most once for each distinct stored day.
            lastLaunchDayStore.lastLaunchDayOfYearDelegate.setValue(lastLaunchDayStore, properties[3], Integer.valueOf(dayOfYear));
        } else {
            // Resetting to false means newDay is true only for the first run after the day
            // changes.
            AppStateStore newDayStore = CoreServiceLocator.getService().getAppStateStore();
            newDayStore.newDayDelegate.setValue(newDayStore, properties[2], Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
