/*
 * Receives payment outcomes. On success or when the pay page is shown, it starts privilege polling
 * only if params exist and the interactor's loading flag is set. Failures are passed straight to
 * the helper.
 */
package com.meta.box.ui.web.jsinterfaces

import com.meta.box.data.model.pay.PayParams
import app.pay.PayResultCallback

class PayResultListener(
    private val helper: JsBridgeHelper,
) : PayResultCallback {

    override fun onSuccess(params: PayParams?) {
        if (params != null && helper.userPrivilegeInteractor.loadingFlag.get()) {
            helper.userPrivilegeTask?.startPolling(params)
        }
    }

    override fun onFailed(params: PayParams?, code: Int?, message: String?) {
        helper.onFailed(params, code, message)
    }

    override fun onPayPage(params: PayParams?) {
        if (params != null && helper.userPrivilegeInteractor.loadingFlag.get()) {
            helper.userPrivilegeTask?.startPolling(params)
        }
    }
}
