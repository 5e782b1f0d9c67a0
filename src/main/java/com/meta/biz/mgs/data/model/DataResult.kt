package com.meta.biz.mgs.data.model

/**
 * The outcome of one MGS call: the payload (possibly from cache), an error with the server's code
 * and message (code 0 when the call itself failed), or a call still under way.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T, val isCache: Boolean = false) : DataResult<T>()
    data class Error(val code: Int, val message: String, val exception: Throwable? = null) : DataResult<Nothing>()
    object Loading : DataResult<Nothing>()
}
