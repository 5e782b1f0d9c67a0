/*
 * Receives one payment outcome: success, failure with a code and message, or a pay page to show.
 */
package app.pay;

import com.meta.box.data.model.pay.PayParams;

public interface PayResultCallback {
    void onSuccess(PayParams payParams);

    void onFailed(PayParams payParams, Integer errorCode, String message);

    void onPayPage(PayParams payParams);
}
