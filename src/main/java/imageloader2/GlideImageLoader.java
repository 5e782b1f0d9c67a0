/*
 * Loads images for the picture selector through Glide, making one request per call from the given
 * context. Folder covers are decoded as bitmaps and passed to RoundedBitmapTarget to get rounded
 * corners. The long-image overload passes a full bitmap to SubsamplingImageTarget, which chooses
 * which of the two views displays it. Plain, grid and GIF loads go straight into the ImageView.
 */
package imageloader2;

import android.content.Context;
import android.widget.ImageView;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.meta.box.party.R;

public final class GlideImageLoader implements com.luck.picture.lib.engine.ImageEngine {
    /**
     * A single shared instance; the class has no state, so any number of callers can use it at
     * once.
     */
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Glide applies sizeMultiplier to the target size, so the 180 by 180 override is decoded
        // at 90 by 90 pixels before the centre crop.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).placeholder(R.drawable.picture_image_placeholder);
        request.into(new RoundedBitmapTarget(imageView, context));
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asDrawable().load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // No size override is set, so the bitmap keeps its real proportions, which the target
        // needs in order to detect a tall image.
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
        request.into(new SubsamplingImageTarget(imageView, callback, longImageView));
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells are fixed at 200 by 200 with a centre crop and show the same placeholder as
        // folder covers while loading.
        Glide.with(context).asDrawable().load(url).override(200, 200).centerCrop().placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(url).into(imageView);
    }
}
