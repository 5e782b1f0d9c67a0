/*
 * Holds a video URL and a playback position, and parcels them as a string followed by a long. Both
 * fields are var, so a holder can change them in place.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class PlayableVideoState(
    var videoUrl: String,
    var position: Long
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlayableVideoState> {
        override fun createFromParcel(parcel: Parcel): PlayableVideoState {
            // Reads in the same order that writeToParcel writes: the URL first, then the position.
            return PlayableVideoState(parcel.readString()!!, parcel.readLong())
        }

        override fun newArray(size: Int): Array<PlayableVideoState?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoUrl)
        out.writeLong(position)
    }
}
