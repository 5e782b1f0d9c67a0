/*
 * Groups the launcher's lazy dependencies with the step that leaves a game for the app's main
 * screen. launchMainAndKillGame reads the running game's id and package from MVCore, marks that
 * game paused in crash info, starts MainActivity in a new task and then kills the game process. Of
 * the five providers below, two resolve from Koin and throw if Koin has not started. The others
 * create a Handler or a ViewModelStore, or return the app coroutine scope.
 */
package app.metaverse;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import app.bridge.MVCore;
import app.crash2.CrashInfoStore;
import app.interactor.MgsInteractor;
import app.kv.DataStores;
import coroutine.CoroutineScopes;
import app.util2.PackageUtils;
import com.meta.box.function.metaverse.biztemp.MWBizTemp;
import com.meta.box.ui.main.MainActivity;
import org.koin.core.Koin;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaVerseLauncher {
    public static final MetaVerseLauncher INSTANCE = new MetaVerseLauncher();
    public static final Lazy mgsInteractorLazy = PackageUtils.createLazy(ResourceProvider.INSTANCE);
    public static final Lazy gameRepositoryLazy = PackageUtils.createLazy(GameRepositoryProvider.INSTANCE);
    /**
     * Created on first read, so the Handler binds to the looper of whichever thread reads it
     * first.
     */
    public static final Lazy handlerLazy = PackageUtils.createLazy(MainHandlerProvider.INSTANCE);
    public static final Lazy sharedInfoLazy = PackageUtils.createLazy(SharedInfoProvider.INSTANCE);
    /**
     * The first read creates one empty ViewModelStore, which is then held for the life of the
     * process through this static lazy.
     */
    public static final Lazy viewModelStoreLazy = PackageUtils.createLazy(ViewModelStoreProvider.INSTANCE);

    public static final void launchMainAndKillGame(MetaVerseLauncher metaVerseLauncher, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        MVCore mVCore = MVCore.instance;
        String gameId = mVCore.getProvider().getGameId();
        String gamePkg = mVCore.getProvider().getPackageName();

        // The pause is recorded first, while the game id and package can still be read, before the
        // process is ended below.
        CrashInfoStore.INSTANCE.markPaused(gameId, gamePkg, true);

        // FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK is set above because starting an activity from a non-Activity context without
        // it throws.
        context.startActivity(intent);
        // The kill comes last, after the pause is recorded and the main screen is requested.
        MWBizTemp.INSTANCE.killGameProcess();
    }

    public static final class MainHandlerProvider extends Lambda implements Function0 {
        public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

        public MainHandlerProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // new Handler() uses the calling thread's looper and throws on a thread that has none,
            // so the first read must happen on a looper thread.
            return new Handler();
        }
    }

    public static final class SharedInfoProvider extends Lambda implements Function0 {
        public static final SharedInfoProvider INSTANCE = new SharedInfoProvider();

        public SharedInfoProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Returns whatever CoroutineScopes.appScope provides.
            return CoroutineScopes.INSTANCE.appScope();
        }
    }

    public static final class GameRepositoryProvider extends Lambda implements Function0 {
        public static final GameRepositoryProvider INSTANCE = new GameRepositoryProvider();

        public GameRepositoryProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                // Throws IllegalStateException if Koin has not started.
                return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    public static final class ResourceProvider extends Lambda implements Function0 {
        public static final ResourceProvider INSTANCE = new ResourceProvider();

        public ResourceProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                // Same Koin lookup as GameRepositoryProvider, for MgsInteractor, and it throws the
                // same way before Koin starts.
                return (MgsInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public static final ViewModelStoreProvider INSTANCE = new ViewModelStoreProvider();

        public ViewModelStoreProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A new, empty store is made only once, because the lazy caches it.
            return new androidx.lifecycle.ViewModelStore();
        }
    }
}
