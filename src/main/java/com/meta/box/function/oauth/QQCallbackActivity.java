/*
 * Runs a QQ login or share as a short-lived screen and hands the outcome back. onCreate builds the
 * SDK instance, then either shares the Bundle passed as the "qq" extra or starts a login. The SDK
 * answers through onActivityResult, which picks a listener and calls one of its three callbacks.
 * Each callback relaunches the game package recorded for a share, closes the screen without an
 * animation, and forwards the result on the main thread to every OauthCallback held by
 * LoginCallbackHolder. The tencent and gamePackage fields carry state across these steps, and
 * tencent must be set before any login, share or result handling.
 */
package com.meta.box.function.oauth;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import android.content.Intent;
import android.os.Bundle;

import com.meta.box.data.model.auth.OauthResponse;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.config2.AppIdKeys;
import app.lifecycle.VirtualCore;

import java.util.HashMap;

import kotlin.Unit;

import oauth.LoginCallbackHolder;
import oauth.OauthCallback;

import org.json.JSONObject;

public final class QQCallbackActivity extends BaseActivity {

    /**
     * Property metadata for the binding delegate; getBinding passes entry 0 so the delegate knows
     * which property it serves.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        properties[0] = new kotlin.jvm.internal.PropertyReference1Impl(QQCallbackActivity.class, "binding",
                "getBinding()Lcom/meta/box/databinding/ActivityQqCallbackBinding;", 0);
        $$delegatedProperties = properties;
    }

    /**
     * Package to relaunch after a callback. onCreate fills it only on the share path, so after a
     * login it stays null unless setGamePackage is called, and backToGame then does nothing.
     */
    private String gamePackage;
    public Tencent tencent;

