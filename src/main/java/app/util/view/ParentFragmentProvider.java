/*
 * Supplier that returns the wrapped fragment's parent fragment, for use where an owner producer is
 * needed, such as ViewModelStoreProducer.
 */
package app.util.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        // requireParentFragment throws IllegalStateException when there is no parent, so invoke
        // only after the fragment is attached under one.
        Fragment vmStore = fragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(vmStore, "requireParentFragment()");
        return vmStore;
    }
}
