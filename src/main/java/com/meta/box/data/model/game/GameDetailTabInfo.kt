/*
 * Describes one tab on a game detail page, sortable by id and parcelable with the same field order
 * on write and read.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameDetailTabInfo(
    val name: String? = null,
    val id: Int = 0,
    val jumpUrl: String? = null
) : Serializable, Parcelable, Comparable<GameDetailTabInfo> {
    override fun compareTo(other: GameDetailTabInfo): Int {
        // Subtracting ids gives a negative, zero or positive result, so tabs sort by ascending id.
        // For example, ids 2 and 5 give -3.
        return this.id - other.id
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(id)
        out.writeString(jumpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameDetailTabInfo> {
        override fun createFromParcel(parcel: Parcel): GameDetailTabInfo {
            return GameDetailTabInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GameDetailTabInfo?> {
            return arrayOfNulls(size)
        }
    }
}
