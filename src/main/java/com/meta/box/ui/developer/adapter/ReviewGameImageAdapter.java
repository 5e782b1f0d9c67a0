/*
 * List adapter for image URLs on the review game screen. Each row loads its URL with the Glide
 * RequestManager passed in, showing a placeholder until the image is ready, and a tap passes the
 * row's current position and the whole URL list to the onClickImage callback given to the
 * constructor.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.databinding.AdapterGameDetailCoverBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReviewGameImageAdapter extends BaseAdapter<String, AdapterGameDetailCoverBinding> {
    /**
     * The RequestManager is passed in rather than created here, so image loads follow the
     * lifecycle of whoever owns it.
     */
    private final RequestManager glide;
    /**
     * Receives the tapped position and the adapter's full data list.
     */
    private final Function2<Integer, List<String>, Unit> onClickImage;

    public ReviewGameImageAdapter(RequestManager glide, Function2<? super Integer, ? super List<String>, Unit> onClickImage) {
        super(null, 1, null);
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(onClickImage, "onClickImage");
        this.glide = glide;
        // The cast only narrows the declared generic types; the same function object is kept.
        this.onClickImage = (Function2<Integer, List<String>, Unit>) (Function2) onClickImage;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterGameDetailCoverBinding> baseVBViewHolder, String str) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str, "item");
        // Glide loads the URL into the horizontal cover view, showing the placeholder drawable
        // while it loads; a new load into the same view replaces the one left from the row's
        // earlier URL.
        AdapterGameDetailCoverBinding binding = baseVBViewHolder.getBinding();
        ((RequestBuilder) this.glide.asDrawable().load(str).placeholder(com.meta.box.party.R.drawable.placeholder_corner_10)).into(binding.ivGameDetailCoverHor);
        ImageView imageView = binding.ivGameDetailCoverHor;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivGameDetailCoverHor");
        // Passes the clicked position and all image urls to the click callback
        final class ImageClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The position is read when the tap happens, not when the row is bound, so it
                // stays right after items move; RecyclerView gives NO_POSITION (-1) if the row was
                // removed before the tap was handled.
                ReviewGameImageAdapter.this.onClickImage.invoke(baseVBViewHolder.getAbsoluteAdapterPosition(),
                        ReviewGameImageAdapter.this.getData());
                return Unit.INSTANCE;
            }

            public ImageClickListener() {
                super(1);
            }
        }
        // The listener is set again on every bind, replacing the earlier one, so a reused row does
        // not keep a callback from its previous item; the 0 and 1 are passed as they stand.
        CommonUtils.setClickListenerDefault$default(imageView, 0, new ImageClickListener(), 1);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterGameDetailCoverBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView attaches the row itself.
        AdapterGameDetailCoverBinding inflate = AdapterGameDetailCoverBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }
}
