// Stand-in for the Douyin open SDK's API for an activity: it keeps the activity and client key; with no
// Douyin app on this machine nothing is sent to it.
package com.bytedance.sdk.open.douyin.impl;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiImpl implements DouYinOpenApi {
    public final Activity activity;
    public final String clientKey;

    public DouYinOpenApiImpl(Activity activity, String clientKey) {
        this.activity = activity;
        this.clientKey = clientKey;
    }

    /** No Douyin app here, so it takes no share. */
    @Override
    public boolean isAppSupportShare() {
        return false;
    }

    /** No Douyin app here: nothing is sent. */
    @Override
    public boolean share(Share.Request request) {
        return false;
    }

    /** No Douyin app here, so no intent carries its answer: the handler hears of a bad intent. */
    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        handler.onErrorIntent(intent);
        return false;
    }
}
