package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Prepares a game's code ahead of its first start: the classes*.dex of
 * baseApkDir/PACKAGE/base.apk are laid out in optDir/PACKAGE/, where the container loads them
 * from.
 */
public final class ClassesDex {
    public static final ClassesDex instance = new ClassesDex();
    private static final String BASE_APK = "base.apk";

    private ClassesDex() {
    }

    private static boolean isDex(ZipEntry e) {
        return !e.isDirectory() && ApkFilter.isType(e.getName(), ApkFilter.FileType.CLASSES_DEX);
    }

    public boolean opt(String packageName, File baseApkDir, File optDir) {
        File out = new File(optDir, packageName);
        try (ZipFile apk = new ZipFile(new File(new File(baseApkDir, packageName), BASE_APK))) {
            byte[] buff = new byte[64 * 1024];
            boolean any = false;
            for (Enumeration<? extends ZipEntry> en = apk.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (!isDex(e) || e.getName().contains("/")) continue;
                File f = new File(out, e.getName());
                if (!FileUtil.preWrite(f)) return false;
                try (InputStream in = apk.getInputStream(e); OutputStream os = new FileOutputStream(f)) {
                    for (int len; (len = in.read(buff)) > 0; ) os.write(buff, 0, len);
                }
                any = true;
            }
            return any;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when every classes*.dex of the game's APK lies whole in optDir/PACKAGE/.
     */
    public boolean finalCheck(String packageName, File baseApkDir, File optDir) {
        try (ZipFile apk = new ZipFile(new File(new File(baseApkDir, packageName), BASE_APK))) {
            boolean any = false;
            for (Enumeration<? extends ZipEntry> en = apk.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (!isDex(e) || e.getName().contains("/")) continue;
                File f = new File(new File(optDir, packageName), e.getName());
                if (!f.isFile() || f.length() != e.getSize()) return false;
                any = true;
            }
            return any;
        } catch (IOException e) {
            return false;
        }
    }

    public void clearCache(String packageName, File optDir) {
        FileUtil.delete(new File(optDir, packageName));
    }
}
