/*
 * Picks the privilege fetch path: LeCoin recharges and non-V1 versions load after a delay, while
 * V1 polls using loopIndex.
 */
package raldeno

import com.meta.box.data.model.pay.MemberVersion

/**
 * 请求特权结果
 */
suspend fun AdFreePrivilegeManager.requestPrivilegeApi(orderId: String, loopIndex: Int) {
    if (this.payParams?.isLeCoinRecharge() == true) {
        AdFreePrivilegeManager.loadPrivilegeAfterDelay(this, orderId)
    } else {
        // A null payParams or memberVersion falls into the else branch.
        when (payParams?.memberVersion) {
            MemberVersion.VERSION_V1 -> {
                AdFreePrivilegeManager.pollNextPrivilege(this, orderId, loopIndex)
            }

            else -> {
                AdFreePrivilegeManager.loadPrivilegeAfterDelay(this, orderId)
            }
        }
    }
}
