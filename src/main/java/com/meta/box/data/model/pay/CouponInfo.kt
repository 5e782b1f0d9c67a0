package com.meta.box.data.model.pay

/**
 * Only isSel is mutable, so a coupon's selection can change in place while its other fields stay
 * fixed.
 */
data class CouponInfo(
    var isSel: Boolean = false, //选中
    val couponId: String, //优惠券ID
    val couponType: Int,
    val deductionAmount: Int,  //优惠券面值
    val discount: Float, //面值折扣
    val displayName: String, //券名
    val endValidTime: Long, //有效期结束时间
    val limitAmount: Int,  //最低原价，满多少可使用
    val startValidTime: Long,  //有效期开始时间
    val status: Int,
    val weight: Int,
    val baseCouponId: String //母卡券ID
)
