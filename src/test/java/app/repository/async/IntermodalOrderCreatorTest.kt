package app.repository.async

import apiserver.AppServices
import com.meta.box.data.model.pay.TakeOrderInfo
import com.meta.box.data.repository.MetaRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntermodalOrderCreatorTest {
    @get:Rule
    val api = AppServices.Server()

    /** J67, a game's order (JoinV2 pay client): taken, then prepaid on the chosen channel; one a coupon covers whole is done without prepay. */
    @Test
    fun orderIsPrepaidUnlessTheCouponCoversIt() = runBlocking {
        val repository = AppServices.start().get<MetaRepository>()

        val prepaid = repository.confirmPayment(TakeOrderInfo(amount = 600, payAmount = 600, nonce = "a"), 2).first()
        assertEquals("order-a" to "2", prepaid.data?.orderCode to prepaid.data?.channel)

        val covered = repository.confirmPayment(TakeOrderInfo(amount = 600, payAmount = 0, nonce = "b"), 2).first()
        assertEquals(Triple("order-b", 0, "优惠券抵扣成功"), Triple(covered.data?.orderCode, covered.data?.payAmount, covered.message))
        assertNull(covered.data?.channel)
    }
}
