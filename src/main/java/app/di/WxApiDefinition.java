/*
 * Creates a WeChat Open SDK API object bound to the Android Application, and registers the app id
 * with it before returning it.
 */
package app.di;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.koin.core.module.Module;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class WxApiDefinition extends Lambda<IWXAPI> implements Function2<Scope, ParametersHolder, IWXAPI> {
    public static final WxApiDefinition INSTANCE = new WxApiDefinition();

    public WxApiDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public IWXAPI invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // Koin throws here if no Android Application was registered with the context.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication(koinScope);
        Module shareModule = ShareModule.shareModule;
        Intrinsics.checkNotNullParameter(application, "context");
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID");
        // registerApp uses the same id that was given to createWXAPI. Because the share module
        // declares this definition a factory, creation and registration repeat on every lookup.
        createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        return createWXAPI;
    }
}
