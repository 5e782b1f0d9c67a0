/*
 * Creates an EditorNoticeViewModel for Koin and hands it the API service, found without a
 * qualifier in the scope that invokes this function. Nothing in the ParametersHolder is used.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editor.notice.EditorNoticeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EditorNoticeViewModelDefinition extends Lambda implements Function2 {
    public static final EditorNoticeViewModelDefinition INSTANCE = new EditorNoticeViewModelDefinition();

    public EditorNoticeViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A missing API service makes Scope.get throw, so the view model is never built. A
        // registered object of the wrong type fails at the cast.
        return new EditorNoticeViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
