// Stand-in for the Douyin open SDK's BaseResp (com.bytedance.sdk.open.aweme.common.model): Douyin's answer to
// a request, with its type, error code and message.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;
    public String errorMsg;

    public abstract int getType();
}
