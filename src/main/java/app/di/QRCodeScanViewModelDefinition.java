package app.di;

import com.meta.box.ui.qrcode.QRCodeScanViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import scope.KoinScope;

public final class QRCodeScanViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, QRCodeScanViewModel> {
    public static final QRCodeScanViewModelDefinition INSTANCE = new QRCodeScanViewModelDefinition();

    public QRCodeScanViewModelDefinition() {
        super(2);
    }

    /**
     * Takes nothing from the scope. Each call returns a new QRCodeScanViewModel, and caller
     * parameters are not read.
     */
    @Override // functions.Function2
    public QRCodeScanViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new QRCodeScanViewModel();
    }
}
