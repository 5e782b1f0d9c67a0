/*
 * Fetches the coupon list for the paying game's package, keeps type 1 and type 2 coupons, and
 * applies the first one usable now to the pay parameters. The chosen coupon sets
 * preferentialPrice, baseCouponId and voucherId. The view then gets onPayParamsUpdated, followed
 * by onCouponSelected with a label. A failed fetch or no usable coupon yields a null coupon and
 * the pay_coupon_null text.
 */
package app.pay

import com.meta.box.data.model.pay.CouponList
import com.meta.box.party.R
import app.util2.AppUtils

suspend fun refreshCouponList(manager: PayManager) {
    manager.payToggleRepo.value.getCouponList(manager.payParams?.gamePackageName ?: "") {
        if (it.isSuccess) {

            val coupons =
                (it.data as CouponList?)?.list?.filter { it.couponType == 2 || it.couponType == 1 }

            timber.log.Timber.Forest.d("优惠券数量 %s  %s", (it.data as CouponList?)?.list?.size, coupons?.size)
            manager.coupons = coupons
            val currentTimeMillis = System.currentTimeMillis()
            if (coupons != null) {
                val couponInfo = coupons.firstOrNull {
                    // A coupon is usable when the price reaches limitAmount (a missing price
                    // counts as 0), it has started, and it has not ended, with -1 meaning no end
                    // time.
                    it.limitAmount <= (manager.payParams?.pPrice ?: 0) &&
                            it.startValidTime <= currentTimeMillis &&
                            (it.endValidTime == (-1L) || it.endValidTime >= currentTimeMillis)

                }
                timber.log.Timber.Forest.d("优惠券价格 %s  %s   %s", manager.payParams?.pPrice, couponInfo?.deductionAmount, couponInfo?.couponType)
                when (couponInfo?.couponType) {
                    1 -> {
                        manager.payParams?.preferentialPrice =
                            couponInfo.deductionAmount.toFloat()
                    }
                    2 -> {
                        // Type 2 turns the discount into an amount off: discount 8 on price 50
                        // gives (10 - 8) * 0.1 * 50 = 10; a zero discount leaves the earlier
                        // preferentialPrice in place.
                        if (couponInfo.discount != 0f) {
                            manager.payParams?.preferentialPrice =
                                (10 - (couponInfo.discount)).times(0.1f)
                                    .times((manager.payParams?.pPrice ?: 0))
                        }
                    }
                    else -> {
                        // With no usable coupon, the preferential price resets to 0.
                        manager.payParams?.preferentialPrice = 0f
                    }
                }
                // Both ids become null when no coupon matched.
                manager.payParams?.baseCouponId = couponInfo?.baseCouponId
                manager.payParams?.voucherId = couponInfo?.couponId


                timber.log.Timber.Forest.d("优惠券价格计算后的 %s ", (manager.payParams?.preferentialPrice))

                manager.viewCall.onPayParamsUpdated(manager.payParams)
                if (couponInfo == null) {
                    manager.viewCall.onCouponSelected(
                        null,
                        manager.metaApp.getString(R.string.pay_coupon_null)
                    )
                } else {
                    if (couponInfo.couponType == 1) {
                        val content = AppUtils.formatVersion(couponInfo.deductionAmount)
                        manager.viewCall.onCouponSelected(
                            couponInfo,
                            manager.metaApp.getString(R.string.pay_coupon_number, content)
                        )
                    } else {
                        val discount = couponInfo.discount
                        // The label shows the discount divided by 10, with a decimal only when
                        // needed: 85 gives 8.5 and 80 gives 8.
                        val content = if (discount % 10f != 0f.toFloat()) {
                            (discount / 10f).toString()
                        } else {
                            (discount / 10f).toInt().toString()
                        }
                        manager.viewCall.onCouponSelected(
                            couponInfo,
                            manager.metaApp.getString(R.string.coupon_discount, content)
                        )
                    }
                }
            } else {
                manager.viewCall.onCouponSelected(
                    null,
                    manager.metaApp.getString(R.string.pay_coupon_null)
                )
            }

        } else {
            // On a failed fetch only the coupon list is cleared; payParams keeps its earlier
            // prices and ids.
            manager.coupons = null
            manager.viewCall.onCouponSelected(
                null,
                manager.metaApp.getString(R.string.pay_coupon_null)
            )
        }
    }
}
