/*
 * Supplier that gets a ViewModelStore when invoked, by calling ownerProducer and reading that
 * owner's store.
 */
package app.util.view;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function0 ownerProducer;

    public ViewModelStoreProducer(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // ownerProducer is called again on each invoke and must return a ViewModelStoreOwner;
        // anything else throws ClassCastException.
        ViewModelStore vmStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(vmStore, "ownerProducer().viewModelStore");
        return vmStore;
    }
}
