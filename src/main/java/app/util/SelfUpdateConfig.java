/*
 * Holds the server choice and builds the self-update URL from a base URL, which depends on the
 * test-server flag and the server type. updateSelfPath and baseUrl stay null until
 * initSelfUpdateUrl runs.
 */
package app.util;

import android.text.TextUtils;

public class SelfUpdateConfig {

    public static String updateSelfPath;
    public static volatile int serverType = 1;
    public static volatile boolean useTestServer = BuildEnv.useTestServer();
    public static volatile String baseUrl;

    public static void initSelfUpdateUrl() {
        // TextUtils.isEmpty(null) is true, so this branch is the one taken.
        if (TextUtils.isEmpty(null)) {
            baseUrl = useTestServer ? com.mbridge.msdk.advanced.b.e_2
                    .b(serverType) : com.mbridge.msdk.advanced.b.e_2.a(serverType);
            // The suffix is appended with no separator added, so the result is the base URL
            // followed directly by "updateself".
            updateSelfPath = baseUrl + "updateself";
        } else {
            updateSelfPath = "null/autoupdate/updateself";
        }
    }

    public static final class UpdateDownloadKeys {
        /**
         * These are preference keys under the "update_download." prefix, one for each stored field
         * of an update download.
         */
        public static final String[] downloadKeys = {
                // download
                "update_download.package_name",
                "update_download.download_id",
                "update_download.version_code",
                "update_download.apk_url",
                "update_download.apk_hash",
                "update_download.diff_url",
                "update_download.diff_hash",
                "update_download.apk_path"
        };
    }
}
