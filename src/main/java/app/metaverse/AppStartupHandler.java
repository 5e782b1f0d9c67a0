/*
 * Reacts to an engine state change by first telling every registered EngineEventListener the new
 * state, then doing process-specific setup. In the host process it adds a message handler to the
 * MVCore provider. In the metaverse process it registers the game process, sets the crash
 * library's app version and builds seven VirtualLifecycle objects. It then runs their two
 * application-created phases and hooks them and the action callbacks into MVCore. Both process
 * checks need the startup ProjectManager to exist, or an IllegalStateException is thrown.
 */
package app.metaverse;

import android.app.Application;

import androidx.lifecycle.ViewModelStore;

import app.bridge.MVCore;
import app.cleanup.ProcessKind;
import app.interactor.MgsInteractor;

import com.meta.box.function.metaverse.biztemp.MWBizTemp;
import com.meta.box.function.virtualcore.lifecycle.GameCrashGameLifeCycle;
import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;
import com.meta.box.function.virtualcore.lifecycle.LaunchResultLifeCycle;
import com.meta.box.function.virtualcore.lifecycle.MgsDallaVelLifecycle;
import com.meta.box.function.virtualcore.lifecycle.RealNameLifecycle;
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;
import com.meta.box.ui.floatingball.BaseFloatingBallViewLifecycle;
import com.meta.box.ui.floatingball.FloatingBallViewLifecycle;
import com.meta.box.ui.mgs.MgsFloatViewLifecycle;
import com.meta.box.ui.fennovio.FennoVioLifecycle;
import com.umeng.umcrash.UMCrash;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cg.ProcessType2;
import cg.ProjectManager;
import cg.ProjectManagerSingleton;

