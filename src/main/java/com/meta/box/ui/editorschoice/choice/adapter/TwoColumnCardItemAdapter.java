/*
 * Binds image cards for a two-column editor's-choice layout. Every poster is forced into a fixed
 * 180dp by 90dp box, a 2:1 shape, and its image URL is loaded with scaling and 10dp rounded
 * corners. viewBinding inflates the shared card layout, and convert sizes and fills it for one
 * game.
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

import kotlin.jvm.internal.Intrinsics;

public final class TwoColumnCardItemAdapter extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardImageItemBinding> {
    /**
     * Image-request object supplied by the caller and reused for every poster.
     */
    private final RequestManager glide;

    public TwoColumnCardItemAdapter(List<ChoiceGameInfo> list, RequestManager glide) {
        super(list);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoiceCardImageItemBinding> baseVBViewHolder, ChoiceGameInfo choiceGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(choiceGameInfo, "item");
        // The size is reset on every bind, so a recycled poster view ends up in the same box
        // whatever it held before.
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().width = ViewExtKt.dpToPxInt(180);
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().height = ViewExtKt.dpToPxInt(90);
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
        AdapterChoiceCardImageItemBinding inflate = AdapterChoiceCardImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
