// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a response that WeChat returns.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    /** The kind of request this answers, as in {@link BaseReq#getType()}. */
    public abstract int getType();
}
