// Stand-in for the Kwai (Kuaishou) open SDK's BaseReq (com.kwai.opensdk.sdk.model.base): a request's
// session, transaction and target apps. Kuaishou is not on this machine.
package com.kwai.opensdk.sdk.model.base;

public abstract class BaseReq {
    public String sessionId;
    public String transaction;
    private String[] platformArray = new String[0];

    public void setPlatformArray(String[] platformArray) {
        this.platformArray = platformArray;
    }

    public String[] getPlatformArray() {
        return platformArray;
    }
}
