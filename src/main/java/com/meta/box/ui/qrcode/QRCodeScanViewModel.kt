/*
 * Decodes QR codes from an image file or from a live camera feed and reports the outcomes to one
 * lifecycle-bound callback on the main thread. decodeFromLocalPath loads the file as a bitmap on
 * the IO dispatcher, runs the decoder and recycles the bitmap afterwards. It reports either a
 * success or a "no QR code found" error. previewAndDecode waits for the process camera provider
 * and then hands the surface provider, analysis executor, success callback and lifecycle owner to
 * CameraStarter. Results carry Source.Library or Source.Camera, so observers can tell which path
 * produced them.
 */
package com.meta.box.ui.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util2.CameraStarter
import app.util2.QrCodeDecoder
import kotlin.lazy as createLazy
import com.google.zxing.Result
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.qrcode.DecodeResult
import com.meta.box.data.model.qrcode.Source
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import timber.log.Timber

class QRCodeScanViewModel : ViewModel() {

    /**
     * Observers register here, and each result is delivered through dispatchOnMainThread by
     * invoking the registered function as the receiver.
     */
    val qrCodeScanResultCallback = LifecycleCallback<(DataResult<DecodeResult>) -> Unit>()

    /**
     * 从本地的二维码图片扫码
     */
    fun decodeFromLocalPath(qrCodeImgPath: String) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            // runCatching turns a decoding exception into null, so an unreadable file ends in the
            // same error branch as a missing one.
            val bitmap: Bitmap? = runCatching { BitmapFactory.decodeFile(qrCodeImgPath) }.getOrNull()
            if (bitmap != null) {
                try {
                    val results = QrCodeDecoder.decodeQrCode(bitmap)
                    // A null from the decoder means no QR code was found, and it is reported as an
                    // error rather than as an empty success.
                    if (results != null) {
                        qrCodeScanResultCallback.dispatchOnMainThread {
                            this(DataResult.success(DecodeResult(results, Source.Library)))
                        }
                    } else {
                        qrCodeScanResultCallback.dispatchOnMainThread {
                            this(DataResult.error("没有发现二维码"))
                        }
                    }
                } finally {
                    // Runs even when decodeQrCode throws, so the bitmap's memory is released on
                    // every path.
                    bitmap.recycle()
                }
            } else {
                Timber.d("Failed to read bitmap from path %s", qrCodeImgPath)
                qrCodeScanResultCallback.dispatchOnMainThread {
                    this(DataResult.error("没有发现二维码"))
                }
            }
        }
    }

    /**
     * Built only on first camera use, so decoding from a file never creates it.
     */
    private val cameraExecutor: Executor by createLazy(CameraExecutorProvider)

    fun previewAndDecode(
        context: Context,
        viewLifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider
    ) {
        // The camera path reports only successful decodes; no error is sent from here.
        val decodeResultCallback = fun(result: Result) {
            qrCodeScanResultCallback.dispatchOnMainThread {
                this(DataResult.success(DecodeResult(result, Source.Camera)))
            }
        }

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        val mainExecutor = ContextCompat.getMainExecutor(context)
        // CameraStarter runs on the main executor once the provider future completes.
        cameraProviderFuture.addListener(
            CameraStarter(
                cameraProviderFuture,
                surfaceProvider,
                cameraExecutor,
                decodeResultCallback,
                viewLifecycleOwner
            ), mainExecutor
        )
    }
}
