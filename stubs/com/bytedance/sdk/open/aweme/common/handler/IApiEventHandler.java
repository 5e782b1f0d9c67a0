// Stand-in for the Douyin open SDK's IApiEventHandler (com.bytedance.sdk.open.aweme.common.handler): what the
// app's Douyin entry activity is told when Douyin calls back.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);

    void onErrorIntent(Intent intent);
}
