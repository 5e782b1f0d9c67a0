/*
 * Wraps one non-null tag string so it can be passed through an Android Parcel.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class GameTag(
    val tag: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GameTag> {
        override fun createFromParcel(parcel: Parcel): GameTag {
            // A null string in the parcel makes the !! throw, because tag cannot hold null.
            return GameTag(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GameTag?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(tag)
}
