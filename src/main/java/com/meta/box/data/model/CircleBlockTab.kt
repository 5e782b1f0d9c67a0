/*
 * Holds one tab entry: a type constant, an optional block id and title, and mutable gameId and
 * selected fields. It implements Parcelable by hand.
 */
package com.meta.box.data.model

import android.os.Parcel
import android.os.Parcelable

data class CircleBlockTab(
    val type: Int,
    val blockId: String?,
    val title: String?,
    var gameId: Long = 0,
    var selected: Boolean = false
) : Parcelable {

    companion object {
        const val TYPE_NEWEST = 1
        const val TYPE_HOTTEST = 2
        const val TYPE_BLOCK = 3

        /**
         * This is one shared instance. Its gameId and selected fields are var, so a change made
         * through NEWEST is seen by every caller.
         */
        val NEWEST = CircleBlockTab(type = TYPE_NEWEST, blockId = null, title = "最新")

        @JvmField
        val CREATOR: Parcelable.Creator<CircleBlockTab> = object : Parcelable.Creator<CircleBlockTab> {
            // Reads fields in exactly the order writeToParcel writes them. Reordering either side
            // shifts every later field.
            override fun createFromParcel(parcel: Parcel): CircleBlockTab {
                return CircleBlockTab(
                    type = parcel.readInt(),
                    blockId = parcel.readString(),
                    title = parcel.readString(),
                    gameId = parcel.readLong(),
                    selected = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CircleBlockTab?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(type)
        out.writeString(blockId)
        out.writeString(title)
        out.writeLong(gameId)
        // Stored as an int, 1 or 0; createFromParcel treats any nonzero value as true.
        out.writeInt(if (selected) 1 else 0)
    }
}
