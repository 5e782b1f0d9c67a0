package imageloader2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import app.picker.b_2;

import p2.e_2;

import com.davemorrissey.labs.subscaleview.ImageViewState;

public final class SubsamplingImageTarget extends e_2 {
    public final ImageView imageView;
    public final b_2 callback;
    public final SubsamplingScaleImageView subsamplingView;

    public SubsamplingImageTarget(ImageView imageView, b_2 callback, SubsamplingScaleImageView subsamplingView) {
        super(imageView);
        this.imageView = imageView;
        this.callback = callback;
        this.subsamplingView = subsamplingView;
    }

    @Override
    public void a(Object obj) {
        boolean isLongImage;
        Bitmap resource = (Bitmap) obj;
        // The callback must be PictureExternalPreviewActivity's adapter callback; any other
        // implementation fails the cast below.
        b_2 completeCallback = this.callback;
        // The loading dialog is dismissed on every result, even when the bitmap is null.
        if (completeCallback != null) {
            ((PictureExternalPreviewActivity.SimpleFragmentAdapter.a) completeCallback).this$1.this$0.dismissDialog();
        }
        // A null bitmap leaves both views' visibility and content unchanged.
        if (resource != null) {
            int width = resource.getWidth();
            int height = resource.getHeight();
            // Images more than three times taller than wide use the subsampling view
            if (width <= 0 || height <= 0 || height <= width * 3) {
                isLongImage = false;
            } else {
                isLongImage = true;
            }
            // 0 is VISIBLE and 8 is GONE, so exactly one of the two views is shown.
            this.subsamplingView.setVisibility(isLongImage ? 0 : 8);
            this.imageView.setVisibility(isLongImage ? 8 : 0);
            if (isLongImage) {
                this.subsamplingView.setQuickScaleEnabled(true);
                this.subsamplingView.setZoomEnabled(true);
                this.subsamplingView.setDoubleTapZoomDuration(100);
                this.subsamplingView.setMinimumScaleType(2);
                this.subsamplingView.setDoubleTapZoomDpi(2);
                com.davemorrissey.labs.subscaleview.ImageSource imageSource = new com.davemorrissey.labs.subscaleview.ImageSource(resource, true);
                this.subsamplingView.C(imageSource, null, new ImageViewState(0.0f, new PointF(0.0f, 0.0f), 0));
                return;
            }
            this.imageView.setImageBitmap(resource);
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        b(null);
        this.imageView.setImageDrawable(drawable);
        b_2 completeCallback = this.callback;
        if (completeCallback != null) {
            ((PictureExternalPreviewActivity.SimpleFragmentAdapter.a) completeCallback).this$1.this$0.dismissDialog();
        }
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        // Every load start shows the dialog, and both success and failure dismiss it, so the two
        // stay paired.
        b(null);
        this.imageView.setImageDrawable(drawable);
        b_2 completeCallback = this.callback;
        if (completeCallback != null) {
            ((PictureExternalPreviewActivity.SimpleFragmentAdapter.a) completeCallback).this$1.this$0.showPleaseDialog();
        }
    }
}