    /**
     * LoginCallbackHolder obtained from the container bound to this activity; its callbacks
     * receive every login or share outcome.
     */
    private final kotlin.Lazy oauthManager$delegate = kotlin.LazyKt.lazy(1, new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(QQCallbackActivity.this).get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, null);
        }
    });

    /**
     * A single listener built by getIUiListener and obtained through this delegate, so login,
     * share and onActivityResult all report to the same object.
     */
    private final kotlin.Lazy uiListener$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return QQCallbackActivity.this.getIUiListener();
        }
    });

    /**
     * The layout binding is inflated with the activity's view-binding inflater when it is
     * requested through getBinding.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new kotlin.jvm.functions.Function0() {
        @Override
        public final Object invoke() {
            return ActivityQqCallbackBinding.inflate(QQCallbackActivity.this.viewBindingLayoutInflater());
        }
    });

    /**
     * Launches the recorded game inside VirtualCore only when gamePackage is non-empty and that
     * app is installed there; otherwise it returns silently.
     */
    private final void backToGame() {
        CharSequence charSequence = this.gamePackage;
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        String gamePackage = this.gamePackage;
        if (gamePackage != null) {
            VirtualCore core = VirtualCore.INSTANCE;
            if (core.appManager.isAppInstalled(gamePackage)) {
                core.appManager.launchApp(gamePackage);
            }
        }
    }

    /**
     * Every callback follows the same order: log, relaunch the game, finish this screen, then
     * queue the result for each registered OauthCallback on the main thread.
     */
    private final com.tencent.tauth.DefaultUiListener getIUiListener() {
        return new com.tencent.tauth.DefaultUiListener() {
            // Error path. The error's three fields are joined with "--", so code 5, message "m"
            // and detail "d" give "5--m--d", and a null error gives "null--null--null".
            @Override
            public void onError(final UiError error) {
                timber.log.Timber.Forest.d("QQShare onError", new Object[0]);
                QQCallbackActivity.this.backToGame();
                QQCallbackActivity.this.finish();
                QQCallbackActivity.this.getOauthManager().getCallbacks().runOnMainThread(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object o) {
                        OauthCallback oauthCallback = (OauthCallback) o;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(error != null ? Integer.valueOf(error.errorCode) : null);
                        sb3.append("--");
                        sb3.append(error != null ? error.errorMessage : null);
                        sb3.append("--");
                        sb3.append(error != null ? error.errorDetail : null);
                        oauthCallback.onFailed(sb3.toString());
                        return Unit.INSTANCE;
                    }
                });
            }

            // Success path. A null result or an empty JSON object is reported as onFailed(null),
            // which is what onActivityResult produces when it passes new JSONObject() for a
            // missing response. A non-empty object such as {"ret":0} becomes onComplete with
            // OauthResponse(1, its text). The result is cast to JSONObject, so any other non-null
            // type would throw.
            @Override
            public void onComplete(final Object obj) {
                timber.log.Timber.Forest.d("QQShare onComplete", new Object[0]);
                QQCallbackActivity.this.backToGame();
                QQCallbackActivity.this.finish();
                QQCallbackActivity.this.getOauthManager().getCallbacks().runOnMainThread(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object o) {
                        OauthCallback oauthCallback = (OauthCallback) o;
                        Object obj2 = obj;
                        if (obj2 == null) {
                            oauthCallback.onFailed(null);
                        } else if (((JSONObject) obj2).length() == 0) {
                            oauthCallback.onFailed(null);
                        } else {
                            oauthCallback.onComplete(new OauthResponse(1, obj.toString()));
                        }
                        return Unit.INSTANCE;
                    }
                });
            }

            // Cancel path, also reached when onActivityResult sees any result code other than
            // RESULT_OK.
            @Override
            public void onCancel() {
                timber.log.Timber.Forest.d("QQShare onCancel", new Object[0]);
                QQCallbackActivity.this.backToGame();
                QQCallbackActivity.this.finish();
                QQCallbackActivity.this.getOauthManager().getCallbacks().runOnMainThread(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object o) {
                        OauthCallback oauthCallback = (OauthCallback) o;
                        oauthCallback.onCancel();
                        return Unit.INSTANCE;
                    }
                });
            }
        };
    }

    /**
     * Login options handed to the SDK on the standard path: all scopes, with the QR-code option
     * and the download-link display both off.
     */
    private final HashMap<String, Object> getLoginParams() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("key_scope", "all");
        Boolean bool = Boolean.FALSE;
        hashMap.put("key_qrcode", bool);
        hashMap.put("key_enable_show_download_url", bool);
        return hashMap;
    }

    private final LoginCallbackHolder getOauthManager() {
        return (LoginCallbackHolder) this.oauthManager$delegate.getValue();
    }

    /**
     * Casts the shared listener to IUiListener, the type that the SDK login, share and result calls
     * take.
     */
    private final IUiListener getUiListener() {
        return (IUiListener) this.uiListener$delegate.getValue();
    }

    /**
     * Logs in through the SDK with the options map; the SDK reads qrcode and scope from it.
     */
    private final void loginByQQ() {
        getTencent().login(this, getUiListener(), getLoginParams());
    }

    /**
     * Sends the share request; its outcome comes back through onActivityResult to the same
     * listener.
     */
    private final void shareToQQ(Bundle bundle) {
        getTencent().shareToQQ(this, bundle, getUiListener());
    }

    @Override
    public void finish() {
        // Passing 0 for both animations closes the screen with no transition.
        super.finish();
        overridePendingTransition(0, 0);
    }

    public final String getGamePackage() {
        return this.gamePackage;
    }

    /**
     * Returns the instance set in onCreate. If none has been set, yn.i_2.n is called and the
     * method ends in a throw instead of returning.
     */
    public final Tencent getTencent() {
        Tencent tencent = this.tencent;
        if (tencent != null) {
            return tencent;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tencent");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 11101 and codes 10102 to 10104 are handled here; every other code goes
        // straight to the superclass.
        if (requestCode != 11101) {
            switch (requestCode) {
                case 10102:
                case 10103:
                case 10104:
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
            }
        }
        Tencent.onActivityResultData(requestCode, resultCode, intent, getUiListener());
        // The superclass also sees every handled result, after the listener has been called.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The SDK instance is created before either path because both share and login read it
        // through getTencent.
        Tencent createInstance = Tencent.createInstance(AppIdKeys.getAppId(this, AppIdKeys.TYPE_QQ), this);
        setTencent(createInstance);
        Bundle bundleExtra = getIntent().getParcelableExtra("qq");
        timber.log.Timber.Forest.d("QQCallbackActivity qqBundle", new Object[0]);
        // A "qq" Bundle extra means a share request and also supplies the game package to return
        // to. Without that extra, the screen starts a login.
        if (bundleExtra != null) {
            this.gamePackage = getIntent().getStringExtra("gamePackage");
            shareToQQ(bundleExtra);
        } else {
            loginByQQ();
        }
    }

    public final void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public final void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    /**
     * Resolves the binding through the delegate declared above, using property entry 0.
     */
    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
