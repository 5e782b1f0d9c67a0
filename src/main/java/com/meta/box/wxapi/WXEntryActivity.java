/*
 * Receives the WeChat SDK's callbacks. Each intent that arrives in onCreate or onNewIntent goes to
 * the IWXAPI from Koin, which calls onReq or onResp on this activity. onReq sends the extra info
 * of a type-4 ShowMessageFromWX.Req to MainActivity as a URI and closes for any other request.
 * onResp turns an auth response into a WXAuthResult, serializes it with Gson and sends it to
 * LoginCallbackHolder's callbacks as an OauthResponse. For a share response, onResp removes the
 * transaction from VirtualCore's doubleTripleDelegate and posts a WXShareFinishEvent. Both handler
 * methods end by calling finish().
 */
package com.meta.box.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.data.model.WXAuthResult;
import com.meta.box.data.model.auth.OauthResponse;
import com.meta.box.data.model.mgs.WXShareFinishEvent;
import com.meta.box.ui.main.MainActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.lifecycle.VirtualCore;

import org.greenrobot.eventbus.EventBus;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import logging.Logger2;

import oauth.LoginCallbackHolder;
import oauth.OauthCallback;

import app.util2.GsonHolder;
import app.util2.PackageUtils;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    public static final Companion Companion = new Companion();
    private static final String TAG = "DevTag_WXEntryActivity";

    /**
     * IWXAPI is resolved from this activity's Koin container on the first getWxApi call, not when
     * the activity is constructed.
     */
    private final Lazy wxApiDelegate = PackageUtils.createLazyWithMode(1, new Function0<IWXAPI>() {
        @Override
        public final IWXAPI invoke() {
            return (IWXAPI) ComponentCallbackExtKt.getKoin(WXEntryActivity.this).get(Reflection.getOrCreateKotlinClass(IWXAPI.class), null, null);
        }
    });
    /**
     * Resolved from Koin the same way on first use. notifyAuthResult is its only reader.
     */
    private final Lazy oauthManagerDelegate = PackageUtils.createLazyWithMode(1, new Function0<LoginCallbackHolder>() {
        @Override
        public final LoginCallbackHolder invoke() {
            return (LoginCallbackHolder) ComponentCallbackExtKt.getKoin(WXEntryActivity.this).get(Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, null);
        }
    });

    private final LoginCallbackHolder getOauthManager() {
        return (LoginCallbackHolder) this.oauthManagerDelegate.getValue();
    }

    private final IWXAPI getWxApi() {
        return (IWXAPI) this.wxApiDelegate.getValue();
    }

    /**
     * Wraps the JSON in an OauthResponse tagged 2 and hands it to onComplete through the callbacks
     * object's runOnMainThread, so callers on any thread reach the callbacks on the main thread.
     */
    public final void notifyAuthResult(final String authResultJson) {
        getOauthManager().getCallbacks().runOnMainThread(new Function1<OauthCallback, Unit>() {
            @Override
            public Unit invoke(OauthCallback oauthCallback) {
                oauthCallback.onComplete(new OauthResponse(2, authResultJson));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // handleIntent reads the WeChat extras from the launching intent and calls back onReq or
        // onResp on this handler, which then finish the activity.
        getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getWxApi().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called here, unlike in WXPayEntryActivity, so getIntent() still returns
        // the launching intent. Only the new intent is dispatched.
        getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 4: a message opened from inside WeChat
        if (baseReq.getType() != 4) {
            finish();
            return;
        }
        // A type-4 request that is not a ShowMessageFromWX.Req launches nothing and just reaches
        // finish below.
        if (baseReq instanceof ShowMessageFromWX.Req) {
            WXMediaMessage wXMediaMessage = ((ShowMessageFromWX.Req) baseReq).message;
            String extInfo = wXMediaMessage.messageExt;
            Logger2.Tree logger2 = Logger2.DEFAULT;
            logger2.log("DevTag_WXEntryActivity: msg : " + wXMediaMessage + ", extInfo : " + extInfo, new Object[0]);
            // The message's messageExt string is used as the data URI of the MainActivity intent.
            Uri parse = Uri.parse(extInfo);
            // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task, the activities
            // above it are cleared and it receives this URI.
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(parse);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.Tree logger2 = Logger2.DEFAULT;
        logger2.log("wechat-onResp-%s-%s-%s", Integer.valueOf(baseResp.getType()), Integer.valueOf(baseResp.errCode), baseResp);
        // The response type picks the path: auth builds a result for the login callbacks, share
        // clears the transaction, and anything else only closes the activity.
        int type = baseResp.getType();
        // 1: auth response, 2: share response
        if (type != 1) {
            if (type == 2) {
                // Only a SendMessageToWX.Resp with a non-null transaction is looked up and
                // removed. The finish event below is posted for every type-2 response, whatever
                // its errCode.
                if (baseResp instanceof SendMessageToWX.Resp) {
                    String transaction = baseResp.transaction;
                    if (transaction != null) {
                        VirtualCore core = VirtualCore.INSTANCE;
                        if (core.doubleTripleDelegate.contains(transaction)) {
                            core.doubleTripleDelegate.remove(transaction);
                        }
                    }
                }
                EventBus.getDefault().post(new WXShareFinishEvent());
            }
            finish();
            return;
        }
        // The mapping goes: -2 gives authCancel, 0 gives authOk with the SendAuth code, and any
        // other code (for example -4) gives authError with errStr, or "" when errStr is null.
        int errCode = baseResp.errCode;
        // -2: cancelled by the user, 0: success
        WXAuthResult authResult;
        if (errCode != -2) {
            if (errCode != 0) {
                String errStr = baseResp.errStr;
                authResult = WXAuthResult.Companion.authError(errStr == null ? "" : errStr);
            } else {
                // The cast relies on a successful type-1 response being a SendAuth.Resp.
                authResult = WXAuthResult.Companion.authOk(((SendAuth.Resp) baseResp).code);
            }
        } else {
            authResult = WXAuthResult.Companion.authCancel();
        }
        // The JSON is delivered before finish, so the login callbacks run even though this
        // activity is closing.
        notifyAuthResult(GsonHolder.gson.toJson(authResult));
        finish();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
