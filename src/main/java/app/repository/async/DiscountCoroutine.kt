/*
 * Exposes the discount calculation for a payment as a flow that emits a single result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.model.pay.PaymentDiscountInfo
import kotlinx.coroutines.flow.flow

fun PayRepository.getDiscount(discountInfo: PaymentDiscountInfo) = flow {
    // Nothing runs until a collector subscribes.
    val result = DataSource2.instance.getDataResult { api.calcLecoinDiscount(discountInfo) }
    emit(result)
}
