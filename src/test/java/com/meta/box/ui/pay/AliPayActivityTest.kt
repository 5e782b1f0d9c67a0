package com.meta.box.ui.pay

import android.content.Intent
import android.os.Looper
import com.meta.box.data.model.pay.FennoVioResultEvent
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import xiaofei.library.hermes.eventbus.HermesEventBus
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AliPayActivityTest {

    class Results {
        val events = CopyOnWriteArrayList<FennoVioResultEvent>()

        @Subscribe
        fun onEvent(event: FennoVioResultEvent) {
            events.add(event)
        }
    }

    @Test
    fun anAlipayOrderThatIsNotPaidIsReportedAsFailedAndTheScreenCloses() {
        val results = Results()
        HermesEventBus.getDefault().register(results)
        try {
            val intent = Intent(RuntimeEnvironment.getApplication(), AliPayActivity::class.java)
                .putExtra("orderInfo", "app_id=1&biz_content={}")
                .putExtra("orderId", "order-7")
            val activity = Robolectric.buildActivity(AliPayActivity::class.java, intent).create().get()
            val deadline = System.currentTimeMillis() + 5000
            while (results.events.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(listOf(FennoVioResultEvent(-1, "order-7", 1)), results.events.toList())
            assertTrue(activity.isFinishing)
        } finally {
            HermesEventBus.getDefault().unregister(results)
        }
    }
}
