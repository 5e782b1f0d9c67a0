/*
 * Stores a chat user record in the Room table meta_im_user, keyed by uuid, and lets it be passed
 * between Android components as a Parcelable. The constructor that takes a Parcel and
 * writeToParcel handle the same fields in the same order, and CREATOR uses that constructor to
 * rebuild instances.
 */
package com.meta.box.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meta_im_user")
data class MetaSimpleUserEntity(
    @PrimaryKey
    val uuid: String = "0",
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    var remark: String? = null,
    var metaNumber: String? = null,
    var nineBit: String? = null,
    var textColor: String? = null,
    var frameUrl: String? = null
) : Parcelable {

    /**
     * Fields are read in exactly the order writeToParcel writes them. The uuid is never null, so
     * the !! can only fail on a parcel that writeToParcel did not produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    /**
     * The write order here must stay in step with the Parcel constructor. Gender is written with
     * writeInt and the nullable strings with writeString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(gender)
        parcel.writeString(remark)
        parcel.writeString(metaNumber)
        parcel.writeString(nineBit)
        parcel.writeString(textColor)
        parcel.writeString(frameUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaSimpleUserEntity> {
        override fun createFromParcel(parcel: Parcel): MetaSimpleUserEntity {
            return MetaSimpleUserEntity(parcel)
        }

        /**
         * The array entries stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<MetaSimpleUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
