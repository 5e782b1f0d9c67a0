// Stand-in for the server choice of the 7moor customer-service SDK (com.moor.imkf): which of the
// service's hosting clouds requests go to; kept, as nothing is sent here.
package com.moor.imkf.requesturl;

public final class RequestUrl {
    public static final int Tencent_REQUEST = 1;
    private static int requestBasic = Tencent_REQUEST;

    private RequestUrl() {
    }

    public static void setRequestBasic(int basic) {
        requestBasic = basic;
    }
}
