/*
 * Adapts an ImageView to ViewDrawableTarget by passing it straight to the superclass constructor.
 */
package app.imageview;

import android.widget.ImageView;

import app.image.ViewDrawableTarget;

public class ImageViewTarget extends ViewDrawableTarget {

    public ImageViewTarget(ImageView imageView) {
        super(imageView);
    }

}
