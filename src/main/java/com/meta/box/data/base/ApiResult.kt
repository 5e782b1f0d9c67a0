/*
 * Wraps a server response's code, message and optional payload, accepting either key naming for
 * code and message.
 */
package com.meta.box.data.base

import com.google.gson.annotations.SerializedName

data class ApiResult<T>(
    @SerializedName(value = "code", alternate = ["return_code"]) val code: Int = 0,
    @SerializedName(value = "message", alternate = ["return_msg"]) val message: String = "",
    val data: T? = null
) {
    /**
     * Throws NullPointerException if data is null.
     */
    val requireData: T
        get() = data!!

    val isSuccessful: Boolean
        get() = code == 200
}
