package app.di;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import base.Unit;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import oauth.LoginCallbackHolder;
import org.koin.core.qualifier.Qualifier;
import qualifiers.Qualifiers;
import registration.Registration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShareModule$shareModule$1 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ShareModule$shareModule$1 INSTANCE = new ShareModule$shareModule$1();

    public ShareModule$shareModule$1() {
        super(1);
    }

    /**
     * Registers IWXAPI through FactoryRegistration and LoginCallbackHolder through
     * SingleRegistration, both in the root scope with no qualifier.
     */
    @Override // functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        WxApiDefinition wxApiDefinition = WxApiDefinition.INSTANCE;
        Qualifier rootScopeQualifier = Qualifiers.rootScopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        // The factory registration is never added to eagerInstances, even when createdAtStart is
        // set. Only the LoginCallbackHolder entry below can be created at start.
        FactoryRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(IWXAPI.class), null, wxApiDefinition, 2, emptyList), moduleBuilder);
        ShareServiceDefinition shareServiceDefinition = ShareServiceDefinition.INSTANCE;
        Registration loginCallbackRegistration = SingleRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, shareServiceDefinition, 1, emptyList), moduleBuilder);
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.eagerInstances.add(loginCallbackRegistration);
        }
        return Unit.INSTANCE;
    }
}
