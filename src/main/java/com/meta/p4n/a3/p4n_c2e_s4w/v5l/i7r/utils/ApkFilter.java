/*
 * Classifies zip entry paths by type using bit-flag constants, each mapped to one matcher on the
 * full path. isType tests one flag, while isAnyType walks a combined mask and tests each set flag
 * in turn. isLibMatchAbi narrows library paths to a single ABI folder.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.utils;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

public class ApkFilter {

    public static boolean isType(String name, int fileType) {

        // MAP holds single flags only, so a combined mask such as LIB | CLASSES_DEX (0x21) is not
        // a key and returns false; use isAnyType for masks.
        if (FileType.MAP.containsKey(fileType)) {
            return Objects.requireNonNull(FileType.MAP.get(fileType)).is(name);
        }

        return false;
    }

    public static boolean isAnyType(String name, int fileTypes) {
        // one tracks the flag for the bit currently at position zero. For 0x21, LIB is tested
        // first, then after five shifts one is 0x20 and CLASSES_DEX is tested. The unsigned shift
        // lets a negative mask reach zero.
        int one = 0x1;

        while (fileTypes != 0) {
            if ((fileTypes & one) != 0) {
                if (isType(name, one)) {
                    return true;
                }
            }
            fileTypes >>>= 1;
            one <<= 1;
        }
        return false;
    }

    public static boolean isLibMatchAbi(String name, String abi) {
        if (name == null) {
            return false;
        }
        // abi goes into the regex as is, and the file name must start with lib. For example,
        // lib/arm64-v8a/libfoo.so matches abi arm64-v8a but lib/arm64-v8a/foo.so does not.
        String rex = "lib/" + abi + "/lib.*[.]so";
        return name.matches(rex);
    }

    public static class FileType {

        /**
         * Each flag is a distinct power of two so flags can be OR-ed into masks; LIB_ARMEABI is
         * 0x2 and LIB_ARMEABI_V7A is 0x4.
         */
        public static final int LIB = 0x1;
        public static final int LIB_ARMEABI = LIB << 1;
        public static final int LIB_ARMEABI_V7A = LIB_ARMEABI << 1;


        public static final int ANDROID_MANIFEST = 0x8;

        public static final int RESOURCES = 0x10;

        public static final int CLASSES_DEX = 0x20;

        public static final int RES = 0x40;
        public static final int ASSETS = 0x80;
        public static final int META_INF = 0x100;
        public static final int SIGNATURE = 0x200;

        @SuppressLint("UseSparseArrays")
        private static final Map<Integer, Match> MAP = new HashMap<>();

        static {
            // .* also matches slashes, so any .so at any depth under lib/ counts.
            MAP.put(LIB, path -> Pattern.matches("lib/.*/.*[.]so", path));
            MAP.put(LIB_ARMEABI, path -> Pattern.matches("lib/armeabi/.*[.]so", path));
            MAP.put(LIB_ARMEABI_V7A, path -> Pattern.matches("lib/armeabi-v7a/.*[.]so", path));
            MAP.put(ANDROID_MANIFEST, path -> path.equals("AndroidManifest.xml"));
            MAP.put(RESOURCES, path -> path.equals("resources.arsc"));
            // Matches classes.dex and numbered ones like classes2.dex, only at the archive root.
            MAP.put(CLASSES_DEX, path -> Pattern.matches("classes(?:|(\\d+))[.]dex", path));
            MAP.put(RES, path -> path.startsWith("res/"));
            MAP.put(ASSETS, path -> path.startsWith("assets/"));
            MAP.put(META_INF, path -> path.startsWith("META-INF/"));
            // Selects signature block files, the entries ApkSigParser reads.
            MAP.put(SIGNATURE, path -> Pattern.matches("META-INF/.*[.](?:RSA|DSA|EC)", path));
        }

    }

    public interface Match {
        boolean is(String path);
    }
}
