/*
 * Fans out virtual-app lifecycle callbacks to an ordered list of child lifecycles. The constructor
 * builds that list, picking one floating-ball lifecycle from whether the game package is an MGS
 * game and from feature toggles, and appends a health lifecycle when its toggle is on. The
 * LifecycleListener entry points onActivity, onActivityBundle, onApplicationCreate and onIntent
 * route each event to a per-event method. Each per-event method runs the inherited behavior first
 * and then calls the same method on every child, in list order. The list is guarded by its own
 * monitor, so additions and removals from other threads wait for any dispatch in progress.
 */
package com.meta.box.function.virtualcore.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.function.virtualcore.PluginWebViewDataDirFixer;
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.FloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.HookEntryFloatingBallLifecycle;
import com.meta.box.ui.floatingball.RecommendFloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.health.HealthGameLifecycle;
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewLifecycle;
import com.meta.box.ui.mgs.MgsFloatViewLifecycle;

import app.data.local.MetaAppDao;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import app.interactor.MgsInteractor;

import java.util.Iterator;
import java.util.List;

import app.lifecycle.VirtualCore;


import kotlin.collections.CollectionsKt;

import app.session.SessionServiceHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Being a VirtualLifecycle itself, the registry owns a ViewModelStore that it hands down to every
 * child it holds.
 */
public final class VirtualLifecycleRegistry extends VirtualLifecycle implements VirtualCore.LifecycleListener {
    public static final Companion Companion;
    /**
     * The game application; its package name decides which floating-ball lifecycle is built.
     */
    private final Application virtualApp;
    /**
     * The host application, passed to most child lifecycles.
     */
    private final Application metaApp;
    /**
     * List order is dispatch order. The list also serves as the lock for every read and change, so
     * it must only be touched inside synchronized blocks.
     */
    private final List<VirtualLifecycle> lifecycles;

