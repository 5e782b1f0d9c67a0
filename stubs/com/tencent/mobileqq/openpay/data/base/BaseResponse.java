// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): QQ's answer to a request.
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode;
    public String retMsg;
}
