package app.metaverse;

import android.app.Application;

import app.util2.PackageUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;

/**
 * Holds lazily created environment values. Each provider runs on the first getValue, not at class
 * load.
 */
public final class MetaVerseEnv {
    public static final MetaVerseEnv INSTANCE = new MetaVerseEnv();
    public static final Lazy<Application> contextLazy;
    public static final Lazy<Object> sdkLazy;
    public static final Lazy<File> configFileLazy;

    static {
        contextLazy = PackageUtils.createLazy(AppProvider.INSTANCE);
        sdkLazy = PackageUtils.createLazy(SdkInfoProvider.INSTANCE);
        configFileLazy = PackageUtils.createLazy(ConfigFileProvider.INSTANCE);
    }

    /**
     * Static accessor that lets other classes reach the private context getter.
     */
    public static final Application contextOf(MetaVerseEnv metaVerseEnv) {
        return metaVerseEnv.getContext();
    }

    /**
     * Switches the game engine to the environment named env by writing its override file off the
     * main thread; callback gets on the main thread whether the file was written.
     */
    public static final void switchEnv(String env, Function1<? super Boolean, Unit> callback) {
        BuildersKt.launch((CoroutineScope) sdkLazy.getValue(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> EnvironmentSetContinuationKt.setEnvironment(env, callback::invoke, continuation));
    }

    private Application getContext() {
        return contextLazy.getValue();
    }
}
