/*
 * Holds shared metaverse state in static fields: LiveData for the current game id, for a loading
 * flag paired with a game id, and for raw engine messages. It also holds a set of engine event
 * listeners and Koin-backed lazies for DataStores and DeviceInfo2. updateSnapshot rebuilds
 * MVCore's init parameters from the current URL settings and environment, hands them to
 * MVCore.initLazy, then logs the engine version. Other code posts to the LiveData fields;
 * GameLoadPoster, for example, posts to loadingLiveData.
 */
package app.metaverse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bridge.MVCore;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import app.util2.PackageUtils;
import org.koin.core.Koin;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class MetaVerseState {
    public static final MetaVerseState INSTANCE = new MetaVerseState();
    public static final Lazy gameRepositoryLazy = PackageUtils.createLazy(GameRepositoryProvider.INSTANCE);
    public static final Lazy metaVerseServiceLazy = PackageUtils.createLazy(MetaVerseServiceProvider.INSTANCE);
    /**
     * A LinkedHashSet keeps listeners in the order added and stores an equal listener only once.
     */
    public static final Set<EngineEventListener> engineListeners = new LinkedHashSet<>();
    public static final MutableLiveData<String> mutableGameId = new MutableLiveData<>();
    /**
     * Read-only view of mutableGameId for observers; only code that holds the mutable field can
     * change it.
     */
    public static final LiveData<String> gameIdLiveData = mutableGameId;
    /**
     * Each value pairs a loading flag with the game id it applies to, for example (true, "123")
     * from GameLoadPoster.
     */
    public static final MutableLiveData<Pair<Boolean, String>> loadingLiveData;
    /**
     * The engine's messages (commands such as a game start), posted by GameHostStarter.
     */
    public static final MutableLiveData<String> messageLiveData;

    static {
        messageLiveData = new MutableLiveData<>();
        new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
    }

    public MetaVerseState() {
    }

    /**
     * Resolves DataStores through Koin on first call. It throws IllegalStateException if Koin has
     * not started.
     */
    public final DataStores getDataStores() {
        return (DataStores) gameRepositoryLazy.getValue();
    }

    /**
     * Rebuilds the MVCore init parameters from the current environment config and passes lazy through
     * to initLazy unchanged.
     */
    public final void updateSnapshot(boolean lazy) {
        MVCore core = MVCore.instance;
        // Each value is read fresh on every call, so settings changed since the last call (the
        // hotfix and room servers) are picked up.
        MetaVerseConfig2 config = new MetaVerseConfig2(core.getEnv().application, core.getEnv().application.getPackageName(),
                getDataStores().getUrlSettings(), null, null, 0x18);
        // Every hotfix and server value comes from config; only abi is taken from the MVCore
        // environment.
        boolean debugMode = config.isDebug();
        String coreHotfixUrl = config.getBaseUrl();
        String verseRoomUrl = config.getServerUrl();
        String hotfixFileExt = config.getHotfixFileExt();
        String abi = core.getEnv().abi;
        String hotfixVersion = config.getHotfixVersion();
        String hotfixFile = config.getHotfixFile();
        String hotfixVersionFile = config.getHotfixVersionFile();
        long hotfixVersionCode = config.getHotfixVersionCode();

        // The arguments must follow InitParams' constructor order: debug flag, base URL, server
        // URL, file extension, abi, version, file, version file, version code.
        core.initLazy(new MVCore.InitParams(
                debugMode, coreHotfixUrl, verseRoomUrl, hotfixFileExt, abi,
                hotfixVersion, hotfixFile, hotfixVersionFile,
                hotfixVersionCode), lazy);

        // With a single element, joinToString yields just that element, so the log reads
        // "META-VERSE:: MetaVerse Version" followed by the version.
        Object[] objArr = new Object[2];
        objArr[0] = "META-VERSE::";
        objArr[1] = ArraysKt.joinToString(
                new Object[]{"MetaVerse Version " + core.version()},
                ", ", "", "", -1, "...", null);
        timber.log.Timber.Forest.d("%s %s", objArr);
    }

    public static final class GameRepositoryProvider extends Lambda implements Function0 {
        public static final GameRepositoryProvider INSTANCE = new GameRepositoryProvider();

        public GameRepositoryProvider() {
            super(0);
        }

        /**
         * Throws IllegalStateException if Koin is not started; otherwise it returns the DataStores
         * from the root scope.
         */
        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return (DataStores) koin.getScopeRegistry().getRootScope().get(
                        Reflection.getOrCreateKotlinClass(DataStores.class),
                        /* qualifier= */ null,
                        /* parameters= */ null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }

    public static final class MetaVerseServiceProvider extends Lambda implements Function0 {
        public static final MetaVerseServiceProvider INSTANCE = new MetaVerseServiceProvider();

        public MetaVerseServiceProvider() {
            super(0);
        }

        /**
         * Same root-scope lookup as GameRepositoryProvider, for DeviceInfo2.
         */
        @Override
        public Object invoke() {
            Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin != null) {
                return (DeviceInfo2) koin.getScopeRegistry().getRootScope().get(
                        Reflection.getOrCreateKotlinClass(DeviceInfo2.class),
                        /* qualifier= */ null,
                        /* parameters= */ null);
            }
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
    }
}
