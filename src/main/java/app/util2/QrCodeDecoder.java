/*
 * Decodes barcodes from Android bitmaps with ZXing and also offers Triple DES CBC encryption and
 * decryption of byte arrays. Decoding tries the picture as given and then inverted. For each, it
 * tries a hybrid binarizer and then a global histogram binarizer, so up to four attempts run
 * before it gives up with null.
 */
package app.util2;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.InvertedLuminanceSource;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.moor.imkf.utils.LogUtils;

import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class QrCodeDecoder {

    /**
     * The key and IV strings become bytes in the platform default charset. Cipher.init rejects a
     * key of invalid DESede length or an IV that is not 8 bytes. That failure, and any other
     * exception such as bad padding on decryption, comes back as null.
     */
    public static byte[] decryptDesede(String key, byte[] data, String iv) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Mirrors decryptDesede. PKCS5 padding rounds the output up to the next multiple of 8 bytes,
     * so 10 input bytes give 16 and 16 give 24.
     */
    public static byte[] encryptDesede(String key, byte[] data, String iv) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return cipher.doFinal(data);
        } catch (Exception ignored) {
            return null;
        }
    }
    public static final Result decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource luminanceSource = new RGBLuminanceSource(width, height, pixels);
        ScanHints scanHints = ScanHints.INSTANCE;
        Map<DecodeHintType, Object> defaultHints = ScanHints.defaultHints;
        MultiFormatReader multiFormatReader = new MultiFormatReader();
        Result result = null;
        try {
            // Hints are set once, so decodeWithState reuses them on every attempt.
            multiFormatReader.setHints(defaultHints);
            result = decodeWithReader(multiFormatReader, luminanceSource);
            if (result != null) {
                return result;
            }
            // Retry with inverted colours
            return decodeWithReader(multiFormatReader, new InvertedLuminanceSource(luminanceSource));
        } catch (Exception e) {
            LogUtils.w(e.getMessage());
        } finally {
            // reset runs on every path, including the early returns.
            multiFormatReader.reset();
        }
        return result;
    }

    /**
     * Returns null when neither binarizer finds a code; decodeWithState signals that case with an
     * exception, which is swallowed.
     */
    public static final Result decodeWithReader(MultiFormatReader multiFormatReader, LuminanceSource luminanceSource) {
        Result result = null;
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(luminanceSource));
            result = multiFormatReader.decodeWithState(binaryBitmap);
        } catch (Exception ignored) {
        }
        if (result != null) {
            return result;
        }
        try {
            BinaryBitmap globalBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(luminanceSource));
            return multiFormatReader.decodeWithState(globalBitmap);
        } catch (Exception ignored) {
            return result;
        }
    }
}
