/*
 * Binds each game of a four-grid card as a poster image with a fixed width and an 80dp height,
 * loaded through Glide with a center crop and 10dp rounded corners. The width is computed once
 * from the screen width, on the first view inflation, and reused in every bind.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardImageItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.handlers.ViewExtKt;

import timber.log.Timber;

public final class FourGridCardItemAdapter extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardImageItemBinding> {

    private final RequestManager glide;

    private final AtomicBoolean lazyInit;

    private int maxImageWidth;

    public FourGridCardItemAdapter(List<ChoiceGameInfo> data, RequestManager glide) {
        super(data);
        this.glide = glide;
        this.lazyInit = new AtomicBoolean(false);
    }

    private final void lazyInit() {
        // Only the first viewBinding call computes the width. Example, if dpToPxInt(32) is 96 and
        // dpToPxInt(8) is 24 on a 1080 px screen: (1080 - 96) / 2 - 24 = 468 px, and the integer
        // division drops any odd pixel.
        if (!this.lazyInit.getAndSet(true)) {
            Context context = getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Two columns inside 16dp side margins, separated by an 8dp gap
            this.maxImageWidth = (displayMetrics.widthPixels - ViewExtKt.dpToPxInt(32)) / 2 - ViewExtKt.dpToPxInt(8);
            Timber.Forest.d("screenWidth= " + displayMetrics.widthPixels + ", maxImageWidth=" + this.maxImageWidth + " , " + ViewExtKt.dpToPxInt(32) + ", " + ViewExtKt.dpToPxInt(8), new Object[0]);
        }
    }

    @Override
    public AdapterChoiceCardImageItemBinding viewBinding(ViewGroup parent, int viewType) {
        lazyInit();
        return AdapterChoiceCardImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoiceCardImageItemBinding> holder, ChoiceGameInfo item) {
        // Logs the width used by each bind at debug level.
        Timber.Forest.d("convert=" + this.maxImageWidth);
        ViewGroup.LayoutParams imageLP = holder.getBinding().ivPosterImg.getLayoutParams();
        // The height is fixed, so the crop keeps the poster's center inside a box of maxImageWidth
        // by 80dp.
        imageLP.width = this.maxImageWidth;
        imageLP.height = ViewExtKt.dpToPxInt(80);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 10dp rounded to whole pixels, which is 30 px at density 3.
        int cornerRadius = (int) (displayMetrics.density * 10.0F + 0.5F);
        this.glide.load(item.getImageUrl()).placeholder(R.drawable.placeholder_corner_10).transform(new CenterCrop(), new RoundedCorners(cornerRadius)).into(holder.getBinding().ivPosterImg);
    }
}
