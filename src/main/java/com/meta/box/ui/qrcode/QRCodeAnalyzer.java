/*
 * Decodes codes from CameraX analysis frames with zxing: each YUV frame's first plane is copied
 * out, binarized and run through one shared MultiFormatReader, and every hit is passed to the
 * callback given at construction. Frames in any other format are logged and dropped, and frames
 * where no code is found are skipped quietly. Both of these paths close the frame so CameraX keeps
 * delivering.
 */
package com.meta.box.ui.qrcode;

import android.graphics.ImageFormat;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * 二维码解析回调
 */
public final class QRCodeAnalyzer implements ImageAnalysis.Analyzer {

    private final Function1<Result, Unit> decodeResultCallback;

    private final List<Integer> yuvFormats;

    private final MultiFormatReader reader;

    public QRCodeAnalyzer(@NonNull Function1<? super Result, Unit> decodeResultCallback) {
        this.decodeResultCallback = (Function1<Result, Unit>) decodeResultCallback;
        yuvFormats = CollectionsKt.mutableListOf(Integer.valueOf(ImageFormat.YUV_420_888));
        reader = new MultiFormatReader();
        // YUV_422_888 and YUV_444_888 exist only from API 23, so they are accepted only on those
        // devices; below that, only YUV_420_888 passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            yuvFormats.addAll(CollectionsKt.listOf(
                    ImageFormat.YUV_422_888, ImageFormat.YUV_444_888));
        }
    }

    /**
     * Rewinds first so the whole buffer is copied even if its position was moved earlier;
     * afterwards the position sits at the limit.
     */
    private byte[] toByteArray(ByteBuffer buffer) {
        buffer.rewind();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        if (!yuvFormats.contains(image.getFormat())) {
            Timber.e("QRCodeAnalyzer Expected YUV, now = " + image.getFormat());
            // The frame must still be released, or no further frames are delivered
            image.close();
            return;
        }
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] data = toByteArray(buffer);
        // The row stride is passed as the data width so padded rows line up, and the crop then
        // keeps only the visible width by height from the top-left corner, not flipped.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, image.getPlanes()[0].getRowStride(), image.getHeight(),
                0, 0, image.getWidth(), image.getHeight(), false);
        BinaryBitmap bBitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            MultiFormatReader reader1 = reader;

            // Null hints reset the reader to its default set of formats, which decodeWithState
            // then reuses without setting hints again.
            reader1.setHints(null);

            Result result = reader1.decodeWithState(bBitmap);
            // Runs synchronously inside analyze for every frame that decodes, so one code held in
            // view can be reported many times.
            decodeResultCallback.invoke(result);
        } catch (NotFoundException e) {
            // Ignored
        }
        image.close();
    }
}
