/*
 * Describes one welfare award or coupon and lets it move between Android components as a
 * Parcelable, or through Java serialization. writeToParcel writes every field in constructor
 * order, and CREATOR rebuilds the object by reading the fields back in that same order. Adding,
 * removing or reordering a property therefore means changing both lists together.
 */
package com.meta.box.data.model.welfare

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class AwardInfo(
    val awardStatus: Int = 0,
    val brieflyDescOne: String?,
    val brieflyDescTwo: String?,
    val description: String?,
    val goodsCode: String?, //商品code
    val goodsId: String?,
    val goodsValue: String?,
    val iconUrl: String?,
    var leftLimit: Int = 0, //剩余领取次数
    val subTitle: String?,
    val title: String?,
    val totalLimit: Int = 0,
    val awardDetailUrl: String? = null,
    val couponType: Int = 1,
    val couponLimitAmount: Int = 0,   //使用门槛金额
    val couponDeductionAmount: Int = 0, //优惠梯度金额
    val couponDiscount: Float = 0.0f,//折扣
    val effStartTime: Long = 0L,   // 领券开始时间
    var effEndTime: Long = 0L,
    val unLimited: Boolean = false,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel exactly, or every later field is misread. Nullable
     * strings go through writeString, which keeps null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(awardStatus)
        parcel.writeString(brieflyDescOne)
        parcel.writeString(brieflyDescTwo)
        parcel.writeString(description)
        parcel.writeString(goodsCode)
        parcel.writeString(goodsId)
        parcel.writeString(goodsValue)
        parcel.writeString(iconUrl)
        parcel.writeInt(leftLimit)
        parcel.writeString(subTitle)
        parcel.writeString(title)
        parcel.writeInt(totalLimit)
        parcel.writeString(awardDetailUrl)
        parcel.writeInt(couponType)
        parcel.writeInt(couponLimitAmount)
        parcel.writeInt(couponDeductionAmount)
        parcel.writeFloat(couponDiscount)
        parcel.writeLong(effStartTime)
        parcel.writeLong(effEndTime)
        // Stored as 1 or 0; reading treats any nonzero value as true.
        parcel.writeInt(if (unLimited) 1 else 0)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<AwardInfo> {
        override fun createFromParcel(parcel: Parcel): AwardInfo {
            // Arguments are positional and all twenty are passed, so constructor defaults never
            // apply when unparcelling.
            return AwardInfo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<AwardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
