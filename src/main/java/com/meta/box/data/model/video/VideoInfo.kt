/*
 * Holds an optional URL, height and width for a video. It uses the same parcel layout as
 * VideoCover: a string, then a flag for each dimension, each flag followed by its int only when
 * the flag is 1.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class VideoInfo(
    var url: String?, var height: Int?, var width: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoInfo> {
        override fun createFromParcel(parcel: Parcel): VideoInfo {
            // The order of reads must match writeToParcel exactly. A flag of 0 yields null and
            // reads no value; any other flag reads the following int.
            return VideoInfo(parcel.readString(), when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }, when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            })
        }

        override fun newArray(size: Int): Array<VideoInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // A width of 1280 writes 1 and then 1280; a null width writes only 0.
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
