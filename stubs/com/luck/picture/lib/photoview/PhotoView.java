// Stand-in for PictureSelector 2.x's PhotoView (not on Maven Central), the zoomable picture of the image
// preview: shows its picture fitted to the view like an ImageView; pinch zoom is not there.
package com.luck.picture.lib.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
