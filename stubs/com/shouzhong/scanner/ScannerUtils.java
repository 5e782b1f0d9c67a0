// Stand-in for the Scanner SDK (com.shouzhong.scanner): decoding needs the SDK's native ID-card
// engine, which cannot run here (see com.shouzhong.idcard.IdCardUtils), so a picture reads as
// nothing.
package com.shouzhong.scanner;

import android.content.Context;
import android.graphics.Bitmap;

public final class ScannerUtils {
    private ScannerUtils() {
    }

    /** Reads an ID card from a picture: without the engine nothing is read (null). */
    public static Result decodeIdCard(Context context, Bitmap bitmap) throws Exception {
        return null;
    }
}
