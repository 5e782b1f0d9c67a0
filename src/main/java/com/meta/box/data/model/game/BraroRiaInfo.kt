/*
 * Holds a video's id, size, cover image URL, orientation and URL, and can be passed between
 * Android components by Java serialization or through a Parcel, where write and read order must
 * match field for field.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class BraroRiaInfo(
    val id: Int = 0,
    val width: Int = 0,
    val height: Int = 0,
    val videoImageUrl: String? = null,
    val videoOrientation: String? = null,
    val videoUrl: String? = null,
) : Serializable, Parcelable {

    /**
     * True only for the exact, case-sensitive string LANDSCAPE, so null or any other spelling
     * gives false.
     */
    fun isHor(): Boolean {
        return "LANDSCAPE" == videoOrientation
    }

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads three ints and then three strings in this same order, so reordering
     * only one side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(videoImageUrl)
        out.writeString(videoOrientation)
        out.writeString(videoUrl)
    }

    companion object CREATOR : Parcelable.Creator<BraroRiaInfo> {
        override fun createFromParcel(parcel: Parcel): BraroRiaInfo {
            return BraroRiaInfo(
                id = parcel.readInt(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                videoImageUrl = parcel.readString(),
                videoOrientation = parcel.readString(),
                videoUrl = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<BraroRiaInfo?> = arrayOfNulls(size)
    }
}
