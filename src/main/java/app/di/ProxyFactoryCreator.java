/*
 * Builds a ProxyFactory, the same-package class, from DataStores, AccountInteractor, the imported
 * app.interactor.DeviceInfo2 and the Android Context. Each is resolved by class from the scope
 * after the scope and parameter holder are checked for null.
 */
package app.di;

import android.content.Context;
import app.interactor.AccountInteractor;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProxyFactoryCreator extends Lambda implements Function2 {
    public static final ProxyFactoryCreator instance = new ProxyFactoryCreator();

    public ProxyFactoryCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope single = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified DeviceInfo2 follows the import, so this gets the singleton from
        // DeviceInfo2Definition rather than app.di.DeviceInfo2. The argument order must match
        // ProxyFactory's constructor.
        return new ProxyFactory((DataStores) single.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (AccountInteractor) single.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (DeviceInfo2) single.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null), (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
