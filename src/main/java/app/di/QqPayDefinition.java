/*
 * Takes the Application from Koin's Android context and asks the QQ open-pay OpenApiFactory for an
 * IOpenApi keyed by the app id string.
 */
package app.di;

import android.app.Application;
import android.text.TextUtils;

/**
 * Returns the QQ pay IOpenApi built from the Application taken out of the calling scope.
 */
public final class QqPayDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final QqPayDefinition instance = new QqPayDefinition();

    public QqPayDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        // androidApplication throws if Koin was started without an Android context.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication($this$single);
        org.koin.core.module.Module moduleBuilder = AppModuleHolder.module;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "context");
        com.tencent.mobileqq.openpay.api.IOpenApi instance2 = null;
        // getInstance is called only for a non-empty id. Otherwise instance2 stays null and the
        // check below throws, so the definition never returns null.
        if (!TextUtils.isEmpty("YOUR_QQ_PAY_APP_ID")) {
            instance2 = com.tencent.mobileqq.openpay.api.OpenApiFactory.getInstance(application, "YOUR_QQ_PAY_APP_ID");
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(instance2, "getInstance(context, BuildConfig.QQ_APP_PAY_ID)");
        return instance2;
    }
}
