/*
 * Gathers coarse device information from android.os.Build. One method builds a short digit string
 * from the lengths of thirteen Build fields; the other guesses the system image type from the
 * manufacturer name. Both methods are static, read only Build constants and keep no state.
 */
package app.util2;

import android.os.Build;

import java.util.Locale;

public final class DeviceUtils2 {
    /**
     * Each Build field adds one digit, its length modulo 10, after the fixed prefix "35", giving
     * 15 digits in all. For example, a 12-character board name adds 2 and a 7-character brand adds
     * 7. Devices with equal field lengths get the same string, since only lengths are used.
     */
    public static final String buildDeviceFingerprint() {
        String board = Build.BOARD;
        int boardLength = board.length() % 10;
        String brand = Build.BRAND;
        int brandLength = brand.length() % 10;
        String cpuAbi = Build.CPU_ABI;
        int cpuAbiLength = cpuAbi.length() % 10;
        String device = Build.DEVICE;
        int deviceLength = device.length() % 10;
        String display = Build.DISPLAY;
        int displayLength = display.length() % 10;
        String host = Build.HOST;
        int hostLength = host.length() % 10;
        String id = Build.ID;
        int idLength = id.length() % 10;
        String manufacturer = Build.MANUFACTURER;
        int manufacturerLength = manufacturer.length() % 10;
        String model = Build.MODEL;
        int modelLength = model.length() % 10;
        String product = Build.PRODUCT;
        int productLength = product.length() % 10;
        String tags = Build.TAGS;
        int tagsLength = tags.length() % 10;
        String type = Build.TYPE;
        int typeLength = type.length() % 10;
        String user = Build.USER;
        int userLength = user.length() % 10;
        // The append order fixes the position of each digit, so reordering changes the output for
        // the same device.
        StringBuilder builder = new StringBuilder();
        builder.append("35");
        builder.append(boardLength);
        builder.append(brandLength);
        builder.append(cpuAbiLength);
        builder.append(deviceLength);
        builder.append(displayLength);
        builder.append(hostLength);
        builder.append(idLength);
        builder.append(manufacturerLength);
        builder.append(modelLength);
        builder.append(productLength);
        builder.append(tagsLength);
        builder.append(typeLength);
        builder.append(userLength);
        return builder.toString();
    }

    /**
     * Each type carries the system property key given for it; several types share the same key.
     */
    public enum RomType {
        MIUI("ro.build.version.incremental"),
        Flyme("ro.build.display.id"),
        EMUI("ro.build.display.id"),
        ColorOS("ro.build.version.ota"),
        FuntouchOS("ro.build.id"),
        EUI("ro.build.id"),
        AmigoOS("ro.build.version.gioneeversion"),
        SONY("ro.semc.version.fs_revision"),
        OnePlus("ro.build.version.ota"),
        Other("ro.build.display.id");
        
        public String propKey;

        private RomType(String propKey) {
            this.propKey = propKey;
        }
    }

    /**
     * Lowercases the manufacturer with Locale.ROOT, so the result does not depend on the user's
     * locale. It then checks substrings in a fixed order, and the first match wins.
     */
    public static final RomType detectRomType() {
        Object result;
        RomType fallback = RomType.Other;
        try {
            // Starting from SONY means the branch for that substring needs no assignment of its
            // own; it is the only case that leaves this value in place.
            result = RomType.SONY;
            String manufacturer = Build.MANUFACTURER;
            Locale locale = Locale.ROOT;
            String lowerCase = manufacturer.toLowerCase(locale);
            if (kotlin.text.StringsKt.contains(lowerCase, "xiaomi", false)) {
                result = RomType.MIUI;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "huawei", false) || kotlin.text.StringsKt.contains(lowerCase, "honor", false)) {
                result = RomType.EMUI;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "meizu", false)) {
                result = RomType.Flyme;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "oppo", false)) {
                result = RomType.ColorOS;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "vivo", false)) {
                result = RomType.FuntouchOS;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "gionee", false)) {
                result = RomType.AmigoOS;
            } else if (kotlin.text.StringsKt.contains(lowerCase, "letv", false)) {
                result = RomType.EUI;
            } else if (!kotlin.text.StringsKt.contains(lowerCase, "sony", false)) {
                // Reached only when no earlier substring matches. A name with none of the listed
                // substrings, such as an empty one, gives Other.
                result = kotlin.text.StringsKt.contains(lowerCase, "oneplus", false) ? RomType.OnePlus : RomType.Other;
            }
        } catch (Throwable throwable) {
            // Any throwable, for example the NullPointerException from a null manufacturer, is
            // wrapped as a Kotlin Result failure and replaced by the fallback below.
            result = kotlin.ResultKt.createFailure(throwable);
        }
        // A failed lookup falls back to Other
        if (result instanceof kotlin.Result.Failure) {
            result = fallback;
        }
        return (RomType) result;
    }
}
