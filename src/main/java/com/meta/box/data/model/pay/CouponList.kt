/*
 * Wraps a mutable ArrayList of CouponInfo entries in a single value.
 */
package com.meta.box.data.model.pay

import java.util.ArrayList

data class CouponList(
    val list: ArrayList<CouponInfo>
)
