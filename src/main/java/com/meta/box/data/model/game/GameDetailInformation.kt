/*
 * Holds one informational entry for a game detail page, such as a titled image with jump settings.
 * Entries can be sorted by weight and passed between Android components through Java serialization
 * or a Parcel. writeToParcel and Creator.createFromParcel must stay in lockstep: both use
 * constructor order, so adding, removing or reordering a property means changing both the same
 * way.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameDetailInformation(
    val effectiveTime: String? = null,
    val imageUrl: String? = null,
    val isAnyPopup: Boolean = false,
    val isTop: Int = 0,
    val jumpId: String? = null,
    val jumpType: String? = null,
    val label: String? = null,
    val param1: String? = null,
    val param2: String? = null,
    val popupUrl: String? = null,
    val time: String? = null,
    val title: String? = null,
    val url: String? = null,
    val weight: Int = 0,
) : Serializable, Parcelable, Comparable<GameDetailInformation> {

    /**
     * Orders by weight alone, so ascending sorts put lower weights first. For example, weights 3
     * and 7 give -1. Two entries with equal weight compare as 0 even when every other field
     * differs.
     */
    override fun compareTo(other: GameDetailInformation): Int {
        return when {
            this.weight > other.weight -> 1
            this.weight < other.weight -> -1
            else -> 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(effectiveTime)
        out.writeString(imageUrl)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isAnyPopup) 1 else 0)
        out.writeInt(isTop)
        out.writeString(jumpId)
        out.writeString(jumpType)
        out.writeString(label)
        out.writeString(param1)
        out.writeString(param2)
        out.writeString(popupUrl)
        out.writeString(time)
        out.writeString(title)
        out.writeString(url)
        out.writeInt(weight)
    }

    companion object {
        const val TYPE_NO_JUMP: String = "NO_JUMP"
        const val TYPE_POST: String = "POST"
        const val TYPE_GAME_CIRCLE: String = "GAME_CIRCLE"
        const val TYPE_WEB_PAGE: String = "WEB_PAGE"

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for the factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameDetailInformation> = Creator()
    }

    class Creator : Parcelable.Creator<GameDetailInformation> {
        override fun createFromParcel(parcel: Parcel): GameDetailInformation {
            return GameDetailInformation(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameDetailInformation?> {
            return arrayOfNulls(size)
        }
    }
}
