/*
 * Shows a Glide bitmap in either a plain ImageView or a zoomable SubsamplingScaleImageView,
 * depending on how tall the image is. An optional callback hears onShowLoading when a load starts
 * and onHideLoading when it ends. onLoadStarted puts the placeholder in the plain view.
 * setResource picks one view by aspect ratio. onLoadFailed falls back to the plain view showing
 * the error drawable.
 */
package imageloader2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public final class SubsamplingImageTarget extends ImageViewTarget<Bitmap> {
    public final ImageView imageView;
    public final OnImageCompleteCallback callback;
    /**
     * This view is used only for long images; the rest of the time it is hidden.
     */
    public final SubsamplingScaleImageView subsamplingView;

    public SubsamplingImageTarget(ImageView imageView, OnImageCompleteCallback callback, SubsamplingScaleImageView subsamplingView) {
        super(imageView);
        this.imageView = imageView;
        this.callback = callback;
        this.subsamplingView = subsamplingView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        boolean isLongImage;
        OnImageCompleteCallback completeCallback = this.callback;
        if (completeCallback != null) {
            completeCallback.onHideLoading();
        }
        // A null bitmap comes from onLoadStarted and onLoadFailed; in that case only the loading
        // callback runs and neither view's visibility changes.
        if (resource != null) {
            int width = resource.getWidth();
            int height = resource.getHeight();
            // Images more than three times taller than wide use the subsampling view
            if (width <= 0 || height <= 0 || height <= width * 3) {
                isLongImage = false;
            } else {
                isLongImage = true;
            }
            // Exactly one of the two views is shown.
            this.subsamplingView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
            this.imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
            if (isLongImage) {
                this.subsamplingView.setQuickScaleEnabled(true);
                this.subsamplingView.setZoomEnabled(true);
                this.subsamplingView.setDoubleTapZoomDuration(100);
                this.subsamplingView.setMinimumScaleType(2);
                this.subsamplingView.setDoubleTapZoomDpi(2);
                // cachedBitmap hands the already decoded bitmap to the view so it is not read
                // again from a source.
                ImageSource imageSource = ImageSource.cachedBitmap(resource);
                // The start state is scale 0, centre at the origin and orientation 0, so each new
                // image opens from the same position.
                this.subsamplingView.setImage(imageSource, null, new ImageViewState(0.0f, new PointF(0.0f, 0.0f), 0));
                // Returning here leaves the hidden plain view with whatever drawable it last held.
                return;
            }
            this.imageView.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // Because the bitmap is null, setResource only hides loading and leaves visibility alone,
        // so both views are set explicitly just after.
        setResource(null);
        this.subsamplingView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        this.imageView.setImageDrawable(drawable);
        OnImageCompleteCallback completeCallback = this.callback;
        if (completeCallback != null) {
            completeCallback.onHideLoading();
        }
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        // Visibility is not touched here, so if a previous long image left the plain view hidden,
        // the placeholder stays out of sight until the load finishes.
        setResource(null);
        this.imageView.setImageDrawable(drawable);
        OnImageCompleteCallback completeCallback = this.callback;
        if (completeCallback != null) {
            completeCallback.onShowLoading();
        }
    }
}
