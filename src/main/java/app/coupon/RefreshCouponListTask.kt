/*
 * Fetches the coupon list for a package through the presenter's service and, on success, hands the
 * filtered coupons back to the presenter.
 */
package app.coupon

import com.meta.box.data.model.pay.CouponInfo
import com.meta.box.data.model.pay.CouponList

class RefreshCouponListTask(private val presenter: CouponPresenter, private val packageName: String) {
    suspend fun refresh() {
        presenter.service.value.getCouponList(packageName) { it ->
            val coupons = (it.data as CouponList?)?.list?.let { list ->
                ArrayList<CouponInfo>()
                    .apply {
                        list.forEach { item ->
                            if (item.couponType == 2 || item.couponType == 1) {
                                add(item)
                            }
                        }
                    }
            }
            if (it.isSuccess) {
                presenter.setCoupons(coupons)
            }
        }
    }
}
