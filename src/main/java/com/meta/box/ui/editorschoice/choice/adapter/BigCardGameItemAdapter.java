/*
 * Binds each game of a big card as a wide image with a title, a trimmed description and a colored
 * tag. The item width is computed once, on the first view inflation, from the screen metrics and
 * the game count at that moment. Every bind then applies that width to both the root and the
 * image. Images load through the Glide request manager passed in, center-cropped and then rounded.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardBigGameItemBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.TagTextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.text.StringsKt;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;

import kotlin.Result;

public final class BigCardGameItemAdapter
        extends BaseEditorsChoiceItemAdapter<AdapterChoiceCardBigGameItemBinding> {
    /**
     * Guards lazyInit so that only the first viewBinding call computes maxImageWidth.
     */
    private final AtomicBoolean lazyInit;
    private final RequestManager glide;
    /**
     * Pixel width for each card and its image; it stays 0 until the first viewBinding call.
     */
    private int maxImageWidth;

    public BigCardGameItemAdapter(List<ChoiceGameInfo> data, RequestManager glide) {
        super(data);
        this.glide = glide;
        this.lazyInit = new AtomicBoolean(false);
    }

    private final void lazyInit() {
        // getAndSet returns the old flag, so only the first caller enters. Example at density 3:
        // several games give (int)(696 + 0.5) = 696 px, and one game on a 1080 px screen gives
        // 1080 - 96 = 984 px. Data changes after that first call do not recompute the width.
        if (!lazyInit.getAndSet(true)) {
            Context context = getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Several games: fixed 232dp cards; a single game fills the screen width minus 32dp
            this.maxImageWidth = getData().size() > 1
                    ? (int) (displayMetrics.density * 232.0F + 0.5F)
                    : (displayMetrics.widthPixels - (int) (displayMetrics.density * 32.0F + 0.5F));
        }
    }

    @Override
    public AdapterChoiceCardBigGameItemBinding viewBinding(
            ViewGroup parent,
            int viewType) {
        lazyInit();
        AdapterChoiceCardBigGameItemBinding inflate = AdapterChoiceCardBigGameItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return inflate;
    }

    @Override
    public void convert(
            BaseVBViewHolder<AdapterChoiceCardBigGameItemBinding> holder,
            final ChoiceGameInfo item) {
        ViewGroup.LayoutParams rootLP = holder.getBinding().getRoot().getLayoutParams();
        rootLP.width = maxImageWidth;
        ViewGroup.LayoutParams imageLP = holder.getBinding().iconGameBigImg.getLayoutParams();
        imageLP.width = this.maxImageWidth;

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // 8dp rounded to whole pixels, which is 24 px at density 3. CenterCrop runs before
        // RoundedCorners, so the corners are cut on the cropped image.
        int cornerRadius = (int) (displayMetrics.density * 8.0F + 0.5F);
        this.glide.load(item.getImageUrl())
                .placeholder(R.drawable.placeholder_corner_8)
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(cornerRadius)
                )
                .into(holder.getBinding().iconGameBigImg);

        holder.getBinding().tvGameDisplayTitle.setText( item.getTitle());
        // trim drops leading and trailing whitespace from the description before it is shown.
        holder.getBinding().tvGameDesc.setText(StringsKt.trim(item.getDescription()).toString());

        TagTextView.TagOption tagOption = new TagTextView.TagOption();
        // An empty label hides the tag, and maxLength is set to the label's own length so the
        // whole label is allowed.
        tagOption.visibility = item.getLabel().length() == 0 ? View.GONE : View.VISIBLE;
        tagOption.setText(item.getLabel());
        tagOption.maxLength = tagOption.text.length();
        // Falls back to a transparent color when the label color cannot be parsed
        Object labelColor;
        try {
            // parseColor throws on a malformed string. The catch turns any throwable into a Result
            // failure, which the next step detects and replaces, so a bad color never aborts the
            // bind.
            labelColor = Color.parseColor(item.getLabelColor());
        } catch (Throwable e) {
            labelColor = ResultKt.createFailure(e);
        }
        tagOption.textColor = ((Number) (labelColor instanceof Result.Failure
                ? Integer.valueOf(Color.parseColor("#00000000")) : labelColor)).intValue();
        tagOption.backgroundColor = getContext().getResources().getColor(R.color.color_333333);
        holder.getBinding().tvGameTag.setOption(tagOption);
    }
}