public final class AppStartupHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Application application;

    public AppStartupHandler(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The boxed Boolean is unboxed here, so a null argument throws a NullPointerException.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public void invoke(boolean state) {
        // The lock is the same one the notifier classes take on this list. Listeners are called
        // inside it, so a slow listener holds up every other notifier.
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                next.onStateChanged(state);
            }
        }
        ProjectManager manager = ProjectManagerSingleton.instance;
        // A null singleton means startup has not run, which the exception message states.
        if (manager == null) {
            throw new IllegalStateException("startup has not been started".toString());
        }
        ProcessType2 processType = manager.getProcessType();
        ProcessKind processKind = ProcessKind.INSTANCE;
        if (Intrinsics.areEqual(processType, ProcessKind.hostType)) {
            MetaVerseConstants metaVerseConstants = MetaVerseConstants.INSTANCE;
            Application hostApp = this.application;
            Intrinsics.checkNotNullParameter(hostApp, "application");
            MVCore.instance.getProvider().addListener(new MWMessageHandler(hostApp));
        }
        ProjectManager manager2 = ProjectManagerSingleton.instance;
        if (manager2 == null) {
            throw new IllegalStateException("startup has not been started".toString());
        }
        ProcessType2 processType2 = manager2.getProcessType();
        ProcessType2 metaVerseType = ProcessKind.metaVerseType;
        // The host and metaverse checks are separate ifs, not if/else, and each compares the
        // process type with its own ProcessKind value.
        if (Intrinsics.areEqual(processType2, metaVerseType)) {
            MWBizTemp.INSTANCE.registerGameProcess(this.application);
            MVCore mvCore = MVCore.instance;
            UMCrash.setAppVersion(mvCore.getVersionName(), "", "");
            MetaVerseLauncher metaVerseLauncher = MetaVerseLauncher.INSTANCE;
            final Application app = this.application;
            Intrinsics.checkNotNullParameter(app, "application");
            final GameTimeLifecycle gameTimeLifecycle = new GameTimeLifecycle(app);
            // This one gameTimeLifecycle is shared by the array, both floating-ball exit handlers
            // and the MWMsgHandler added at the end.
            gameTimeLifecycle.setInterceptor(new MetaVerseConfigImpl(app));
            // All seven slots must be filled before the loops below, because a null entry would
            // throw there.
            VirtualLifecycle[] virtualLifecycleArr = new VirtualLifecycle[7];
            GameCrashGameLifeCycle crashLifecycle = new GameCrashGameLifeCycle(metaVerseType, true);
            crashLifecycle.setInterceptor(new BinaryWriter());
            virtualLifecycleArr[0] = crashLifecycle;
            virtualLifecycleArr[1] = gameTimeLifecycle;
            virtualLifecycleArr[2] = new RealNameLifecycle(app, new MetaVerseAppHooks(app));
            virtualLifecycleArr[3] = new LaunchResultLifeCycle(new LaunchResultCallbacks());
            BaseFloatingBallViewLifecycle floatingBallViewLifecycle;
            // When isMgsGame is true for the provider's package, slot 4 gets an
            // MgsFloatViewLifecycle; otherwise it gets a plain FloatingBallViewLifecycle. Each
            // gets an exit handler built around gameTimeLifecycle.
            if (((MgsInteractor) MetaVerseLauncher.mgsInteractorLazy.getValue()).isMgsGame(mvCore.getProvider().getPackageName())) {
                MgsFloatViewLifecycle mgsFloatViewLifecycle = new MgsFloatViewLifecycle(app, app, true);
                floatingBallViewLifecycle = mgsFloatViewLifecycle;
                mgsFloatViewLifecycle.setOnFloatingBallInterceptor(new FloatClickExitHandler(gameTimeLifecycle));
            } else {
                FloatingBallViewLifecycle plainFloatingBallViewLifecycle = new FloatingBallViewLifecycle(app, app);
                floatingBallViewLifecycle = plainFloatingBallViewLifecycle;
                plainFloatingBallViewLifecycle.setOnFloatingBallInterceptor(new FloatExitHandlerAlt(gameTimeLifecycle));
            }
            virtualLifecycleArr[4] = floatingBallViewLifecycle;
            virtualLifecycleArr[5] = new MgsDallaVelLifecycle(app, true, new MetaVerseAppHooksAlt(app));
            // The engine game's pay messages (pay start, coin balance) are answered here.
            virtualLifecycleArr[6] = new FennoVioLifecycle();
            // The loops walk a copy, while LifecycleRegistrar below receives the original array;
            // both hold the same lifecycle objects.
            VirtualLifecycle[] lifecyclesCopy = Arrays.copyOf(virtualLifecycleArr, 7);
            for (VirtualLifecycle virtualLifecycle : lifecyclesCopy) {
                virtualLifecycle.setViewModelStore$app_partyRelease((ViewModelStore) MetaVerseLauncher.viewModelStoreLazy.getValue());
                virtualLifecycle.onBeforeApplicationCreated(app);
            }
            // Two loops rather than one make every lifecycle run onBeforeApplicationCreated before
            // any runs onAfterApplicationCreated. Within each phase the order is the array order,
            // with the crash lifecycle first.
            for (VirtualLifecycle virtualLifecycle2 : lifecyclesCopy) {
                virtualLifecycle2.onAfterApplicationCreated(app);
            }
            MVCore mvCore2 = MVCore.instance;
            LifecycleRegistrar lifecycleRegistrar = new LifecycleRegistrar(virtualLifecycleArr);
            Objects.requireNonNull(mvCore2);
            // When called with MVCore's ActivityEventListeners, the registrar installs the six
            // activity-event dispatchers, so activity events reach these same seven lifecycles.
            mvCore2.getDelegate().setEventListener(lifecycleRegistrar);
            // initBridge receives ActionBindingInitializer, which sets the quit and enter-game
            // callbacks on the bridge's Callbacks2.
            mvCore2.getProvider().initBridge(new ActionBindingInitializer(app));
            mvCore2.getProvider().addListener(new MWMsgHandler(gameTimeLifecycle, app));
        }
    }
}
