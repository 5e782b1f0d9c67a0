/*
 * Represents an authorization outcome as one of three result codes; the factories set authCode
 * only on success and errorMsg only on error, and the is-checks compare result against those
 * codes.
 */
package com.meta.box.data.model

data class WXAuthResult(
    val result: Int,
    val authCode: String,
    val errorMsg: String = ""
) {
    companion object {
        const val RESULT_OK = 1
        const val RESULT_CANCEL = 2
        const val RESULT_ERROR = 3

        fun authCancel() = WXAuthResult(RESULT_CANCEL, "")
        fun authOk(authCode: String) = WXAuthResult(RESULT_OK, authCode)
        fun authError(errorMsg: String) = WXAuthResult(RESULT_ERROR, "", errorMsg)
    }

    /**
     * A result outside 1 to 3 makes all three checks false.
     */
    fun isSucceed(): Boolean {
        return result == RESULT_OK
    }

    fun isCancel(): Boolean {
        return result == RESULT_CANCEL
    }

    fun isError(): Boolean {
        return result == RESULT_ERROR
    }
}
