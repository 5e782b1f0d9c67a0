/*
 * Lays out a post's images in a feed row. When the post has several images, each cell is a square
 * one third of the usable width. When it has one, the cell is resized to follow that image's
 * aspect ratio. Sizing uses the image's stated width and height when both are positive; otherwise
 * the bitmap is loaded first and its decoded size is used. Requests go through the Glide
 * RequestManager passed in, and the shared cell width is computed once, on first use.
 */
package com.meta.box.ui.community.block;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.transition.Transition;
import com.meta.box.data.model.community.ArticleContentInfo;
import com.meta.box.databinding.ItemCircleFeedImageBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;

import app.util2.PackageUtils;

import java.util.List;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class CircleFeedImageAdapter extends BaseAdapter<ArticleContentInfo.ImgBean, ItemCircleFeedImageBinding> {
    private final RequestManager glide;
    private final int screenWidth;
    /**
     * Computed on first access and cached for the adapter's lifetime.
     */
    private final Lazy multiItemWidth$delegate;

    public CircleFeedImageAdapter(RequestManager glide, int screenWidth, List<ArticleContentInfo.ImgBean> data) {
        super(data);
        this.glide = glide;
        this.screenWidth = screenWidth;
        // width of one cell when three images share a row
        this.multiItemWidth$delegate = PackageUtils.createLazy(new Function0() {
            @Override
            public final Object invoke() {
                // Subtracts 32dp of side space and splits the rest in three with integer division;
                // at 1080 px and density 3 that is (1080 - 96) / 3 = 328 px.
                return (CircleFeedImageAdapter.this.screenWidth - CrashReporter.dpToPxInt(32)) / 3;
            }
        });
    }

    private final int getMultiItemWidth() {
        return ((Number) this.multiItemWidth$delegate.getValue()).intValue();
    }

    /**
     * Shows a flat colour placeholder until the drawable arrives.
     */
    private final void loadImage(ItemCircleFeedImageBinding binding, String url) {
        ((RequestBuilder) this.glide.asDrawable().load(url).placeholder(R.color.color_EEEEEF)).into(binding.imageView);
    }

    private final void scale(ItemCircleFeedImageBinding binding, int width, int height) {
        // Ratio of width to height; both callers pass only positive sizes, so this never divides
        // by zero.
        float f = (float) width / height;
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // Tall images (ratio at most 0.5) get a fixed box half the screen wide and a full screen
        // width tall, whatever their exact ratio.
        if (f <= 0.5d) {
            layoutParams.width = this.screenWidth / 2;
            layoutParams.height = this.screenWidth;
        } else if (f > 0.5d && f < 2.0f) {
            // Moderate ratios use two thirds of the screen width and keep the ratio: an 800x600
            // image on a 1080 px screen becomes 720 by 540.
            layoutParams.width = (int) (this.screenWidth / 1.5d);
            layoutParams.height = (int) (layoutParams.width / f);
        } else {
            // Wide images (ratio 2 or more) span the full width, so a 1080x400 image on a 1080 px
            // screen keeps 400 px of height.
            layoutParams.width = this.screenWidth;
            layoutParams.height = (int) (layoutParams.width / f);
        }
        binding.imageView.setLayoutParams(layoutParams);
    }

    @Override
    public void convert(final BaseVBViewHolder<ItemCircleFeedImageBinding> holder, ArticleContentInfo.ImgBean item) {
        final ItemCircleFeedImageBinding binding = holder.getBinding();
        String url = item.getUrl();
        if (url == null) {
            url = "";
        }
        ViewGroup.LayoutParams layoutParams = binding.imageView.getLayoutParams();
        // Reset to the square cell on every bind so a recycled view does not keep a size that
        // scale set earlier.
        layoutParams.height = getMultiItemWidth();
        layoutParams.width = getMultiItemWidth();
        if (getData().size() == 1) {
            int width = item.getWidth();
            int height = item.getHeight();
            if (width > 0 && height > 0) {
                scale(binding, width, height);
                loadImage(binding, url);
                return;
            } else {
                // size unknown: load the bitmap first and size the view from it
                RequestBuilder builder = this.glide.asBitmap().load(item.getUrl());
                builder.into(new com.bumptech.glide.request.target.CustomTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        CircleFeedImageAdapter.this.scale(binding, bitmap.getWidth(), bitmap.getHeight());
                        binding.imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
                        // the bitmap goes back to the loader, so the view must stop showing it
                        binding.imageView.setImageDrawable(placeholder);
                    }
                });
                return;
            }
        }
        loadImage(binding, url);
    }

    @Override
    public ItemCircleFeedImageBinding viewBinding(ViewGroup parent, int viewType) {
        return ItemCircleFeedImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
