/*
 * Wraps a preview token as a Parcelable QrParams. writeToParcel writes only the token string and
 * CREATOR reads it back, so both sides must keep that single-field layout.
 */
package com.meta.box.data.model

import android.os.Parcel
import android.os.Parcelable

data class PreviewGameToken(val token: String) : QrParams() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PreviewGameToken> = object : Parcelable.Creator<PreviewGameToken> {

            override fun createFromParcel(source: Parcel): PreviewGameToken {
                // A null string in the parcel throws here.
                return PreviewGameToken(source.readString()!!)
            }

            override fun newArray(size: Int): Array<PreviewGameToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
