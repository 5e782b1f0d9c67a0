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
import android.text.TextUtils;

import com.meta.box.data.model.auth.OauthResponse;
import com.meta.box.databinding.ActivityQqCallbackBinding;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.lifecycle.VirtualCore;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

import mm.m_2;

import kotlin.Unit;

import oauth.LoginCallbackHolder;
import oauth.OauthCallback;

import org.json.JSONException;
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
        String str = this.gamePackage;
        if (str != null) {
            VirtualCore core = VirtualCore.INSTANCE;
            if (core.appManager.isAppInstalled(str)) {
                core.appManager.launchApp(str);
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
            public void a(final UiError error) {
                timber.log.Timber.Forest.d("QQShare onError", new Object[0]);
                QQCallbackActivity.this.backToGame();
                QQCallbackActivity.this.finish();
                QQCallbackActivity.this.getOauthManager().getCallbacks().dispatchOnMainThread(new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object o) {
                        OauthCallback oauthCallback = (OauthCallback) o;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(error != null ? Integer.valueOf(error.a) : null);
                        sb3.append("--");
                        sb3.append(error != null ? error.b : null);
                        sb3.append("--");
                        sb3.append(error != null ? error.c : null);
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
            public void c(final Object obj) {
                timber.log.Timber.Forest.d("QQShare onComplete", new Object[0]);
                QQCallbackActivity.this.backToGame();
                QQCallbackActivity.this.finish();
                QQCallbackActivity.this.getOauthManager().getCallbacks().dispatchOnMainThread(new kotlin.jvm.functions.Function1() {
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
                QQCallbackActivity.this.getOauthManager().getCallbacks().dispatchOnMainThread(new kotlin.jvm.functions.Function1() {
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
     * Casts the shared listener to c_2, the type that the SDK login, share and result calls take.
     */
    private final IUiListener getUiListener() {
        return (IUiListener) this.uiListener$delegate.getValue();
    }

    /**
     * Reads qrcode and scope from the options map with fallbacks, then logs in along one of two
     * paths depending on whether the installed package file declares a channel.
     */
    private final void loginByQQ() {
        Tencent tencent = getTencent();
        IUiListener uiListener = getUiListener();
        Map loginParams = getLoginParams();
        com.tencent.open.log.SLog.f("openSDK_LOG.Tencent", "login activity with params");
        Tencent.a("login_param");
        m_2 auth = tencent.a_4;
        com.tencent.open.log.SLog.f("openSDK_LOG.QQAuth", "login--params");
        String qrcodeKey = nm.b_2.e;
        boolean qrcode;
        // qrcode defaults to false when the map is null, lacks the key named by nm.b_2.e, or holds
        // a non-Boolean value there.
        if (loginParams == null) {
            com.tencent.open.log.SLog.c("openSDK_LOG.Util", "getBoolean error, params==null");
            qrcode = false;
        } else if (loginParams.containsKey(qrcodeKey)) {
            Object value = loginParams.get(qrcodeKey);
            qrcode = value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
        } else {
            com.tencent.open.log.SLog.c("openSDK_LOG.Util", "getBoolean error, not comtain : " + qrcodeKey);
            qrcode = false;
        }
        String scopeKey = nm.b_2.d_4;
        String scope;
        // scope defaults to "all" under the same conditions, keyed by nm.b_2.d_4 and requiring a
        // String value.
        if (loginParams == null) {
            com.tencent.open.log.SLog.c("openSDK_LOG.Util", "getString error, params==null");
            scope = "all";
        } else if (!loginParams.containsKey(scopeKey)) {
            com.tencent.open.log.SLog.c("openSDK_LOG.Util", "getString error, not comtain : " + scopeKey);
            scope = "all";
        } else {
            Object value = loginParams.get(scopeKey);
            if (value instanceof String) {
                scope = (String) value;
            } else {
                scope = "all";
            }
        }
        // Logs in with the OEM channel when the package file carries a "channelNo" property
        try {
            // Path of this app's package file; a null path skips straight to the standard login.
            String apkPath = ym.j_2.d(this);
            if (apkPath != null) {
                File file = new File(apkPath);
                RandomAccessFile apkFile = null;
                String channelId = null;
                // The finally block closes the file even when extracting or parsing the bytes
                // throws. Any such throwable is caught below, so the login still proceeds on the
                // standard path.
                try {
                    apkFile = new RandomAccessFile(file, "r");
                    byte[] bytes = ym.d_2.a(apkFile);
                    if (bytes != null) {
                        ym.d_2.b_2 properties = new ym.d_2.b_2(null);
                        properties.a(bytes);
                        // channelNo is read from properties parsed out of the bytes that ym.d_2.a
                        // returns; null bytes leave channelId null.
                        channelId = properties.a.getProperty("channelNo");
                    }
                } finally {
                    if (apkFile != null) {
                        apkFile.close();
                    }
                }
                // A non-empty channel sets the nm.a statics, with e set to true to mark this mode.
                // The login then runs with null extra params and returns before the standard call.
                if (!TextUtils.isEmpty(channelId)) {
                    com.tencent.open.log.SLog.h("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                    com.tencent.open.log.SLog.f("openSDK_LOG.QQAuth", "loginWithOEM");
                    nm.a.e = true;
                    String installChannel = channelId.equals("") ? "null" : channelId;
                    nm.a.c = channelId.equals("") ? "null" : channelId;
                    nm.a.b = installChannel;
                    nm.a.d = "null";
                    auth.a_4.f(this, scope, uiListener, false, null, qrcode, null);
                    return;
                }
            }
        } catch (Throwable e) {
            com.tencent.open.log.SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
        }
        // Standard path. It clears the static channel flag so a true value left by an earlier
        // channel login does not persist, and it passes the full options map.
        com.tencent.open.log.SLog.b("openSDK_LOG.QQAuth", "-->login channelId is null ");
        nm.a.e = false;
        auth.a_4.f(this, scope, uiListener, false, null, qrcode, loginParams);
    }

    /**
     * Sends the share request; its outcome comes back through onActivityResult to the same
     * listener.
     */
    private final void shareToQQ(Bundle bundle) {
        getTencent().g(this, bundle, getUiListener());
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
        IUiListener uiListener = getUiListener();
        com.tencent.open.log.SLog.f("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = "
                + resultCode + ", data = null ? " + (intent == null) + ", listener = null ? " + (uiListener == null));
        Tencent.a("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
        nm.c_2 listenerManager = nm.c_2.a();
        com.tencent.open.log.SLog.f("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
        // A listener registered with the SDK's manager, under the action mapped from this request
        // code, takes precedence over this activity's own listener. A code with no mapped action
        // falls back to the activity's own listener.
        String action = ym.j_2.c(requestCode);
        IUiListener registeredListener;
        if (action == null) {
            com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager", "getListner action is null! rquestCode=" + requestCode);
            registeredListener = null;
        } else {
            registeredListener = listenerManager.b(action);
        }
        // When neither listener exists, no callback can be made, so the result is only passed to
        // the superclass. The messages logged for 11101, 11105 and 11106 do not change the flow.
        if (registeredListener == null) {
            if (uiListener == null) {
                com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }
            if (requestCode == 11101) {
                com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager",
                        "\u767b\u5f55\u7684\u63a5\u53e3\u56de\u8c03\u4e0d\u80fd\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
            } else if (requestCode == 11105) {
                com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager",
                        "Social Api \u7684\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
            } else if (requestCode == 11106) {
                com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager",
                        "Social Api \u7684H5\u63a5\u53e3\u56de\u8c03\u9700\u8981\u4f7f\u7528param\u6765\u91cd\u65b0\u6784\u5efa\uff0c\u6682\u65f6\u65e0\u6cd5\u63d0\u4f9b\uff0c\u5148\u8bb0\u5f55\u4e0b\u6765\u8fd9\u79cd\u60c5\u51b5\u662f\u5426\u5b58\u5728");
            }
        } else {
            uiListener = registeredListener;
        }
        // -1 is Activity.RESULT_OK; any other result code, including RESULT_CANCELED, reaches
        // onCancel.
        if (resultCode == -1) {
            if (intent == null) {
                // A successful result with no intent is reported as error -6 through pm.a.a.
                pm.a.a(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null.", uiListener);
            } else {
                String resultAction = intent.getStringExtra("key_action");
                // Login results: error code 0 with a key_response parses it as JSON for the
                // success callback, and a malformed response is reported as error -4. A missing
                // response sends an empty object, which the success callback turns into
                // onFailed(null). A non-zero code forwards key_error_msg and key_error_detail.
                if ("action_login".equals(resultAction)) {
                    int errorCode = intent.getIntExtra("key_error_code", 0);
                    if (errorCode == 0) {
                        String response = intent.getStringExtra("key_response");
                        if (response != null) {
                            try {
                                uiListener.c(ym.l_2.v(response));
                            } catch (JSONException e) {
                                pm.a.a(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                        response, uiListener);
                                com.tencent.open.log.SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                            }
                        } else {
                            com.tencent.open.log.SLog.b("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                            uiListener.c(new JSONObject());
                        }
                    } else {
                        com.tencent.open.log.SLog.c("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + errorCode);
                        pm.a.a(errorCode, intent.getStringExtra("key_error_msg"),
                                intent.getStringExtra("key_error_detail"), uiListener);
                    }
                } else if (!"action_share".equals(resultAction) && !"action_request_avatar".equals(resultAction)
                        && !"action_request_dynamic_avatar".equals(resultAction)
                        && !"action_request_set_emotion".equals(resultAction)) {
                    int errorCode = intent.getIntExtra("key_error_code", 0);
                    if (errorCode == 0) {
                        String response = intent.getStringExtra("key_response");
                        if (response != null) {
                            try {
                                uiListener.c(ym.l_2.v(response));
                            } catch (JSONException e) {
                                pm.a.a(-4, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u6709\u8bef!",
                                        response, uiListener);
                            }
                        } else {
                            uiListener.c(new JSONObject());
                        }
                    } else {
                        pm.a.a(errorCode, intent.getStringExtra("key_error_msg"),
                                intent.getStringExtra("key_error_detail"), uiListener);
                    }
                } else {
                    // Share-style actions report through a result string instead: cancel, error
                    // (code -6 with the response text, or "null" when it is absent) or complete.
                    // Any other value calls no callback.
                    String result = intent.getStringExtra("result");
                    String response = intent.getStringExtra("response");
                    if ("cancel".equals(result)) {
                        uiListener.onCancel();
                    } else if ("error".equals(result)) {
                        uiListener.a(new UiError(-6, "unknown error", response + ""));
                    } else if ("complete".equals(result)) {
                        try {
                            // A complete result with no response body is treated as {"ret": 0}, so
                            // the success callback still receives a non-empty object.
                            uiListener.c(new JSONObject(response == null ? "{\"ret\": 0}" : response));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            uiListener.a(new UiError(-4, "json error", response + ""));
                        }
                    }
                }
            }
        } else {
            uiListener.onCancel();
        }
        // The superclass also sees every handled result, after the listener has been called.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The SDK instance is created before either path because both share and login read it
        // through getTencent.
        Tencent createInstance = Tencent.createInstance("YOUR_QQ_APP_ID", this);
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

    public final void setGamePackage(String str) {
        this.gamePackage = str;
    }

    public final void setTencent(Tencent tencent) {
        this.tencent = tencent;
    }

    /**
     * Resolves the binding through the delegate declared above, using property entry 0.
     */
    @Override
    public ActivityQqCallbackBinding getBinding() {
        return (ActivityQqCallbackBinding) this.binding$delegate.a(this, $$delegatedProperties[0]);
    }
}
