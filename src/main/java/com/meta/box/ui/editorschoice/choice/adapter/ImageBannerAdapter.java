/*
 * Adapts a card's games to a banner widget, with one page per game that shows only its poster
 * image. Each holder inflates the shared image-item layout and forces the image to fill the page.
 * On bind, the holder records its position and loads the image through Glide.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.databinding.AdapterChoiceCardImageItemBinding;
import com.meta.box.party.R;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

import app.ui.handlers.ViewExtKt;

import timber.log.Timber;

public final class ImageBannerAdapter extends BannerAdapter<ChoiceGameInfo, ImageBannerAdapter.ViewHolder> {

    private final List<ChoiceGameInfo> data;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        private final AdapterChoiceCardImageItemBinding binding;
        /**
         * The last position passed to bind, read and written through getCurPosition and
         * setCurPosition.
         */
        private int curPosition;

        public ViewHolder(AdapterChoiceCardImageItemBinding adapterChoiceCardImageItemBinding) {
            super(adapterChoiceCardImageItemBinding.getRoot());
            this.binding = adapterChoiceCardImageItemBinding;
        }

        public final void bind(ChoiceGameInfo info, int position) {
            this.curPosition = position;
            // Glide.with(itemView) ties the request to the view. A new load into the same
            // ImageView replaces the earlier request when the holder is rebound.
            Glide.with(this.itemView).load(info.getImageUrl()).placeholder(R.drawable.placeholder_corner_10).transform(new CenterCrop(), new RoundedCorners(ViewExtKt.dpToPxInt(10))).into(this.binding.ivPosterImg);
        }

        public final int getCurPosition() {
            return this.curPosition;
        }

        public final void setCurPosition(int curPosition) {
            this.curPosition = curPosition;
        }
    }

    public ImageBannerAdapter(List<ChoiceGameInfo> list) {
        super(list);
        // Keeps the same list reference that is passed to BannerAdapter.
        this.data = list;
    }

    @Override
    public void onBindView(ViewHolder viewHolder, ChoiceGameInfo choiceGameInfo, int position, int size) {
        // Logs each bind at debug level, with its position and the banner's item count.
        Timber.Forest.d("banner -bind position--%d, size=%d", new Object[]{position, size});
        viewHolder.bind(choiceGameInfo, position);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        AdapterChoiceCardImageItemBinding inflate = AdapterChoiceCardImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The image fills the page in both directions. Plain LayoutParams
        // also drops any margins set in the layout.
        inflate.ivPosterImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP on the view crops each image to fill the page; the Glide load also applies
        // its own CenterCrop.
        inflate.ivPosterImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(inflate);
    }
}
