/*
 * Binds played-game items into list rows. Each row shows the name, a subtitle built from formatted
 * file size and download count, and an icon with rounded corners loaded through Glide. Rows are
 * reused, so every branch of convert resets the subtitle's text or visibility for the item being
 * bound.
 */
package com.meta.box.ui.community.game.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.databinding.ItemPlayedGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;

import app.ui.handlers.CommonUtils;

import app.util2.FormatUtil;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

public final class MyGameAdapter extends BaseAdapter<MyGameItem, ItemPlayedGameBinding> implements LoadMoreModule {
    public MyGameAdapter() {
        super(null, 1, null);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemPlayedGameBinding> holder, MyGameItem item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getBinding().tvGameName.setText(item.getName());
        // An empty size string means there is no size to show, and the branch below picks the
        // subtitle layout from that.
        String count = FormatUtil.formatCountChinese(item.getEntity().getAppDownCount());
        String size = FormatUtil.formatSizeM(item.getEntity().getFileSize());
        // With no size, the subtitle is the count plus the download label. The text is set even
        // when the count is 0, but that row is then hidden.
        if (size.length() == 0) {
            holder.getBinding().tvArticleCount.setText(new StringBuilder().append(count).append(getContext().getResources().getString(R.string.download)).toString());
            if (item.getEntity().getAppDownCount() == 0) {
                TextView textView = holder.getBinding().tvArticleCount;
                Intrinsics.checkNotNullExpressionValue(textView, "holder.binding.tvArticleCount");
                CommonUtils.hide(textView);
            } else {
                TextView textView2 = holder.getBinding().tvArticleCount;
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.binding.tvArticleCount");
                // Branches that don't hide the subtitle go through this call, so a reused row that
                // was hidden earlier is handled here.
                CommonUtils.setVisibleAnimatedDefault(textView2, false, false, 3);
            }
        } else {
            TextView textView3 = holder.getBinding().tvArticleCount;
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.binding.tvArticleCount");
            CommonUtils.setVisibleAnimatedDefault(textView3, false, false, 3);
            // With a size, zero downloads gives only the size. Otherwise a size S and count C give
            // "S · C" followed by the download label.
            if (item.getEntity().getAppDownCount() == 0) {
                holder.getBinding().tvArticleCount.setText(size);
            } else {
                holder.getBinding().tvArticleCount.setText(new StringBuilder().append(size).append(" · ").append(count).append(getContext().getResources().getString(R.string.download)).toString());
            }
        }
        // The corner radius is 11dp converted to pixels, so it stays the same physical size on
        // every screen density.
        Glide.with(getContext()).load(item.getIconUrl()).transform(new RoundedCorners(CrashReporter.dpToPxInt(11))).into(holder.getBinding().imageView);
    }

    @Override
    public ItemPlayedGameBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ItemPlayedGameBinding inflate = ItemPlayedGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }
}
