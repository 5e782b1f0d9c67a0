/*
 * Shows a loaded bitmap in an ImageView with rounded corners, wrapping it in a
 * RoundedBitmapDrawable instead of setting the bitmap directly.
 */
package imageloader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBitmapTarget extends BitmapImageViewTarget {
    public final ImageView imageView;
    public final Context context;

    public RoundedBitmapTarget(ImageView imageView, Context context) {
        super(imageView);
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        // The drawable needs the context's Resources so it picks up the display density.
        RoundedBitmapDrawable create = RoundedBitmapDrawableFactory.create(this.context.getResources(), bitmap);
        // The radius of 8.0 is in pixels of the drawable, not dp.
        create.setCornerRadius(8.0f);
        // The stored field is the same view that was passed to super, so the base class and this
        // method draw into one view.
        this.imageView.setImageDrawable(create);
    }
}
