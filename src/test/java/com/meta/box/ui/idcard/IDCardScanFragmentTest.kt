package com.meta.box.ui.idcard

import android.os.Bundle
import apiserver.AppServices
import apiserver.rootGraphAt
import app.kv.DataStores
import com.meta.box.party.R
import com.shouzhong.scanner.Callback
import com.shouzhong.scanner.Result
import com.shouzhong.scanner.ScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class IDCardScanFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    /** J17: a read of the card's back asks for the front; a read of the front goes back to the asking screen under its request key and is kept. */
    @Test
    fun frontReadIsHandedBackAndKept() {
        val stores = AppServices.start().get<DataStores>()
        val host = rootGraphAt(R.id.id_card_scan, IDCardScanFragmentArgs("id_card_request", null, false, 0L).toBundle())
        val screen = host.childFragmentManager.fragments.filterIsInstance<IDCardScanFragment>().single()
        var handed: Bundle? = null
        host.childFragmentManager.setFragmentResultListener("id_card_request", host) { _, bundle -> handed = bundle }
        // what the camera scanner calls with each read
        val scanner = ScannerView::class.java.getDeclaredField("callback").apply { isAccessible = true }.get(screen.binding.scannerView) as Callback

        scanner.result(Result().apply { type = 2; data = "" })
        assertEquals(host.requireContext().getString(R.string.please_scan_id_card_front), ShadowToast.getTextOfLatestToast())
        assertNull(handed)

        scanner.result(Result().apply { type = 1; data = "{\"name\":\"张三\",\"cardNumber\":\"110101200001011234\"}" })
        assertEquals("{\"name\":\"张三\",\"cardNumber\":\"110101200001011234\"}", AppServices.await { handed }.getString(IDCardScanFragment.KEY_ID_CARD_SCAN_RESULT))
        assertEquals("{\"name\":\"张三\",\"cardNumber\":\"110101200001011234\"}", stores.getRealNameStore().mmkv.getString("real_name_id_card_info", null))
    }
}
