/*
 * Builds a FeedbackViewModel from four scope lookups, each without a qualifier or parameters:
 * UploadFileInteractor, DeviceInfo2, AccountInteractor and MetaApiService. The scope and holder
 * are checked for null first.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.DeviceInfo2;
import app.interactor.UploadFileInteractor;
import com.meta.box.ui.feedback.FeedbackViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FeedbackViewModelDefinition extends Lambda<FeedbackViewModel> implements Function2<Scope, ParametersHolder, FeedbackViewModel> {
    public static final FeedbackViewModelDefinition INSTANCE = new FeedbackViewModelDefinition();

    public FeedbackViewModelDefinition() {
        super(2);
    }

    @Override
    public FeedbackViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // The checks come before every lookup, so a null input creates nothing.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups follow argument order. For example, a missing DeviceInfo2 throws after
        // UploadFileInteractor is resolved but before AccountInteractor and MetaApiService are
        // requested.
        return new FeedbackViewModel((UploadFileInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UploadFileInteractor.class), null, null), (DeviceInfo2) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null), (AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
