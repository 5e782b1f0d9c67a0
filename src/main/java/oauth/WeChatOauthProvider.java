/*
 * Starts a WeChat authorization request through the IWXAPI that Koin supplies, after first
 * checking that the WeChat app is installed.
 */
package oauth;

import android.content.Context;

import com.meta.box.party.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import app.util2.ToastUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class WeChatOauthProvider extends BasePlugin implements KoinComponent {

    // Resolves the IWXAPI instance from the component's scope, or from the root scope otherwise
    public final Lazy wxApi = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        KoinComponent component = this;
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getScopeRegistry().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(IWXAPI.class), null, null);
    });

    @Override
    public void login(Context context) {
        // When the app is missing, a toast is shown only if a context is given, and no request is
        // sent.
        if (!((IWXAPI) wxApi.getValue()).isWXAppInstalled()) {
            if (context != null) {
                ToastUtils.showLongResToast(context, R.string.withdraw_wechat_not_install);
            }
            return;
        }
        // The request carries a user info scope and a fixed state string; wxApi is lazy, so both
        // calls reach the same instance.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        ((IWXAPI) wxApi.getValue()).sendReq(req);
    }

    @Override
    public Koin getKoin() {
        // Returns the default Koin instance; the wxApi initializer calls this to reach the root
        // scope when the object is not a scope component.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
