/*
 * Shows one row per multiplayer game with its icon, name, rating and file size, using the differ
 * base adapter, which rebinds only rows whose data changed. The caller supplies the Glide request
 * manager that loads every icon. Each row is bound by convert, and viewBinding inflates the row
 * layout.
 */
package com.meta.box.ui.community.multigame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.community.MultiGameListData;
import com.meta.box.databinding.ItemCircleMultiGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.ui.handlers.ViewExtKt;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.util2.FormatUtil;

import java.util.Arrays;

public final class CircleMultiGameAdapter extends BaseDifferAdapter<MultiGameListData, ItemCircleMultiGameBinding> {
    public static final Companion Companion = new Companion();
    /**
     * A row counts as the same item when the ids match. It is rebound only when equals reports
     * different content.
     */
    private static final DiffUtil.ItemCallback<MultiGameListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<MultiGameListData>() {

        @Override
        public boolean areItemsTheSame(MultiGameListData multiGameListData, MultiGameListData multiGameListData2) {
            return multiGameListData.getId() == multiGameListData2.getId();
        }

        @Override
        public boolean areContentsTheSame(MultiGameListData multiGameListData, MultiGameListData multiGameListData2) {
            return multiGameListData.equals(multiGameListData2);
        }
    };
    /**
     * Supplied by the owner, so icon requests follow that manager's lifecycle.
     */
    private final RequestManager glide;

    public CircleMultiGameAdapter(RequestManager requestManager) {
        super(DIFF_CALLBACK);
        this.glide = requestManager;
    }

    @Override
    public void convert(BaseVBViewHolder<ItemCircleMultiGameBinding> baseVBViewHolder, MultiGameListData multiGameListData) {
        View view = baseVBViewHolder.getBinding().viewPlayGameLine;
        // The divider under a row is shown on every row except the last, which gets GONE.
        // A row is only rebound when its own data changes, so appending items does not update the
        // divider of the previous last row.
        view.setVisibility(getItemPosition(multiGameListData) != CollectionsKt.getLastIndex(getData()) ? View.VISIBLE : View.GONE);
        // The corner radius is converted from 12 dp to pixels before RoundedCorners gets it. The
        // placeholder stays until the icon loads.
        this.glide.load(multiGameListData.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).transform(new RoundedCorners(ViewExtKt.dpToPxInt(12))).into(baseVBViewHolder.getBinding().ivPlayGameIcon);
        baseVBViewHolder.getBinding().tvPlayGameName.setText(multiGameListData.getDisplayName());
        // The bar gets half the rating. A rating of 7.0 fills 3.5 stars, while the label below
        // still reads 7.0.
        baseVBViewHolder.getBinding().rattingMultiGame.setRating((float) (multiGameListData.getRating() / ((double) 2)));
        TextView textView = baseVBViewHolder.getBinding().tvMultiGameRatting;
        // The label shows one decimal: 7.46 is shown as 7.5.
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(multiGameListData.getRating())}, 1));
        textView.setText(format);
        TextView textView2 = baseVBViewHolder.getBinding().tvMultiGameFileSize;
        CharSequence formatFileSize = FormatUtil.formatFileSize(multiGameListData.getFileSize());
        textView2.setText(formatFileSize);
        TextView textView3 = textView2;
        // z is true when the formatter returns null or an empty text. z ^ true flips it, so the
        // size label is shown only when there is text to show.
        boolean z = true;
        if (!(formatFileSize == null || formatFileSize.length() == 0)) {
            z = false;
        }
        textView3.setVisibility(z ^ true ? View.VISIBLE : View.GONE);
    }

    @Override
    public ItemCircleMultiGameBinding viewBinding(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching to it, because RecyclerView
        // adds the view itself.
        return ItemCircleMultiGameBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
