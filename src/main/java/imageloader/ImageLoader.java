package imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 文 件 名: ImageLoader.java
 * 功    能: 图片加载
 */
public interface ImageLoader {


    /**
     * 加载图片
     */
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    /**
     * 缩略图
     */
    void loadThumbnail(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    /**
     * 加载长图
     */
    void loadLongImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                       SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback);

    /**
     * 加载 GIF
     */
    void loadGif(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);

    /**
     * 加载 圆image
     */
    void loadCircle(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
