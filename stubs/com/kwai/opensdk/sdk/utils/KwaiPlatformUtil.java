// Stand-in for the Kwai (Kuaishou) open SDK's KwaiPlatformUtil (com.kwai.opensdk.sdk.utils): the package of
// the first app a request targets.
package com.kwai.opensdk.sdk.utils;

import android.content.Context;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public final class KwaiPlatformUtil {
    private KwaiPlatformUtil() {
    }

    /** "kwai_app" is Kuaishou, "nebula_app" Kuaishou Lite. */
    public static String getPackageNameByReq(Context context, BaseReq req) {
        String[] platforms = req.getPlatformArray();
        if (platforms.length > 0 && "nebula_app".equals(platforms[0])) {
            return "com.kuaishou.nebula";
        }
        return "com.smile.gifmaker";
    }
}
