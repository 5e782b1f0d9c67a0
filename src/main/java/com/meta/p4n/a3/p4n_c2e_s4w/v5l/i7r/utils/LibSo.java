package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.FileUtil;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.ILibSo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a game's native libraries (lib/ABI/NAME.so entries) to baseApkDir/PACKAGE/lib/ABI/.
 */
public final class LibSo implements ILibSo {
    public static final ILibSo instance = new LibSo();

    private LibSo() {
    }

    private static boolean isLib(ZipEntry e) {
        return !e.isDirectory() && ApkFilter.isType(e.getName(), ApkFilter.FileType.LIB) && e.getName().endsWith(".so");
    }

    private static String abiOf(String name) {
        String[] parts = name.split("/");
        return parts.length >= 3 ? parts[1] : null;
    }

    private static File target(File baseApkDir, String packageName, String entryName) {
        return new File(new File(baseApkDir, packageName), entryName);
    }

    @Override
    public boolean unzip(String packageName, String zipName, File baseApkDir) {
        try (ZipFile zip = new ZipFile(new File(new File(baseApkDir, packageName), zipName))) {
            Enumeration<? extends ZipEntry> en = zip.entries();
            byte[] buff = new byte[64 * 1024];
            while (en.hasMoreElements()) {
                ZipEntry e = en.nextElement();
                if (!isLib(e) || e.getName().contains("..")) continue;
                File out = target(baseApkDir, packageName, e.getName());
                if (!FileUtil.preWrite(out)) return false;
                try (InputStream in = zip.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
                    for (int len; (len = in.read(buff)) > 0; ) os.write(buff, 0, len);
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean finalCheck(String packageName, String apkName, File baseApkDir) {
        try (ZipFile apk = new ZipFile(new File(new File(baseApkDir, packageName), apkName))) {
            Set<String> abis = new HashSet<>();
            for (Enumeration<? extends ZipEntry> en = apk.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (isLib(e) && abiOf(e.getName()) != null) abis.add(abiOf(e.getName()));
            }
            String abi = Utils.getAbi(abis);
            if (abi == null) return abis.isEmpty();
            for (Enumeration<? extends ZipEntry> en = apk.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                if (!isLib(e) || !abi.equals(abiOf(e.getName()))) continue;
                File f = target(baseApkDir, packageName, e.getName());
                if (!f.isFile() || f.length() != e.getSize()) return false;
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void clearCache(String packageName, File baseApkDir) {
        FileUtil.delete(new File(new File(baseApkDir, packageName), "lib"));
    }
}
