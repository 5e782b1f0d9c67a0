package app.upload;

import java.util.HashMap;
import java.util.Locale;

/**
 * Media types by file extension, with the platform's file type codes: videos 21-30, images 31-36
 * (32 is GIF).
 */
public final class MediaFile {
    private static final HashMap<String, MediaType> TYPES = new HashMap<>();

    static {
        add("MP4", 21, "video/mp4");
        add("M4V", 22, "video/mp4");
        add("3GP", 23, "video/3gpp");
        add("3GPP", 23, "video/3gpp");
        add("3G2", 24, "video/3gpp2");
        add("WMV", 25, "video/x-ms-wmv");
        add("ASF", 26, "video/x-ms-asf");
        add("MKV", 27, "video/x-matroska");
        add("TS", 28, "video/mp2ts");
        add("AVI", 29, "video/avi");
        add("WEBM", 30, "video/webm");
        add("JPG", 31, "image/jpeg");
        add("JPEG", 31, "image/jpeg");
        add("GIF", 32, "image/gif");
        add("PNG", 33, "image/png");
        add("BMP", 34, "image/x-ms-bmp");
        add("WBMP", 35, "image/vnd.wap.wbmp");
        add("WEBP", 36, "image/webp");
    }

    private static void add(String extension, int code, String mimeType) {
        TYPES.put(extension, new MediaType(code, mimeType));
    }

    /** The type of the path's extension, or null when it has none or an unknown one. */
    public static MediaType fromPath(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return TYPES.get(path.substring(dot + 1).toUpperCase(Locale.ROOT));
    }

    public static final class MediaType {
        public final int code;
        public final String mimeType;

        public MediaType(int code, String mimeType) {
            this.code = code;
            this.mimeType = mimeType;
        }
    }
}
