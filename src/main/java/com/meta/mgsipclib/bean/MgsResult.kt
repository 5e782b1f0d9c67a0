/*
 * Carries the result of an IPC call (code, message, request code and a JSON string) across
 * processes as a Parcelable. Its CREATOR rebuilds it through the Parcel constructor.
 */
package com.meta.mgsipclib.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 调用ipc的返回参数
 */
@Keep
data class MgsResult(
        var code: Int = -1,
        /**
         * 错误信息
         */
        var message: String? = "",
        var requestCode: Int = -1,
        /**
         * json等数据
         */
        var jsonData: String? = "",
) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes: int, string, int, string. Changing
         * one side without the other shifts every later field.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(code)
                parcel.writeString(message)
                parcel.writeInt(requestCode)
                parcel.writeString(jsonData)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MgsResult> = object : Parcelable.Creator<MgsResult> {
                        override fun createFromParcel(parcel: Parcel): MgsResult {
                                return MgsResult(parcel)
                        }

                        // Only allocates a null-filled array of the requested size.
                        override fun newArray(size: Int): Array<MgsResult?> {
                                return arrayOfNulls(size)
                        }
                }
        }

}
