/*
 * Tags a result as success, error or loading with optional data, message and code, built through
 * the companion factories.
 */
package com.meta.box.data.base

data class DataResult<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    var code: Int? = 200,
    var isCache: Boolean = false,
) {
    companion object {
        fun <T> success(data: T, message: String? = null) =
            DataResult(Status.SUCCESS, data, message)

        /**
         * code stays null unless passed, unlike the constructor default of 200 that success and
         * loading keep.
         */
        fun <T> error(message: String?, data: T? = null, code: Int? = null) =
            DataResult(Status.ERROR, data, message, code)

        fun <T> loading(data: T? = null) =
            DataResult(Status.LOADING, data, null)
    }

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    val isSuccess: Boolean
        get() = status == Status.SUCCESS
}
