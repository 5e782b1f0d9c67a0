/*
 * Lists editor's-choice posters in a diffing adapter. Each row shows a wide rounded image, a
 * title, and an optional subtitle taken from the description. viewBinding runs lazyInit before
 * inflating, which fixes maxImageWidth once from the screen width. convert then gives each poster
 * that width and loads its image URL into a DrawableImageTarget. DIFF_CALLBACK lets the base
 * adapter match rows by id and rebind a row only when a shown field changes.
 */
package com.meta.box.ui.editorschoice.more;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoicePosterItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.ui.handlers.CommonUtils;

import app.ui.handlers.ViewExtKt;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import com.chad.library.adapter.base.module.LoadMoreModule;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditorsChoicePosterAdapter extends BaseDifferAdapter<ChoiceGameInfo, AdapterChoicePosterItemBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Two items are the same poster when their ids match. Their contents are equal when title,
     * image URL, description and type all match, so a change in any other field alone does not
     * rebind a row.
     */
    private static final DiffUtil.ItemCallback<ChoiceGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<ChoiceGameInfo>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(ChoiceGameInfo choiceGameInfo, ChoiceGameInfo choiceGameInfo2) {
            Intrinsics.checkNotNullParameter(choiceGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(choiceGameInfo2, "newItem");
            return Intrinsics.areEqual(choiceGameInfo.getTitle(), choiceGameInfo2.getTitle())
                    && Intrinsics.areEqual(choiceGameInfo.getImageUrl(), choiceGameInfo2.getImageUrl())
                    && Intrinsics.areEqual(choiceGameInfo.getDescription(), choiceGameInfo2.getDescription())
                    && choiceGameInfo.getType() == choiceGameInfo2.getType();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(ChoiceGameInfo choiceGameInfo, ChoiceGameInfo choiceGameInfo2) {
            Intrinsics.checkNotNullParameter(choiceGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(choiceGameInfo2, "newItem");
            return choiceGameInfo.getId() == choiceGameInfo2.getId();
        }
    };
    /**
     * Set by the first lazyInit call through getAndSet(true), so the width is computed at most
     * once per adapter.
     */
    private final AtomicBoolean lazyInit = new AtomicBoolean(false);
    /**
     * Poster width in pixels: the screen width less 32dp. It is 0 until lazyInit runs.
     */
    private int maxImageWidth;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public EditorsChoicePosterAdapter() {
        super(DIFF_CALLBACK);
    }

    private final void lazyInit() {
        if (!this.lazyInit.getAndSet(true)) {
            Context context = getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
            // Example: on a 1080-pixel-wide screen where dpToPxInt(32) gives 96, the poster width
            // is 984.
            this.maxImageWidth = displayMetrics.widthPixels - ViewExtKt.dpToPxInt(32);
            Timber.Forest.d("screenWidth= " + displayMetrics.widthPixels + ", maxImageWidth=" + this.maxImageWidth + " , " + ViewExtKt.dpToPxInt(32) + ", " + ViewExtKt.dpToPxInt(8), new Object[0]);
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterChoicePosterItemBinding> baseVBViewHolder, ChoiceGameInfo choiceGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(choiceGameInfo, "item");
        AdapterChoicePosterItemBinding binding = baseVBViewHolder.getBinding();
        // Only the width is set here; the height is left to the layout. Each bind reapplies the
        // width, so recycled views match.
        binding.ivPosterImg.getLayoutParams().width = this.maxImageWidth;
        // The request gets the image URL, the placeholder_corner_10 drawable and a
        // RoundedCornersTransform of 10dp.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(binding.ivPosterImg).load(choiceGameInfo.getImageUrl()).placeholder(R.drawable.placeholder_corner_10)).transform(new RoundedCorners(ViewExtKt.getDp(10.0f)));
        ImageView ivPosterImg = binding.ivPosterImg;
        Intrinsics.checkNotNullExpressionValue(ivPosterImg, "it.ivPosterImg");
        // Instead of the view, the request is handed a DrawableImageViewTarget wrapping ivPosterImg.
        request.into(new DrawableImageViewTarget(ivPosterImg));
        binding.tvTitle.setText(choiceGameInfo.getTitle());
        CharSequence description = choiceGameInfo.getDescription();
        // With a null or empty description the subtitle is hidden and keeps its earlier text, and
        // the method returns early. The title has already been set by this point.
        if (description == null || description.length() == 0) {
            TextView tvSubTitle = binding.tvSubTitle;
            Intrinsics.checkNotNullExpressionValue(tvSubTitle, "it.tvSubTitle");
            CommonUtils.setVisibleAnimatedDefault(tvSubTitle, false, false);
            return;
        }
        TextView tvSubTitle = binding.tvSubTitle;
        Intrinsics.checkNotNullExpressionValue(tvSubTitle, "it.tvSubTitle");
        CommonUtils.setVisibleAnimatedDefault(tvSubTitle, true, false);
        binding.tvSubTitle.setText(choiceGameInfo.getDescription());
    }

    @Override
    public AdapterChoicePosterItemBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // This must run before inflate so that maxImageWidth is ready when convert binds the new
        // holder.
        lazyInit();
        AdapterChoicePosterItemBinding inflate = AdapterChoicePosterItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            Lay…          false\n        )");
        return inflate;
    }
}
