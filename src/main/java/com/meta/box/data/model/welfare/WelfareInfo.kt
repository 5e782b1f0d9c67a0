/*
 * Models one welfare activity as a row in a multi-type list and works out its claim state from its
 * status, its kind and the first entry of awardList. The state checks read only that first award.
 * Coupon and CD-key kinds add award-level conditions on top of the plain status tests.
 * updateJoinData changes the object in place after a claim, so later checks see the claimed state.
 * writeToParcel and CREATOR must keep the same field order.
 */
package com.meta.box.data.model.welfare

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class WelfareInfo(
    val actDesc: String?,
    val actType: String = "",
    val activityId: String = "",
    var activityStatus: Int = 1,
    val endTime: Long = 0L,
    val startTime: Long = 0L,
    val gameId: Long = 0L,
    val icon: String?,
    val jumpUrl: String?,
    val name: String = "",
    val showEndTime: Long = 0L,
    val showStartTime: Long = 0,
    var userAttend: Boolean = false,
    var goodsValue: String? = null,
    val awardList: List<AwardInfo>? = null,
) : MultiItemEntity, Parcelable, Serializable {

    /**
     * Maps the kind to the adapter row type: link rows are 2, coupon rows 5, and every other kind,
     * CD keys included, 3. WelfareTitleBean headers use 1.
     */
    override val itemType: Int get() {
        return when (actType) {
            ActType.LINK.actType -> {
                2
            }
            ActType.COUPON.actType -> {
                5
            }
            else -> {
                3
            }
        }
    }

    fun isLinkType(): Boolean {
        return ActType.LINK.actType == actType
    }

    fun isCouponType(): Boolean {
        return ActType.COUPON.actType == actType
    }

    fun isCdKeyType(): Boolean {
        return ActType.CDKEY.actType == actType
    }

    /**
     * True only for a claimed coupon whose first award reports the used status. Other kinds,
     * unclaimed coupons and an empty or absent award list all give false.
     */
    fun hasUsed(): Boolean {
        return if (ActStatus.HAS_GET.status == activityStatus && actType == ActType.COUPON.actType) {
            val awardUseStatus = awardList?.getOrNull(0)?.awardStatus
            awardUseStatus == AwardStatus.USED.status
        } else false
    }

    /**
     * 是否可以领取权益
     */
    fun canGetWelfare(): Boolean {
        // The return inside also exits the function. For CD keys, the status result is further
        // gated by the first award's remaining quota, and a missing award counts as zero quota, so
        // it cannot be claimed.
        return (activityStatus == ActStatus.NOT_GET.status).also {
            if (actType == ActType.CDKEY.actType) {
                // 当CDKey剩余额度为0时，不可领取
                val awardInfo = awardList?.let { data ->
                    data.getOrNull(0)
                }
                return it && (awardInfo?.leftLimit ?: 0) > 0
            }
        }
    }

    /**
     * 是否已经领取权益
     */
    fun hasGotWelfare(): Boolean {
        return (ActStatus.HAS_GET.status == activityStatus).also {
            if (isCouponType()) {
                // 优惠券状态为未使用时，按照已领取处理
                val awardInfo = awardList?.let { data ->
                    data.getOrNull(0)
                }
                // Claimed coupons count as got only while the first award's status is below used.
                // A missing award is read as status 0.
                return it && (awardInfo?.awardStatus ?: 0) < AwardStatus.USED.status
            }
        }
    }

    /**
     * 是否已过期
     */
    fun hasExpired(): Boolean {
        // Both end statuses count as expired for every kind. Coupons also expire when claimed but
        // their first award is marked overdue.
        val isExpired = activityStatus == ActStatus.END_GET.status || activityStatus == ActStatus.END_NOT_GET.status
        if (isCouponType()) {
            // 优惠券，状态为已领取，但优惠券为已过期
            return isExpired || (activityStatus == ActStatus.HAS_GET.status && (awardList?.let { data ->
                data.getOrNull(0)
            }?.awardStatus ?: 0) == AwardStatus.OVERDUE.status)
        }
        return isExpired
    }

    /**
     * Applies a successful claim in place by marking attendance and the claimed status. CD keys
     * then store the returned key and spend one unit of quota, and coupons copy the validity end
     * onto the first award.
     */
    fun updateJoinData(welfareJoinInfo: WelfareJoinInfo) {
        userAttend = true
        activityStatus = ActStatus.HAS_GET.status
        if (isCdKeyType()) {
            goodsValue = welfareJoinInfo.goodsValue
            // 更新CDKEY剩余额度
            awardList?.getOrNull(0)?.let {
                // Floored at zero, so a quota of 1 becomes 0 and a quota already at 0 stays 0.
                it.leftLimit = (it.leftLimit - 1).coerceAtLeast(0)
            }
        } else if (isCouponType()) {
            awardList?.getOrNull(0)?.let {
                it.effEndTime = welfareJoinInfo.effEndTime
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actDesc)
        parcel.writeString(actType)
        parcel.writeString(activityId)
        parcel.writeInt(activityStatus)
        parcel.writeLong(endTime)
        parcel.writeLong(startTime)
        parcel.writeLong(gameId)
        parcel.writeString(icon)
        parcel.writeString(jumpUrl)
        parcel.writeString(name)
        parcel.writeLong(showEndTime)
        parcel.writeLong(showStartTime)
        // The Boolean is written as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (userAttend) 1 else 0)
        parcel.writeString(goodsValue)
        val list = awardList
        // A 0 or 1 flag tells a null list from an empty one. A present list follows as its size
        // and then each element in order.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (info in list) {
                info.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelfareInfo> = object : Parcelable.Creator<WelfareInfo> {
            // Reads fields in the order writeToParcel wrote them. The non-null assertions hold
            // because actType, activityId and name are non-null and so are always written.
            override fun createFromParcel(parcel: Parcel): WelfareInfo = WelfareInfo(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // list written as size followed by each element
                    val size = parcel.readInt()
                    val list = ArrayList<AwardInfo>(size)
                    for (index in 0 until size) {
                        list.add(AwardInfo.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )

            override fun newArray(size: Int): Array<WelfareInfo?> = arrayOfNulls(size)
        }
    }
}
