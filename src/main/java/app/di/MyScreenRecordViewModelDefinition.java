/*
 * Returns a fresh MyScreenRecordViewModel from its no-argument constructor; nothing is looked up
 * in the Koin scope.
 */
package app.di;

import com.meta.box.ui.screenrecord.MyScreenRecordViewModel;

public final class MyScreenRecordViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * This is a stateless shared instance, and Koin can call it any number of times.
     */
    public static final MyScreenRecordViewModelDefinition instance = new MyScreenRecordViewModelDefinition();

    public MyScreenRecordViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        // The scope and holder are cast and null-checked only to fit the Function2 signature that
        // Koin calls.
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return new MyScreenRecordViewModel();
    }
}
