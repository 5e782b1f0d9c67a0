// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the message body that WeChat carries.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String messageExt;
}
