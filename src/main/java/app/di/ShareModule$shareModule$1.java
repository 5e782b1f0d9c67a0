/*
 * Declares the share module's two root-scope definitions: a factory for the WeChat IWXAPI and a
 * singleton LoginCallbackHolder. Each one pairs a class key, no qualifier and an empty
 * secondary-type list with a stateless definition object.
 */
package app.di;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import oauth.LoginCallbackHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ShareModule$shareModule$1 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ShareModule$shareModule$1 INSTANCE = new ShareModule$shareModule$1();

    public ShareModule$shareModule$1() {
        super(1);
    }

    @Override // functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        WxApiDefinition wxApiDefinition = WxApiDefinition.INSTANCE;
        Qualifier rootScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        EmptyList emptyList = EmptyList.INSTANCE;
        // As a Factory kind, IWXAPI is rebuilt on every lookup, so WxApiDefinition creates and
        // registers a new API object each time. Koin never creates factories at start, so no
        // createdAtStart check follows this registration.
        ModuleDefinitions.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(IWXAPI.class), null, wxApiDefinition, org.koin.core.definition.Kind.Factory, emptyList), moduleBuilder);
        ShareServiceDefinition shareServiceDefinition = ShareServiceDefinition.INSTANCE;
        SingleInstanceFactory loginCallbackRegistration = SingleDeclarations.declare(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, shareServiceDefinition, org.koin.core.definition.Kind.Singleton, emptyList), moduleBuilder);
        // This branch is skipped for this module, which is built with createdAtStart false, so the
        // holder is made on its first lookup.
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(loginCallbackRegistration);
        }
        return Unit.INSTANCE;
    }
}
