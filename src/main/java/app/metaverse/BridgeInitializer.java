/*
 * Assigns a fixed provider singleton to each of seven ConfigDefaults fields. It is a shared,
 * stateless one-argument function that changes its receiver in place and returns Unit.
 */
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

    @Override
    public Object invoke(Object obj) {
        ConfigDefaults init = (ConfigDefaults) obj;
        // A null receiver throws before any field is assigned, so a partly filled config cannot
        // result from this check.
        Intrinsics.checkNotNullParameter(init, "$this$onInBridge");
        init.httpBaseHead = CommonParamsProvider.instance;
        init.openIdApi = LoginUrlProvider.INSTANCE;
        init.gameInfoApi = GameDetailUrlProvider.INSTANCE;
        init.mgsOpenApi = TsQueryUrlProvider.INSTANCE;
        init.autoUpdate = DefaultEnvCheck.INSTANCE;
        init.initDownload = AlwaysTrueProvider.INSTANCE;
        init.commonParams = UserInfoProvider.INSTANCE;
        return Unit.INSTANCE;
    }
}
