package app.pay3

/** Told the outcome of a payment (PayInteractor hands on the pay result events it receives). */
fun interface PayResultListener<T> {
    fun onPayResult(result: T)
}
