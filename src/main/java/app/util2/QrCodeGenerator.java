/*
 * Renders content as a QR code bitmap of the requested size with ZXing. The caller sets the
 * content, width and height fields and then calls generate. It returns null for empty content, a
 * negative size or an encoding error.
 */
package app.util2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public final class QrCodeGenerator {
    public String content;
    public int width;
    public int height;

    public final Bitmap generate() {
        String content = this.content;
        int width = this.width;
        int height = this.height;
        if (!TextUtils.isEmpty(content) && width >= 0 && height >= 0) {
            try {
                // Requests UTF-8 text encoding, the lowest error-correction level L, and a quiet
                // zone of one module.
                Hashtable hashtable = new Hashtable();
                if (!TextUtils.isEmpty("UTF-8")) {
                    hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                }
                if (!TextUtils.isEmpty("L")) {
                    hashtable.put(EncodeHintType.ERROR_CORRECTION, "L");
                }
                if (!TextUtils.isEmpty("1")) {
                    hashtable.put(EncodeHintType.MARGIN, "1");
                }
                BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hashtable);
                int[] pixels = new int[width * height];
                // Each matrix cell is read at the same pixel coordinate and stored row-major at y
                // * width + x.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            // -16777216 is opaque black and -1 is opaque white in ARGB_8888, so
                            // set modules come out black on white.
                            pixels[(y * width) + x] = -16777216;
                        } else {
                            pixels[(y * width) + x] = -1;
                        }
                    }
                }
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return createBitmap;
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
