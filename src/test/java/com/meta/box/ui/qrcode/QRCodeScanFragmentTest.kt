package com.meta.box.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import apiserver.AppServices
import apiserver.rootGraphAt
import app.community.nav.ScanNavigation
import app.di.ViewModelModules
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.luck.picture.lib.entity.LocalMedia
import com.meta.box.party.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J65: the scan page, opened as the home's scan entry opens it, reads a QR code from a chosen picture, hands the text back under the caller's key and closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeScanFragmentTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aChosenPictureIsReadAndHandedBack() {
        AppServices.start().loadModules(listOf(ViewModelModules.viewModelModule))
        val matrix = QRCodeWriter().encode("https://example.test/qr?shareId=9", BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "scan.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val host = rootGraphAt(R.id.user_agreement)
        val caller = host.childFragmentManager.primaryNavigationFragment!!
        var handedBack: String? = null
        host.childFragmentManager.setFragmentResultListener(QRCodeScanFragment.KEY_HOME_REQUEST_SCAN_QRCODE, caller) { _, bundle -> handedBack = bundle.getString(QRCodeScanFragment.KEY_SCAN_RESULT) }
        ScanNavigation(caller, QRCodeScanFragment.KEY_HOME_REQUEST_SCAN_QRCODE, null, null, null, true, null).invoke()
        val page = AppServices.await { host.childFragmentManager.primaryNavigationFragment as? QRCodeScanFragment }

        val chosen = arrayListOf(LocalMedia().apply { path = picture.path; compressPath = picture.path })
        page.onActivityResult(1, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", chosen))
        assertEquals("https://example.test/qr?shareId=9", AppServices.await { handedBack })
        AppServices.await { host.navController.currentDestination?.takeIf { it.id == R.id.user_agreement } }
    }
}
