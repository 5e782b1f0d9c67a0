/*
 * Carries a claim result: a CD-key value or a coupon validity end, which
 * WelfareInfo.updateJoinData copies according to the activity kind.
 */
package com.meta.box.data.model.welfare

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class WelfareJoinInfo(
    val goodsValue: String? = null, // CDKey
    val effEndTime: Long = 0L, // Coupon
) : Parcelable, Serializable {
    override fun describeContents(): Int = 0

    /**
     * The string goes before the long, and createFromParcel must read them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsValue)
        parcel.writeLong(effEndTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareJoinInfo> = object : Parcelable.Creator<WelfareJoinInfo> {
            override fun createFromParcel(parcel: Parcel): WelfareJoinInfo = WelfareJoinInfo(
                parcel.readString(),
                parcel.readLong(),
            )

            override fun newArray(size: Int): Array<WelfareJoinInfo?> = arrayOfNulls(size)
        }
    }
}
