// Stand-in for the Douyin open SDK's API handle (share / sign-in). Douyin is not on this machine.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.Share;

public interface DouYinOpenApi {
    /** Whether the installed Douyin can take a share. */
    boolean isAppSupportShare();

    /** Hands the request to Douyin; false when it could not be sent. */
    boolean share(Share.Request request);

    /** Reads Douyin's call-back from the intent and tells the handler; false when it holds none. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
