// Stand-in for PictureSelector 2.x's longimage.ImageSource (the library's AAR is served, its CameraX
// artifacts are not): a picture for the long-image view, here a bitmap.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
