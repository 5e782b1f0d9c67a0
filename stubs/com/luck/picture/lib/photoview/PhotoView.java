// Stand-in for PictureSelector's PhotoView (com.luck.picture.lib.photoview; PictureSelector 2.x is not on
// Maven Central): the image view of a picture preview. Here it shows the whole image fitted to the view;
// pinch and double-tap zoom are not there.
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
