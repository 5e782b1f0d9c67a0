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

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardImageItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;

import bitmaptransform.RoundedCornersTransform;
import bitmaptransform.ScaleTransform;

import app.crash.CrashReporter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TwoColumnCardItemAdapter extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardImageItemBinding> {
    /**
     * Image-request object supplied by the caller and reused for every poster.
     */
    private final i_2 glide;

    public TwoColumnCardItemAdapter(List<ChoiceGameInfo> list, i_2 glide) {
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
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().width = CrashReporter.dpToPxInt(180);
        baseVBViewHolder.getBinding().ivPosterImg.getLayoutParams().height = CrashReporter.dpToPxInt(90);
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // 10dp in pixels, rounded to the nearest whole pixel
        int cornerRadius = (int) (displayMetrics.density * 10.0f + 0.5f);
        ((h_2) ((h_2) this.glide.h(choiceGameInfo.getImageUrl()).o(R.drawable.placeholder_corner_10)).A(new ScaleTransform(), new RoundedCornersTransform(cornerRadius))).J(baseVBViewHolder.getBinding().ivPosterImg);
    }

    @Override
    public AdapterChoiceCardImageItemBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterChoiceCardImageItemBinding inflate = AdapterChoiceCardImageItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
