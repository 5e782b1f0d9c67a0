package app.metaverse;

import app.bridge.ConfigDefaults;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BridgeInitializer extends Lambda implements Function1 {
    public static final BridgeInitializer INSTANCE = new BridgeInitializer();

    public BridgeInitializer() {
        super(1);
    }

    /**
     * Fills the default slots of the given ConfigDefaults with provider singletons. Every call
     * shares the same instances.
     */
    @Override
    public Object invoke(Object obj) {
        ConfigDefaults init = (ConfigDefaults) obj;
        Intrinsics.checkNotNullParameter(init, "$this$onInBridge");
        init.defaultExtras = CommonParamsProvider.instance;
        init.defaultName = LoginUrlProvider.INSTANCE;
        init.defaultToken = GameDetailUrlProvider.INSTANCE;
        init.defaultKey = TsQueryUrlProvider.INSTANCE;
        init.debugEnabled = DefaultEnvCheck.INSTANCE;
        init.analyticsEnabled = AlwaysTrueProvider.INSTANCE;
        init.defaultError = UserInfoProvider.INSTANCE;
        return Unit.INSTANCE;
    }
}
