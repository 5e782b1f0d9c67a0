/*
 * Describes a video cover: GameCoverInfo callers read the cover URL, width and height through the
 * getters, while the video URL is public and arrives in JSON under the key url.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BraroRiaInfoRec(
    private val cover: String? = null,
    @SerializedName("url")
    val videoUrl: String? = null,
    private val width: Int = 0,
    private val height: Int = 0,
) : GameCoverInfo, Parcelable {

    /**
     * Returns the cover image, not the video, whose address is videoUrl.
     */
    override fun getUrl(): String? {
        return cover
    }

    override fun getWidth(): Int {
        return width
    }

    override fun getHeight(): Int {
        return height
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings come before ints here, unlike in BraroRiaInfo, and createFromParcel must keep this
     * same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cover)
        out.writeString(videoUrl)
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<BraroRiaInfoRec> {
        override fun createFromParcel(parcel: Parcel): BraroRiaInfoRec {
            return BraroRiaInfoRec(
                cover = parcel.readString(),
                videoUrl = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<BraroRiaInfoRec?> {
            return arrayOfNulls(size)
        }
    }
}
