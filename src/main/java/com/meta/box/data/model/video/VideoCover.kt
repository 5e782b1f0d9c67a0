/*
 * Carries an optional URL, height and width, and parcels them. Each nullable Int is written as a
 * presence flag, followed by the value only when it is present.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class VideoCover(
    var url: String?, var height: Int?, var width: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoCover> {
        override fun createFromParcel(parcel: Parcel): VideoCover {
            // Reads the URL, then a flag for height and a flag for width. A flag of 0 means null;
            // any other flag means the next int is the value.
            return VideoCover(parcel.readString(), when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }, when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            })
        }

        override fun newArray(size: Int): Array<VideoCover?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // For example, a height of 720 writes 1 and then 720, while a null height writes only 0,
        // so the reader must not read a second int.
        when (height) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(height!!)
            }
        }
        when (width) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(width!!)
            }
        }
    }
}
