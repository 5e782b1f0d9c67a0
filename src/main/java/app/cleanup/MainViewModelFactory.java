/*
 * Deferred supplier that, when invoked, obtains MainViewModel from an owner's ViewModelStore
 * through Koin, so the lookup happens only when the value is first needed.
 */
package app.cleanup;

import androidx.lifecycle.ViewModelStoreOwner;

import com.meta.box.ui.main.MainViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the MainViewModel for $owner through Koin's resolveViewModel. It passes no key, qualifier
 * or parameters, only the stored $parameters scope.
 */
public final class MainViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner $owner;
    public final org.koin.core.scope.Scope $parameters;

    public MainViewModelFactory(ViewModelStoreOwner $owner, org.koin.core.qualifier.Qualifier $qualifier, Function0 $parameters, org.koin.core.scope.Scope $super) {
        super(0);
        this.$owner = $owner;
        this.$parameters = $super;
    }

    @Override
    public Object invoke() {
        // The owner's store is read on each invoke rather than captured at construction;
        // CreationExtras.Empty supplies no extra creation data to the ViewModel factory.
        return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MainViewModel.class), this.$owner.getViewModelStore(), null, androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE, null, this.$parameters, null);
    }
}
