package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.os.Build;

import java.util.Set;

public final class Utils {
    private Utils() {
    }

    /**
     * The ABI, out of those an APK brings libraries for, that this device prefers; null when the
     * device supports none of them.
     */
    public static String getAbi(Set<String> abis) {
        if (abis == null || abis.isEmpty()) return null;
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abis.contains(abi)) return abi;
        }
        return null;
    }
}
