/*
 * A tag whose name and colours are kept as strings and which can travel as Serializable or
 * Parcelable. The colour getters turn those strings into ints with a fallback. Creator must read
 * fields in the same order writeToParcel writes them.
 */
package com.meta.box.data.model.game

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GameTag(
    val name: String = "",
    val bgColor: String = "",
    val frontColor: String = "",
) : Serializable, Parcelable {

    /**
     * Keeps defaultValue when bgColor is empty or Color.parseColor throws; for example "#FF0000"
     * gives 0xFFFF0000, while an unparsable string keeps the default.
     */
    fun getBgColor(defaultValue: Int): Int {
        var backColor = defaultValue
        if (bgColor.isNotEmpty()) {
            kotlin.runCatching {
                backColor = Color.parseColor(bgColor)
            }
        }
        return backColor
    }

    /**
     * Applies the same fallback rule as getBgColor, but to frontColor.
     */
    fun getFontColor(defaultValue: Int): Int {
        var fontColor = defaultValue
        if (frontColor.isNotEmpty()) {
            kotlin.runCatching {
                fontColor = Color.parseColor(frontColor)
            }
        }
        return fontColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bgColor)
        parcel.writeString(frontColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GameTag> {
        override fun createFromParcel(parcel: Parcel): GameTag {
            // Reads name, bgColor and frontColor in write order; !! holds because the fields are
            // non-null Strings.
            return GameTag(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameTag> = Creator()
    }
}
