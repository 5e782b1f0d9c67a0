// Stand-in for the QQ wallet pay SDK (com.tencent.mobileqq.openpay): the app's handle on QQ pay.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {
    /** Reads a pay answer out of an intent that QQ sent back; false when it holds none. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);

    boolean isMobileQQInstalled();

    /** Hands a pay request to QQ; false when it could not be sent. */
    boolean execApi(PayApi api);
}
