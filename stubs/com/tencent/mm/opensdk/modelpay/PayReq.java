// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a pay request the app would send to
// WeChat, built from the order the server took.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String signType;
    public String extData;

    @Override
    public int getType() {
        return 5;
    }
}
