package com.meta.box.ui.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import apiserver.AppServices
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.qrcode.DecodeResult
import com.meta.box.data.model.qrcode.Source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J65 from a picture: a saved QR code is read (tagged as from the library); a file that is no picture is told as no code found. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeScanViewModelTest {

    @Test
    fun pictureIsDecodedAndOtherFileFails() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val matrix = QRCodeWriter().encode("https://example.test/qr?id=7", BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val picture = File(dir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val text = File(dir, "note.txt").apply { writeText("no picture") }

        val viewModel = QRCodeScanViewModel()
        val results = ArrayList<DataResult<DecodeResult>>()
        viewModel.qrCodeScanResultCallback.add { results.add(it) }

        viewModel.decodeFromLocalPath(picture.path)
        val found = AppServices.await { results.firstOrNull() }
        assertTrue(found.isSuccess)
        assertEquals("https://example.test/qr?id=7", found.data!!.result.text)
        assertEquals(Source.Library, found.data!!.source)

        viewModel.decodeFromLocalPath(text.path)
        val missing = AppServices.await { results.getOrNull(1) }
        assertFalse(missing.isSuccess)
        assertEquals("没有发现二维码", missing.message)
    }
}
