// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): a pay request the app would
// hand to QQ, built from the order the server took.
package com.tencent.mobileqq.openpay.data.pay;

public class PayApi {
    public String appId;
    public String serialNumber;
    public String tokenId;
    public String pubAcc;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;
}
