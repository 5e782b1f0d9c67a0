/*
 * Shows OperationInfo rows, each with a title and an optional tag. convert sets the texts, then
 * setTagBg colours the tag text and gives its background a 1 dp outline in the tag's own colour,
 * and finally the tag is hidden when its text is null or empty.
 */
package com.meta.box.ui.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meta.box.data.model.community.OperationInfo;
import com.meta.box.data.model.community.OperationTag;
import com.meta.box.databinding.ItemGameDetailOperationBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;

public final class GameDetailOperationAdapter extends BaseAdapter<OperationInfo, ItemGameDetailOperationBinding> {
    public GameDetailOperationAdapter() {
        super(null, 1, null);
    }

    private final void setTagBg(OperationInfo operationInfo, ItemGameDetailOperationBinding binding) {
        GradientDrawable gradientDrawable = null;
        Object parsedColor;
        // Any throwable from parseColor, including one caused by a null tag or colour string, is
        // caught below.
        try {
            OperationTag opTag = operationInfo.getOpTag();
            parsedColor = Color.parseColor(opTag != null ? opTag.getTagBgColor() : null);
        } catch (Throwable th) {
            // Wrapping the throwable lets the next step tell a failure from a parsed int by
            // testing for Result.Failure.
            parsedColor = CrashReporter.createFailure(th);
        }
        // a missing or unparsable tag colour falls back to the default one
        int color = ((Number) (parsedColor instanceof Result.Failure
                ? Integer.valueOf(ContextCompat.getColor(getContext(), R.color.color_ff5000)) : parsedColor)).intValue();
        Drawable background = binding.tvCircleTag.getBackground();
        if (background instanceof GradientDrawable) {
            gradientDrawable = (GradientDrawable) background;
        }
        // Only a GradientDrawable background gets the stroke; its width is 1 dp rounded to pixels,
        // for example density 2.75 gives (int)(2.75 + 0.5) = 3 px.
        if (gradientDrawable != null) {
            Context context = getContext();
            Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
            gradientDrawable.setStroke((int) (displayMetrics.density * 1.0F + 0.5F), color);
        }
        binding.tvCircleTag.setBackground(gradientDrawable);
        // The text always takes the resolved colour, parsed or fallback.
        binding.tvCircleTag.setTextColor(color);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameDetailOperationBinding> holder, OperationInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemGameDetailOperationBinding binding = holder.getBinding();
        binding.tvCircleTitle.setText(item.getTitle());
        TextView textView = binding.tvCircleTag;
        OperationTag opTag = item.getOpTag();
        textView.setText(opTag != null ? opTag.getTag() : null);
        // Colouring runs even when the tag is about to be hidden, so a recycled row never keeps an
        // earlier tag's colour.
        setTagBg(item, binding);
        View view = binding.tvCircleTag;
        Intrinsics.checkNotNullExpressionValue(view, "binding.tvCircleTag");
        OperationTag opTag2 = item.getOpTag();
        CharSequence tag = opTag2 != null ? opTag2.getTag() : null;
        // A null or empty tag is GONE, otherwise VISIBLE.
        view.setVisibility((tag == null || tag.length() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public ItemGameDetailOperationBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with the adapter's context and attachToParent false, leaving attachment to the
        // RecyclerView.
        ItemGameDetailOperationBinding binding = ItemGameDetailOperationBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return binding;
    }
}
