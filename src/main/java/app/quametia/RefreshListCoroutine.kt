/*
 * Fetches the coupon list for the current game, keeps coupons of types 1 and 2, and picks the
 * first one usable for the price right now. It then writes the resulting discount and coupon ids
 * into params. All the work happens inside the getCouponList callback. It stores the filtered list
 * in coupons, calls listener.onPayStart with the updated params, and then calls onCouponSelected
 * with the chosen coupon, or null, and a label string. A failed result clears coupons and reports
 * no coupon.
 */
package app.quametia

import app.interactor.PayInteractor
import app.util2.AppUtils
import com.meta.box.data.model.pay.CouponInfo
import com.meta.box.data.model.pay.CouponList
import com.meta.box.party.R

internal suspend fun PayController.refreshList() {
    val gamePackageName: String? = params.gamePackageName
    val payInteractor: PayInteractor = configService.value
    // A null package name is sent as an empty string.
    payInteractor.getCouponList(if (gamePackageName == null) "" else gamePackageName) { result ->
        if (result.isSuccess) {
            val list: CouponList? = result.data
            val data = list?.list
            var arrayList: ArrayList<CouponInfo>? = null
            if (data != null) {
                // only coupon types 1 and 2 are offered here
                val filtered = ArrayList<CouponInfo>()
                val iterator = data.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // couponType is reused here as a keep flag: 1 for coupon types 1 and 2, 0 for
                    // anything else, so only matching coupons reach filtered.
                    var couponType = next.couponType
                    if (couponType != 2) {
                        couponType = next.couponType
                        if (couponType != 1) {
                            couponType = 0
                        } else {
                            couponType = 1
                        }
                    } else {
                        couponType = 1
                    }
                    if (couponType != 0) {
                        filtered.add(next)
                    }
                }
                arrayList = filtered
            }
            // Stays null when the result carried no list, so readers of coupons must handle null
            // as well as an empty list.
            coupons = arrayList
            val currentTimeMillis = System.currentTimeMillis()
            var couponInfo: CouponInfo? = null
            if (arrayList != null) {
                // first coupon that applies to the price and is valid now (-1 means no end time)
                val couponIterator = arrayList.iterator()
                while (couponIterator.hasNext()) {
                    val candidate = couponIterator.next()
                    // limitAmount acts as a minimum price: a coupon with limitAmount 50 is skipped
                    // when pPrice is 40.
                    val amount = params.pPrice
                    val available = candidate.limitAmount <= amount &&
                        candidate.startValidTime <= currentTimeMillis &&
                        (candidate.endValidTime == -1L || candidate.endValidTime >= currentTimeMillis)
                    if (available) {
                        couponInfo = candidate
                        break
                    }
                }
            }
            val selectedCoupon = couponInfo
            // Type 1 deducts a fixed amount, while type 2 computes the saving from discount, e.g.
            // discount 8 on a pPrice of 100 gives 0.1 × (10 − 8) × 100 = 20.
            if (selectedCoupon != null && selectedCoupon.couponType == 1) {
                params.preferentialPrice = selectedCoupon.deductionAmount.toFloat()
            } else if (selectedCoupon != null && selectedCoupon.couponType == 2) {
                if (selectedCoupon.discount != 0f) {
                    params.preferentialPrice = 0.1f * (10 - selectedCoupon.discount) * params.pPrice
                }
            } else {
                params.preferentialPrice = 0.0f
            }
            // Both ids are set to null when no coupon applies, so values from an earlier selection
            // are not passed to onPayStart.
            params.baseCouponId = if (selectedCoupon == null) null else selectedCoupon.baseCouponId
            params.voucherId = if (selectedCoupon == null) null else selectedCoupon.couponId
            listener?.onPayStart(params)
            if (selectedCoupon == null) {
                listener?.onCouponSelected(null, application.getString(R.string.pay_coupon_null))
            } else if (selectedCoupon.couponType == 1) {
                val amountText = AppUtils.formatVersion(selectedCoupon.deductionAmount)
                listener?.onCouponSelected(selectedCoupon, application.getString(R.string.pay_coupon_number, amountText))
            } else {
                val discount = selectedCoupon.discount
                var textOf: String?
                if (discount % 10f != 0f) {
                    textOf = (discount / 10f).toString()
                } else {
                    textOf = (discount / 10f).toInt().toString()
                }
                listener?.onCouponSelected(selectedCoupon, application.getString(R.string.coupon_discount, textOf))
            }
        } else {
            coupons = null
            listener?.onCouponSelected(null, application.getString(R.string.pay_coupon_null))
        }
    }
}
