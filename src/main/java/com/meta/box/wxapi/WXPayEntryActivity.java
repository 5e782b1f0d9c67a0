/*
 * Receives WeChat payment results. onCreate builds an IWXAPI with WXAPIFactory for a fixed app id,
 * registers it and dispatches the launching intent. onNewIntent stores and dispatches later
 * intents. onReq only logs. onResp posts a PayResp's errCode and extData as a FennoVioResultEvent
 * on HermesEventBus, and every response closes the activity.
 */
package com.meta.box.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.data.model.pay.FennoVioResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import logging.Logger2;

import pay.WeChatApi;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate and checked for null before each use, so a null from createWXAPI skips
     * registration, dispatch and detach.
     */
    private IWXAPI wxapi;
    private final String TAG = "IWXAPIEventHandler";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = "YOUR_WECHAT_APP_ID";
        this.wxapi = WXAPIFactory.createWXAPI(this, appId);
        IWXAPI iwxapi = this.wxapi;
        if (iwxapi != null) {
            // The API is registered with the app id before handleIntent, so the id is set on the
            // API before the intent is dispatched.
            iwxapi.registerApp(appId);
        }
        IWXAPI iwxapi2 = this.wxapi;
        if (iwxapi2 != null) {
            iwxapi2.handleIntent(getIntent(), this);
        }
        Logger2.DEFAULT.log(this.TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IWXAPI iwxapi = this.wxapi;
        if (iwxapi != null) {
            iwxapi.detach();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() in step with the intent being dispatched.
        setIntent(intent);
        IWXAPI iwxapi = this.wxapi;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
        Logger2.DEFAULT.log(this.TAG, "onNewIntent");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger2.DEFAULT.log(this.TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger2.Tree logger2 = Logger2.DEFAULT;
        logger2.log(this.TAG, "onResp");
        int i = baseResp.errCode;
        // Responses that are not a PayResp post nothing but still reach finish.
        if (baseResp instanceof PayResp) {
            WeChatApi weChatApi = WeChatApi.INSTANCE;
            // The event carries the errCode read above, the PayResp's extData and the constant 2.
            HermesEventBus.getDefault().post(new FennoVioResultEvent(i, ((PayResp) baseResp).extData, 2));
            logger2.log("MOD_PAY微信支付返回code:" + i);
        }
        finish();
    }
}
