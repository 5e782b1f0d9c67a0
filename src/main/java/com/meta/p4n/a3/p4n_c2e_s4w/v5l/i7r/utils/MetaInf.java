package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.content.pm.Signature;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The signatures of an APK (or of an archive holding its META-INF signature files).
 */
public final class MetaInf {
    private MetaInf() {
    }

    /**
     * One Signature per signing certificate; null when the archive carries none.
     */
    public static Signature[] createSignature(File file) {
        if (file == null || !file.isFile()) return null;
        List<byte[]> certs = ApkSigParser.getApkSignatureBytes(file);
        if (certs == null) return null;
        List<Signature> sigs = new ArrayList<>();
        for (byte[] cert : certs) {
            if (cert != null) sigs.add(new Signature(cert));
        }
        return sigs.isEmpty() ? null : sigs.toArray(new Signature[0]);
    }
}
