package app.di;

import com.meta.box.ui.screenrecord.MyScreenRecordViewModel;

/**
 * Builds a MyScreenRecordViewModel with no dependencies. The scope and parameters are only
 * checked.
 */
public final class MyScreenRecordViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final MyScreenRecordViewModelDefinition instance = new MyScreenRecordViewModelDefinition();

    public MyScreenRecordViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new MyScreenRecordViewModel();
    }
}
