// Stand-in for PictureSelector 2.x's longimage.ImageViewState (the library's AAR is served, its CameraX
// artifacts are not): the scale, centre and orientation the long-image view starts at.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public final class ImageViewState {
    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
