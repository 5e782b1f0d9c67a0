// Stand-in for the Douyin open SDK's BaseReq (com.bytedance.sdk.open.aweme.common.model): a request Douyin
// sends to the app, told apart by its type.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public abstract int getType();
}
