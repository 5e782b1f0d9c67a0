/*
 * Wraps a server response: a code, where 200 means success, a message, and an optional payload.
 */
package com.meta.box.biz.friend.internal.model

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("message")
    val message: String = "",
    val data: T? = null
) {
    val requireData: T get() = data!!

    val isSuccessful: Boolean get() = code == 200
}