    private VirtualLifecycleRegistry(Application virtualApp, Application metaApp) {
        this.virtualApp = virtualApp;
        this.metaApp = metaApp;
        // Created once here and pushed to each child in onBeforeApplicationCreated, so all
        // children share one store.
        this.setViewModelStore$app_partyRelease(new ViewModelStore());
        // Fixed slots: the array index becomes the child's position in the dispatch order.
        VirtualLifecycle[] initial = new VirtualLifecycle[14];
        initial[0] = new PreHoo3Lifecycle();
        initial[1] = new AdsLifecycle();
        initial[2] = new HookEntryFloatingBallLifecycle(metaApp);
        initial[3] = new GameTimeLifecycle(virtualApp);
        // MGS games get their own floating view, other games the style chosen by the toggles
        String packageName = virtualApp.getPackageName();
        BaseFloatingBallViewLifecycle floatingBall;
        // MGS games always get the MGS view. Otherwise the game-assistant toggle wins over the
        // recommend toggle, so with both on the result is GameAssistantFloatingBallViewLifecycle;
        // with neither on it is the plain FloatingBallViewLifecycle.
        if (((MgsInteractor) SessionServiceHolder.service.getValue()).isMgsGame(packageName)) {
            floatingBall = new MgsFloatViewLifecycle(virtualApp, metaApp, false);
        } else {
            PandoraToggle toggle = PandoraToggle.INSTANCE;
            floatingBall = toggle.isGameAssistantFloatingBallStyle()
                    ? new GameAssistantFloatingBallViewLifecycle(virtualApp, metaApp)
                    : toggle.isRecommendFloatingBallStyle()
                    ? new RecommendFloatingBallViewLifecycle(virtualApp, metaApp)
                    : new FloatingBallViewLifecycle(virtualApp, metaApp);
        }
        initial[4] = floatingBall;
        initial[5] = new IntermodalLifecycle(metaApp);
        initial[6] = new LaunchResultLifeCycle(null);
        initial[7] = new GameCrashGameLifeCycle(null, false, 3, null);
        initial[8] = new SSPAdLifecycle(metaApp);
        initial[9] = new RealNameLifecycle(metaApp, null, 2, null);
        initial[10] = new GameStatusLifecycle();
        initial[11] = new PluginWebViewDataDirFixer();
        initial[12] = new GameUserBannedLifecycle(metaApp);
        initial[13] = new MgsDallaVelLifecycle(metaApp, false, null);
        this.lifecycles = CollectionsKt.mutableListOf(initial);
        // With the health toggle on, Koin must already be started or construction fails with
        // IllegalStateException. The health lifecycle is appended after the 14 fixed ones, so it
        // runs last among them.
        if (PandoraToggle.INSTANCE.isHealGameOpen()) {
            Koin koin = GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }

            // Resolves the DAO from the Koin root scope to hand to the health lifecycle.
            MetaAppDao metaAppDao = (MetaAppDao) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MetaAppDao.class), null, null);
            (this.lifecycles).add(new HealthGameLifecycle(metaApp, metaAppDao));
        }

    }

    /**
     * Appends at the end, so the new child runs after all existing ones. A child added after
     * onBeforeApplicationCreated has already run does not receive the shared ViewModelStore from
     * this registry.
     */
    public final void addLifecycle(VirtualLifecycle lifecycle) {
        synchronized (this.lifecycles) {
            (this.lifecycles).add(lifecycle);
        }
    }

    /**
     * onActivityAll runs first for every event, then the ordinal picks one specific callback. For
     * example, ordinal 1 with withBundle true calls onActivityCreatedCreatedWithBundle, and with
     * false calls onActivityCreated. Ordinal 0 and any ordinal above 7 reach only onActivityAll.
     */
    public final void dispatchActivityEvent$app_partyRelease(Activity activity, VirtualCore.ActivityEvent event, Bundle bundle, boolean withBundle) {
        this.onActivityAll(activity, event);
        switch (event.ordinal()) {
            case 1:
                if (withBundle) {
                    this.onActivityCreatedCreatedWithBundle(activity, bundle);
                } else {
                    this.onActivityCreated(activity);
                }
                break;
            case 2:
                this.onActivityStarted(activity);
                break;
            case 3:
                this.onActivityStopped(activity);
                break;
            case 4:
                this.onActivityResumed(activity);
                break;
            case 5:
                this.onActivityPaused(activity);
                break;
            case 6:
                this.onActivityDestroyed(activity);
                break;
            case 7:
                this.onActivitySaveInstanceState(activity, bundle);
                break;
            default:
                break;
        }

    }

    /**
     * onApplicationAll always runs. Ordinal 1 then calls onBeforeApplicationCreated and ordinal 2
     * calls onAfterApplicationCreated; any other ordinal stops after onApplicationAll.
     */
    public final void dispatchApplicationEvent$app_partyRelease(Application application, VirtualCore.InitTiming event) {
        this.onApplicationAll(application, event);
        switch (event.ordinal()) {
            case 1:
                this.onBeforeApplicationCreated(application);
                break;
            case 2:
                this.onAfterApplicationCreated(application);
                break;
            default:
                break;
        }

    }

    public final void dispatchBroadcastIntent$app_partyRelease(String action, ComponentName component, Bundle args) {
        this.onBroadcastIntent(action, component, args);
    }

    public final Application getMetaApp() {
        return this.metaApp;
    }

    public final Application getVirtualApp() {
        return this.virtualApp;
    }

    /**
     * Passes a null bundle, so a save-instance-state event arriving here hands children a null
     * outState.
     */
    @Override
    public void onActivity(Activity activity, VirtualCore.ActivityEvent event) {
        this.dispatchActivityEvent$app_partyRelease(activity, event, null, false);
    }

    @Override
    public void onActivityAll(Activity activity, VirtualCore.ActivityEvent event) {
        // The inherited handler runs before any child sees the event.
        super.onActivityAll(activity, event);
        // The lock is held across all child callbacks, so a slow child delays add and remove calls
        // on other threads. A child that adds or removes lifecycles from inside a callback changes
        // the list while it is being iterated.
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityAll(activity, event);
            }
        }

    }

    /**
     * The bundle-carrying entry point: created events take the with-bundle branch, and the bundle
     * is forwarded to save-instance-state.
     */
    @Override
    public void onActivityBundle(Activity activity, VirtualCore.ActivityEvent event, Bundle bundle) {
        this.dispatchActivityEvent$app_partyRelease(activity, event, bundle, true);
    }

    @Override
    public void onActivityCreated(Activity activity) {
        super.onActivityCreated(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityCreated(activity);
            }
        }

    }

    @Override
    public void onActivityCreatedCreatedWithBundle(Activity activity, Bundle bundle) {
        super.onActivityCreatedCreatedWithBundle(activity, bundle);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityCreatedCreatedWithBundle(activity, bundle);
            }
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityDestroyed(activity);
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityPaused(activity);
            }
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityResumed(activity);
            }
        }

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        super.onActivitySaveInstanceState(activity, outState);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivitySaveInstanceState(activity, outState);
            }
        }

    }

    @Override
    public void onActivityStarted(Activity activity) {
        super.onActivityStarted(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityStarted(activity);
            }
        }

    }

    @Override
    public void onActivityStopped(Activity activity) {
        super.onActivityStopped(activity);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onActivityStopped(activity);
            }
        }

    }

    @Override
    public void onAfterApplicationCreated(Application app) {
        super.onAfterApplicationCreated(app);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onAfterApplicationCreated(app);
            }
        }

    }

    @Override
    public void onApplicationAll(Application app, VirtualCore.InitTiming event) {
        super.onApplicationAll(app, event);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onApplicationAll(app, event);
            }
        }

    }

    @Override
    public void onApplicationCreate(Application application, VirtualCore.InitTiming event) {
        this.dispatchApplicationEvent$app_partyRelease(application, event);
    }

    @Override
    public void onBeforeApplicationCreated(Application app) {
        super.onBeforeApplicationCreated(app);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                // The store is set before the child's own callback, so each child can use it
                // during onBeforeApplicationCreated.
                lifecycle.setViewModelStore$app_partyRelease(this.getViewModelStore$app_partyRelease());
                lifecycle.onBeforeApplicationCreated(app);
            }
        }

    }

    @Override
    public void onBroadcastIntent(String action, ComponentName component, Bundle args) {
        super.onBroadcastIntent(action, component, args);
        synchronized (this.lifecycles) {
            Iterator iterator = (this.lifecycles).iterator();

            while (iterator.hasNext()) {
                VirtualLifecycle lifecycle = (VirtualLifecycle) iterator.next();
                lifecycle.onBroadcastIntent(action, component, args);
            }
        }

    }

    @Override
    public void onIntent(String action, ComponentName component, Bundle data) {
        this.dispatchBroadcastIntent$app_partyRelease(action, component, data);
    }

    @Override
    public void parseIntent() {
    }

    /**
     * Removes the first element equal to the argument; if none matches, the list is unchanged.
     */
    public final void removeLifecycle(VirtualLifecycle lifecycle) {
        synchronized (this.lifecycles) {
            (this.lifecycles).remove(lifecycle);
        }
    }

    /**
     * Public entry constructor; the marker argument is ignored and construction is delegated to
     * the private constructor.
     */
    public VirtualLifecycleRegistry(Application virtualApp, Application metaApp, DefaultConstructorMarker marker) {
        this(virtualApp, metaApp);
    }

    static {
        // The companion holds no state and is created once when the class loads.
        Companion companion = new Companion(null);
        Companion = companion;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
