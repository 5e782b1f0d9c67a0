package app.pay3

/** What a pay platform tells its client about one payment. */
interface PayCallback<T> {
    /** The order went to the pay service and the payment now waits on it (checked by polling the order). */
    fun onPreparing(payInfo: T?)

    fun onSuccess(payInfo: T?)

    fun onFailure(payInfo: T?, errorMessage: String?)
}
