package com.meta.p4n.a3.p4n_c2e_s4w.b2e.binary.hash;

import java.util.Locale;

/**
 * The digests the downloader checks files with.
 */
public final class HashUtil {
    public static final HashCalcTemplate MD5 = new HashCalcTemplate("MD5", 16);
    public static final HashCalcTemplate SHA1 = new HashCalcTemplate("SHA-1", 20);
    public static final HashCalcTemplate SHA256 = new HashCalcTemplate("SHA-256", 32);
    public static final HashCalcTemplate SHA512 = new HashCalcTemplate("SHA-512", 64);

    private HashUtil() {
    }

    /**
     * The digest named by method (md5, sha1, sha256, sha512, with or without a dash, any case), or
     * null for an unknown name.
     */
    public static HashCalcTemplate ANY(String method) {
        if (method == null) return null;
        switch (method.replace("-", "").toLowerCase(Locale.ENGLISH)) {
            case "md5": return MD5;
            case "sha1": return SHA1;
            case "sha256": return SHA256;
            case "sha512": return SHA512;
            default: return null;
        }
    }
}
