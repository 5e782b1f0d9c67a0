/*
 * Binds image cards of a stacked editor's-choice row and sizes each card to nearly the full screen
 * width. viewBinding first runs lazyInit, which computes maxImageWidth once from the display
 * metrics. convert then applies that width to the card root and the poster, and loads the image
 * URL with scaling and rounded corners. Because lazyInit runs before any inflate, every holder
 * made here is bound with the computed width rather than the initial 0.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardImageItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.ui.handlers.ViewExtKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class StackCardItemAdapter extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardImageItemBinding> {
    private final RequestManager glide;
    /**
     * Guards lazyInit so its body runs only on the first call. getAndSet(true) flips the flag
     * atomically, so even concurrent callers cannot run the body twice.
     */
    private final AtomicBoolean lazyInit;
    /**
     * Card and poster width in pixels: the screen width less 32dp and 9dp. It is 0 until lazyInit
     * runs and stays unchanged afterwards.
     */
    private int maxImageWidth;

    public StackCardItemAdapter(List<ChoiceGameInfo> list, RequestManager glide) {
        super(list);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
        this.lazyInit = new AtomicBoolean(false);
    }

    private final void lazyInit() {
        if (!this.lazyInit.getAndSet(true)) {
            Context context = getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
            // Example: on a 1080-pixel-wide screen where dpToPxInt(32) and dpToPxInt(9) give 96
            // and 27, the width is 1080 - 96 - 27 = 957.
            this.maxImageWidth = (displayMetrics.widthPixels - ViewExtKt.dpToPxInt(32)) - ViewExtKt.dpToPxInt(9);
            Timber.Forest.d("screenWidth= " + displayMetrics.widthPixels + ", maxImageWidth=" + this.maxImageWidth + " , " + ViewExtKt.dpToPxInt(32) + ", " + ViewExtKt.dpToPxInt(8), new Object[0]);
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoiceCardImageItemBinding> baseVBViewHolder, ChoiceGameInfo choiceGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(choiceGameInfo, "item");
        Timber.Forest.d("stack convert=" + this.maxImageWidth, new Object[0]);
        // The root and the poster take the shared width, and the poster gets a fixed 100dp height,
        // so every card in the row has the same size whatever its image.
        baseVBViewHolder.getBinding().getRoot().getLayoutParams().width = this.maxImageWidth;
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().width = this.maxImageWidth;
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().height = ViewExtKt.dpToPxInt(100);
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // 10dp in pixels, rounded to the nearest whole pixel
        int cornerRadius = (int) (displayMetrics.density * 10.0f + 0.5f);
        ((RequestBuilder) ((RequestBuilder) this.glide.load(choiceGameInfo.getImageUrl()).placeholder(R.drawable.placeholder_corner_10)).transform(new CenterCrop(), new RoundedCorners(cornerRadius))).into(baseVBViewHolder.getBinding().ivPosterImg);
    }

    @Override
    public AdapterChoiceCardImageItemBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        lazyInit();
        AdapterChoiceCardImageItemBinding inflate = AdapterChoiceCardImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
