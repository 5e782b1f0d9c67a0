package imageloader2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.h_2;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.meta.box.party.R;

import com.bumptech.glide.util.Executors;

public final class GlideImageLoader implements com.luck.picture.lib.engine.ImageEngine {
    public static final GlideImageLoader INSTANCE = new GlideImageLoader();

    @Override
    public void a(Context context, String url, ImageView imageView) {
        h_2 request = b_2.e(context).b().L(url).n(180, 180).f().u(0.5f).o(R.drawable.picture_image_placeholder);
        // The result goes to RoundedBitmapTarget, which shows it with 8-pixel rounded corners
        // instead of setting it on the view directly.
        request.I(new RoundedBitmapTarget(imageView, context), null, request, Executors.directExecutor());
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        b_2.e(context).c().L(url).J(imageView);
    }

    @Override
    public void c(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, com.luck.picture.lib.listener.OnImageCompleteCallback callback) {
        h_2 request = b_2.e(context).b().L(url);
        // SubsamplingImageTarget chooses between the plain view and the long-image view and drives
        // the callback's loading dialog.
        request.I(new SubsamplingImageTarget(imageView, callback, longImageView), null, request, Executors.directExecutor());
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        b_2.e(context).c().L(url).n(200, 200).f().o(R.drawable.picture_image_placeholder).J(imageView);
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        b_2.e(context).e().L(url).J(imageView);
    }
}
