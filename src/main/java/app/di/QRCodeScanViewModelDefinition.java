/*
 * Creates a QRCodeScanViewModel for Koin with its no-argument constructor; nothing is resolved
 * from the scope.
 */
package app.di;

import com.meta.box.ui.qrcode.QRCodeScanViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class QRCodeScanViewModelDefinition extends Lambda<QRCodeScanViewModel> implements Function2<Scope, ParametersHolder, QRCodeScanViewModel> {
    public static final QRCodeScanViewModelDefinition INSTANCE = new QRCodeScanViewModelDefinition();

    public QRCodeScanViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public QRCodeScanViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // Both arguments are checked and then ignored, so a null scope fails even though no lookup
        // needs it.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call returns a new instance.
        return new QRCodeScanViewModel();
    }
}
