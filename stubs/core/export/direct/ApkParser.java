// Stand-in for the host container's APK parser (core.export.direct.ApkParser): the hash of an
// APK is its file's SHA-1; an installed package's APK lies where the downloader installs it.
package core.export.direct;

import android.content.Context;

import core.client.MetaCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class ApkParser {
    private ApkParser() {
    }

    public static String getApkHash(File apk) {
        if (apk == null || !apk.isFile()) return null;
        try (InputStream in = new FileInputStream(apk)) {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            byte[] buff = new byte[64 * 1024];
            for (int len; (len = in.read(buff)) > 0; ) md.update(buff, 0, len);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * The hash of an installed package's base.apk (virtual/data/app/PACKAGE/base.apk in the app's
     * data directory); null when it isn't installed.
     */
    public static String getApkHash(String packageName) {
        Context context = MetaCore.get().getContext();
        if (context == null || !MetaCore.get().isAppInstalled(packageName)) return null;
        File apk = new File(context.getApplicationInfo().dataDir, "virtual/data/app/" + packageName + "/base.apk");
        return getApkHash(apk);
    }
}
