/*
 * Carries a cover image's URL and size, exposing them through the GameCoverInfo getters and
 * parceling them as a string followed by two ints, read back in that order.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are private, so Kotlin generates no getters for them, which lets the explicit
 * getUrl, getWidth and getHeight overrides exist without a JVM signature clash.
 */
data class GameImageInfo(
    private val url: String? = null,
    private val width: Int = 0,
    private val height: Int = 0
) : GameCoverInfo, Parcelable {
    override fun getUrl(): String? = url

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<GameImageInfo> {
        override fun createFromParcel(parcel: Parcel): GameImageInfo {
            return GameImageInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
