// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a request the app would send to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    /** The kind of request: 1 auth, 2 send message, 4 show message from WeChat, 5 pay. */
    public abstract int getType();
}
