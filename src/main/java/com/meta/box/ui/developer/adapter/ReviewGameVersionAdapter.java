/*
 * Binds each VersionInfo row of a developer review list to its view binding and hands start taps
 * to a caller-supplied callback. viewBinding inflates a fresh
 * AdapterDeveloperReviewGameVersionBinding for each holder. convert then copies seven fields of
 * the item into its text views and sets a listener on the start view. The callback passed to the
 * constructor is the only way a tap leaves the adapter, and it receives the item that convert
 * bound.
 */
package com.meta.box.ui.developer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.VersionInfo;
import com.meta.box.databinding.AdapterDeveloperReviewGameVersionBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewGameVersionAdapter extends BaseAdapter<VersionInfo, AdapterDeveloperReviewGameVersionBinding> {

    private final Function1<VersionInfo, Unit> onClickStart;

    public ReviewGameVersionAdapter(Function1<? super VersionInfo, Unit> onClickStart) {
        super(null, 1, null);
        this.onClickStart = (Function1<VersionInfo, Unit>) onClickStart;
    }

    public void convert(BaseVBViewHolder<AdapterDeveloperReviewGameVersionBinding> holder, VersionInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        AdapterDeveloperReviewGameVersionBinding binding = holder.getBinding();
        binding.id.setText(item.getId());
        binding.version.setText(item.getVersion());
        binding.status.setText(item.getStatusTxt());
        binding.time.setText(item.getCreateTime());
        binding.type.setText(item.getTypeTxt());
        binding.viewerId.setText(item.getViewerId());
        binding.desc.setText(item.getUpgradeDescription());

        TextView tvStart = binding.startGame;
        Intrinsics.checkNotNullExpressionValue(tvStart, "startGame");
        // The anonymous listener captures item, so the callback receives the VersionInfo bound in
        // this call rather than one looked up by position later.
        CommonUtils.setClickListenerDefault(tvStart, 0, new Function1<View, Unit>() {
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onClickStart.invoke(item);
                return Unit.INSTANCE;
            }
        }, 1);
    }

    public AdapterDeveloperReviewGameVersionBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself;
        // inflating with attachment here would conflict with that.
        AdapterDeveloperReviewGameVersionBinding inflate = AdapterDeveloperReviewGameVersionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }
}
