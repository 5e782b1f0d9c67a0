/*
 * Holds one purchase's product, price, coupon and channel data, plus several nested parameter
 * objects; renraRelVersion and memberVersion choose which of those objects the coin methods read
 * and write. Because every balance, amount and gift lookup is routed through those two selectors,
 * they must be set before the setters fill the nested objects, or the getters read a different
 * object. The setters write nothing when the chosen object is null or the version has no branch.
 * Computed prices are rounded up and clamped at zero.
 */
package com.meta.box.data.model.pay

import com.meta.box.data.model.privilege.UserBalance
import timber.log.Timber
import kotlin.math.ceil

data class PayParams(

    var renraRelVersion: RenraRelVersion = RenraRelVersion.VERSION_V1,

    // 支付渠道
    var payChannelEntity: ArrayList<Int>? = null,

    var orderCode: String? = null,

    var gamePackageName: String? = null,
    var pid: String? = null,
    var pPrice: Int = 0, // 商品原价
    var preferentialPrice: Float = 0f, // 商品优惠价格
    var payType: Int = 0,
    var pName: String? = null, // 商品名字
    var pCode: String? = null,
    var pCount: Int = 0,
    var baseCouponId: String? = null,
    var voucherId: String? = null,
    var LeCoinRate: Int = 0,
    var map: Map<String, String>? = null,
    var cpOrderId: String? = null,
    var cpExtra: String? = null,
    var appkey: String? = null, // 开发者appkey
    var sdkVersion: String? = null,
    var source: String? = null,
    var payChannel: Int = 0, // 支付渠道
    var previousPayChannel: String? = null, // 上一次支付渠道

    var renraRelV1Params: RenraRelV1Params? = null,
    var renraRelV2Params: RenraRelV2Params? = null,
    var purchasePayParams: QuameTiaPayParams? = null,
    var memberParams: MemberParams? = null,
    var memberCommonMemberParams: CommonMemberParams? = null,
    var memberVersion: MemberVersion = MemberVersion.VERSION_V1,
) {
    /**
     * Only the common-member params carry this, so it is null whenever memberCommonMemberParams is
     * null.
     */
    val extendJson: String?
        get() {
            return memberCommonMemberParams?.extendJson
        }

    /**
     * Works only for V1, V2 and VERSION_INTERNAL_PURCHASE; VERSION_OWN and any other version fall
     * to the else branch and give 0.
     */
    fun getLeCoinAmount(rate: Int): Long {
        // Example: preferentialPrice 250 and rate 10 give 250 / 100 * 10 = 25.0.
        val couponAmount = preferentialPrice / 100 * rate
        val result = when (renraRelVersion) {
            RenraRelVersion.VERSION_V1 -> {
                // With payAmount 100 and a coupon of 25.0 this gives ceil(75.0) = 75; a missing
                // discount counts as 0.
                ceil((renraRelV1Params?.paymentDiscount?.payAmount ?: 0) - couponAmount).toLong()
            }

            RenraRelVersion.VERSION_V2 -> {
                ceil((renraRelV2Params?.paymentDiscount?.payAmount ?: 0) - couponAmount).toLong()
            }

            RenraRelVersion.VERSION_INTERNAL_PURCHASE -> {
                ceil(
                    (purchasePayParams?.discountResult?.payAmount ?: 0) - couponAmount
                ).toLong()
            }

            else -> {
                0
            }
        }
        // A coupon larger than payAmount would give a negative count, so it is clamped to 0.
        return if (result < 0) {
            0
        } else {
            result
        }
    }

    /**
     * Returns 0 when the chosen params object or its balance is null.
     */
    fun getLeCoinBalance(): Long {
        return when (renraRelVersion) {
            RenraRelVersion.VERSION_V1 -> {
                renraRelV1Params?.leCoinBalance?.leCoinNum ?: 0
            }

            RenraRelVersion.VERSION_V2 -> {
                renraRelV2Params?.leCoinBalance?.leCoinNum ?: 0
            }

            RenraRelVersion.VERSION_OWN -> {
                if (memberVersion == MemberVersion.VERSION_V1) {
                    memberParams?.leCoinBalance?.leCoinNum ?: 0
                } else {
                    memberCommonMemberParams?.leCoinBalance?.leCoinNum ?: 0
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * Any version other than V1, including VERSION_OWN, reads the V2 params here, unlike the gift
     * and balance getters.
     */
    fun getLeCoinBalanceAccount(): Long {
        return if (renraRelVersion == RenraRelVersion.VERSION_V1) {
            renraRelV1Params?.leCoinBalance?.leCoinBaseNum ?: 0
        } else {
            renraRelV2Params?.leCoinBalance?.leCoinBaseNum ?: 0
        }
    }

    /**
     * Uses the same version routing as getLeCoinBalance, reading the award count instead of the
     * total.
     */
    fun getLeCoinGiftAccount(): Long {
        return when (renraRelVersion) {
            RenraRelVersion.VERSION_V1 -> {
                renraRelV1Params?.leCoinBalance?.leCoinAwardNum ?: 0
            }

            RenraRelVersion.VERSION_V2 -> {
                renraRelV2Params?.leCoinBalance?.leCoinAwardNum ?: 0
            }

            RenraRelVersion.VERSION_OWN -> {
                if (memberVersion == MemberVersion.VERSION_V1) {
                    memberParams?.leCoinBalance?.leCoinAwardNum ?: 0
                } else {
                    memberCommonMemberParams?.leCoinBalance?.leCoinAwardNum ?: 0
                }
            }

            else -> {
                0
            }
        }
    }

    /**
     * Example: pPrice 1000 and preferentialPrice 199.5 give ceil(800.5) = 801; a discount above
     * the price yields 0.
     */
    val realPrice: Int get() {
        Timber.Forest.d("zhifu %s", ceil(pPrice - preferentialPrice).toInt())
        val realPrice = ceil(pPrice - preferentialPrice).toInt()
        val price = if (realPrice < 0) 0 else realPrice
        Timber.Forest.d("实际需要支付 %s", ceil(pPrice - preferentialPrice).toInt())
        return price

    }

    /**
     * Outside VERSION_OWN the code depends only on source: exactly "MPG_PAY_SDK" gives "100", and
     * anything else, null included, gives "101".
     */
    fun getSceneCode(): String {
        return if (renraRelVersion == RenraRelVersion.VERSION_OWN) {
            when (memberVersion) {
                MemberVersion.VERSION_V1 -> memberParams?.sceneCode ?: ""
                MemberVersion.VERSION_V2 -> memberCommonMemberParams?.sceneCode ?: ""
            }
        } else {
            if (source == "MPG_PAY_SDK") {
                "100"
            } else {
                "101"
            }
        }
    }

    /**
     * This depends on memberVersion alone, not renraRelVersion. V1 also requires an empty
     * memberType. A null params object gives false.
     */
    fun isLeCoinRecharge(): Boolean {
        return if (memberVersion == MemberVersion.VERSION_V1) {
            memberParams?.memberType == "" && memberParams?.sceneCode == RenraRelType.PAY_LECOIN_SENCECODE
        } else {
            memberCommonMemberParams?.sceneCode == RenraRelType.PAY_LECOIN_SENCECODE
        }
    }

    /**
     * Only V1 and V2 store the discount; VERSION_INTERNAL_PURCHASE reads
     * purchasePayParams.discountResult, which this never sets.
     */
    fun setLeCoinAmount(result: PaymentDiscountResult?) {
        when (renraRelVersion) {
            RenraRelVersion.VERSION_V1 -> {
                renraRelV1Params?.paymentDiscount = result
            }

            RenraRelVersion.VERSION_V2 -> {
                renraRelV2Params?.paymentDiscount = result
            }

            else -> {

            }
        }
    }

    /**
     * Writes into the same object that getLeCoinBalance and getLeCoinGiftAccount later read; if
     * that object is null, the balance is dropped.
     */
    fun setLeCoinBalance(balance: UserBalance?) {
        when (renraRelVersion) {
            RenraRelVersion.VERSION_V1 -> {
                renraRelV1Params?.leCoinBalance = balance
            }

            RenraRelVersion.VERSION_V2 -> {
                renraRelV2Params?.leCoinBalance = balance
            }

            RenraRelVersion.VERSION_OWN -> {
                if (memberVersion == MemberVersion.VERSION_V1) {
                    memberParams?.leCoinBalance = balance
                } else {
                    memberCommonMemberParams?.leCoinBalance = balance
                }
            }

            else -> {

            }
        }
    }
}
