package com.meta.box.data.model.pay

import com.meta.box.data.model.privilege.UserBalance

/**
 * What every member payment's params share: the user's coin balance, read when the payment is
 * started, so the success and failure events can report the coins left.
 */
abstract class BasePayParams {
    var leCoinBalance: UserBalance? = null
}
