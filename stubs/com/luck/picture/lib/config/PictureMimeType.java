// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib.config), which is not on Maven Central:
// tells images by their file extension and gives that extension, and tells content URIs from file paths.
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** The extension with its dot (".png"), lower case; ".png" when the path has none. */
    public static String getExtension(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        int slash = path == null ? -1 : path.lastIndexOf('/');
        return dot > slash && dot >= 0 ? path.substring(dot).toLowerCase(Locale.ROOT) : ".png";
    }

    /** Whether the path is a content URI ("content://...") rather than a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isImage(String path) {
        switch (getExtension(path)) {
            case ".jpg": case ".jpeg": case ".png": case ".gif": case ".bmp": case ".webp": case ".heic":
                return path != null && path.lastIndexOf('.') > path.lastIndexOf('/');
            default:
                return false;
        }
    }
}
