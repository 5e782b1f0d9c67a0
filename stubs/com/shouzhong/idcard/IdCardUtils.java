// Stand-in for the ID-card OCR engine SDK (com.shouzhong.idcard): its native engine cannot run
// here, so the engine library is never ready and no dictionary is loaded, as on a device where
// the engine download failed.
package com.shouzhong.idcard;

import android.content.Context;

import java.io.File;

public final class IdCardUtils {
    private IdCardUtils() {
    }

    /** Whether the engine library at file (fetched from url by the SDK) is ready to load: never here. */
    public static boolean checkFile(Context context, File file, String url) {
        return false;
    }

    /** Loads the engine's dictionary: there is no engine here, so nothing is loaded. */
    public static void initDict(Context context) {
    }
}
