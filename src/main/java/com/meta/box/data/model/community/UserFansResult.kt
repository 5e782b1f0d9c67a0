/*
 * Carries a page of a user's fans: a total count, an optional fan list and an end flag, packed
 * into an Android Parcel by hand. CREATOR.createFromParcel must read fields in the exact order
 * writeToParcel wrote them, and each nested UserFansInfo is written inline with no marker of its
 * own.
 */
package com.meta.box.data.model.community

import android.os.Parcel
import android.os.Parcelable

data class UserFansResult(
    val total: Long,
    var dataList: List<UserFansInfo>? = null,
    val end: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(total)
        // Presence flag, then the size and each item
        val list = dataList
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of two fans writes 1, then 2, then six strings. An empty list writes 1, 0 and
            // reads back as an empty list, not null.
            parcel.writeInt(list.size)
            for (info in list) {
                info.writeToParcel(parcel, flags)
            }
        }
        // The boolean is stored as an int, and any non-zero value reads back as true.
        parcel.writeInt(if (end) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class UserFansInfo(
        var uuid: String? = null,
        var avatar: String? = null,
        var nickname: String? = null,
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order uuid, avatar, nickname must match the three reads in createFromParcel.
            parcel.writeString(uuid)
            parcel.writeString(avatar)
            parcel.writeString(nickname)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<UserFansInfo> {
            override fun createFromParcel(parcel: Parcel): UserFansInfo {
                return UserFansInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UserFansInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<UserFansResult> {
        override fun createFromParcel(parcel: Parcel): UserFansResult {
            val total = parcel.readLong()
            // A zero flag restores a null list; any other value means a size and that many items
            // follow.
            val dataList = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<UserFansInfo>(size)
                for (i in 0 until size) {
                    list.add(UserFansInfo.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return UserFansResult(total, dataList, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UserFansResult?> {
            return arrayOfNulls(size)
        }
    }
}
