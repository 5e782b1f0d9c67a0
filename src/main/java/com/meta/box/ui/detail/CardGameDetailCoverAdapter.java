/*
 * Turns GameCoverInfo entries into image or video cover rows for a card-style detail page and
 * hands the first video row's views to a player. Each holder reads isHor to show either the
 * horizontal or the vertical cover view, loads the item's URL into that view with Glide, and loads
 * the same URL a second time through a BlurTransformation into ivCoverBackground.
 * getActiveVideoPlayerView only succeeds after the list has been laid out, since it looks up the
 * holder the RecyclerView currently has at position 0.
 */
package com.meta.box.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.game.GameCoverInfo;
import com.meta.box.data.model.game.BraroRiaInfoRec;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterCardGameDetailCoverImgBinding;
import com.meta.box.databinding.AdapterCardGameDetailCoverVideoBinding;
import com.meta.box.ui.base.MultipleBidingAdapter;
import com.meta.box.ui.detail.card.CardGameDetailCoverVideoPlayerControllerView;

import app.ui.handlers.CommonUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util2.BlurTransformation;

/**
 * Cover list for the card-style detail page. Every BraroRiaInfoRec gets a video holder, and any
 * other GameCoverInfo gets an image holder. Both holders show the display name of the game passed
 * to the constructor.
 */
public final class CardGameDetailCoverAdapter extends MultipleBidingAdapter<GameCoverInfo, ViewBinding> {
    /**
     * Returned by getDefItemViewType; onCreateDefViewHolder builds an image holder only for
     * TYPE_IMAGE and a video holder for every other value.
     */
    public static final int TYPE_VIDEO = 1;
    /**
     * Fixed at construction and read on every bind for the name header.
     */
    private final MetaAppInfoEntity gameInfo;
    public static final Companion Companion = new Companion(null);
    public static final int TYPE_IMAGE = 2;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Shows a still cover; unlike the video holder it sets visibility with setVisibility directly.
     */
    public final class CardCoverImageHolder extends MultiBidingViewHolder<GameCoverInfo, AdapterCardGameDetailCoverImgBinding> {
        /**
         * One blur instance per holder, reused for each background load of that holder.
         */
        public final BlurTransformation backgroundTransform = new BlurTransformation(0, 1);

        public CardCoverImageHolder(AdapterCardGameDetailCoverImgBinding binding) {
            super(binding);
        }

        public void onBind(AdapterCardGameDetailCoverImgBinding binding, GameCoverInfo gameCoverInfo) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(gameCoverInfo, "item");
            // Exactly one of the two cover views is visible. The name
            // header shows only for horizontal covers.
            boolean hor = gameCoverInfo.isHor();
            ImageView ivCardGameDetailCoverImgHorizontal = binding.ivCardGameDetailCoverImgHorizontal;
            Intrinsics.checkNotNullExpressionValue(ivCardGameDetailCoverImgHorizontal, "binding.ivCardGameDetailCoverImgHorizontal");
            ivCardGameDetailCoverImgHorizontal.setVisibility(hor ? View.VISIBLE : View.GONE);
            ImageView ivCardGameDetailCoverImgVertical = binding.ivCardGameDetailCoverImgVertical;
            Intrinsics.checkNotNullExpressionValue(ivCardGameDetailCoverImgVertical, "binding.ivCardGameDetailCoverImgVertical");
            // hor ^ true is !hor: for a vertical cover (hor false) this view becomes VISIBLE while
            // the horizontal view and the name header become GONE.
            ivCardGameDetailCoverImgVertical.setVisibility(hor ^ true ? View.VISIBLE : View.GONE);
            View tvGameNameHead = binding.tvGameNameHead;
            Intrinsics.checkNotNullExpressionValue(tvGameNameHead, "binding.tvGameNameHead");
            tvGameNameHead.setVisibility(hor ? View.VISIBLE : View.GONE);
            // The name is set even when the header is hidden. The same URL is then loaded twice:
            // into the visible cover with a placeholder, and through the blur into
            // ivCoverBackground.
            binding.tvGameNameHead.setText(CardGameDetailCoverAdapter.this.gameInfo.getDisplayName());
            ((RequestBuilder) Glide.with(this.itemView).load(gameCoverInfo.getUrl())
                    .placeholder(com.meta.box.party.R.drawable.placeholder_corner_8))
                    .into(hor ? binding.ivCardGameDetailCoverImgHorizontal : binding.ivCardGameDetailCoverImgVertical);
            ((RequestBuilder) Glide.with(this.itemView).load(gameCoverInfo.getUrl()).transform(this.backgroundTransform))
                    .into(binding.ivCoverBackground);
        }
    }

    /**
     * Binds only the cover image, header and blurred background; the wrapper and controller views
     * are handed out later by getActiveVideoPlayerView.
     */
    public final class CardCoverVideoHolder extends MultiBidingViewHolder<GameCoverInfo, AdapterCardGameDetailCoverVideoBinding> {
        public final BlurTransformation backgroundTransform = new BlurTransformation(0, 1);

        public CardCoverVideoHolder(AdapterCardGameDetailCoverVideoBinding binding) {
            super(binding);
        }

        public void onBind(AdapterCardGameDetailCoverVideoBinding binding, GameCoverInfo gameCoverInfo) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(gameCoverInfo, "item");
            boolean hor = gameCoverInfo.isHor();
            // Chosen once by orientation and used as the Glide target below;
            // getActiveVideoPlayerView picks the same view from the item's isHor.
            ImageView coverImage = hor ? binding.ivCardGameDetailCoverVideoCoverHorizontal : binding.ivCardGameDetailCoverVideoCoverVertical;
            Intrinsics.checkNotNullExpressionValue(coverImage, "if (isHorizontal) {\n    \u2026verVertical\n            }");
            View tvGameNameHead = binding.tvGameNameHead;
            Intrinsics.checkNotNullExpressionValue(tvGameNameHead, "binding.tvGameNameHead");
            tvGameNameHead.setVisibility(hor ? View.VISIBLE : View.GONE);
            binding.tvGameNameHead.setText(CardGameDetailCoverAdapter.this.gameInfo.getDisplayName());
            ImageView ivCardGameDetailCoverVideoCoverHorizontal = binding.ivCardGameDetailCoverVideoCoverHorizontal;
            Intrinsics.checkNotNullExpressionValue(ivCardGameDetailCoverVideoCoverHorizontal, "binding.ivCardGameDetailCoverVideoCoverHorizontal");
            // The horizontal cover receives hor and the vertical one hor ^ true, that is !hor.
            CommonUtils.setVisible(ivCardGameDetailCoverVideoCoverHorizontal, hor, false, 2);
            ImageView ivCardGameDetailCoverVideoCoverVertical = binding.ivCardGameDetailCoverVideoCoverVertical;
            Intrinsics.checkNotNullExpressionValue(ivCardGameDetailCoverVideoCoverVertical, "binding.ivCardGameDetailCoverVideoCoverVertical");
            CommonUtils.setVisible(ivCardGameDetailCoverVideoCoverVertical, hor ^ true, false, 2);
            ((RequestBuilder) Glide.with(this.itemView).load(gameCoverInfo.getUrl())
                    .placeholder(com.meta.box.party.R.drawable.placeholder_corner_8)).into(coverImage);
            ((RequestBuilder) Glide.with(this.itemView).load(gameCoverInfo.getUrl()).transform(this.backgroundTransform))
                    .into(binding.ivCoverBackground);
        }
    }

    public CardGameDetailCoverAdapter(MetaAppInfoEntity metaAppInfoEntity) {
        super(null, 1, null);
        // gameInfo must be non-null; it is checked only after the base constructor has run.
        Intrinsics.checkNotNullParameter(metaAppInfoEntity, "gameInfo");
        this.gameInfo = metaAppInfoEntity;
    }

    /**
     * Returns null unless the list is non-empty, position 0 has type TYPE_VIDEO, item 0 is a
     * BraroRiaInfoRec and a CardCoverVideoHolder is currently laid out at position 0. Only the
     * first position is looked at, so a video at position 1 yields null.
     */
    public final PlayerContainer getActiveVideoPlayerView() {
        if (getItemCount() <= 0 || getItemViewType(0) != TYPE_VIDEO) {
            return null;
        }
        Object item = getItem(0);
        if (!(item instanceof BraroRiaInfoRec)) {
            item = null;
        }
        BraroRiaInfoRec braroRiaInfoRec = (BraroRiaInfoRec) item;
        if (braroRiaInfoRec == null) {
            return null;
        }
        // findViewHolderForAdapterPosition gives null when position 0 has no laid-out holder, for
        // example before the first layout pass or once it has scrolled off and been recycled.
        RecyclerView.ViewHolder viewHolderFindViewHolderForAdapterPosition = getRecyclerView().findViewHolderForAdapterPosition(0);
        if (!(viewHolderFindViewHolderForAdapterPosition instanceof CardCoverVideoHolder)) {
            viewHolderFindViewHolderForAdapterPosition = null;
        }
        CardCoverVideoHolder cardCoverVideoHolder = (CardCoverVideoHolder) viewHolderFindViewHolderForAdapterPosition;
        if (cardCoverVideoHolder == null) {
            return null;
        }
        // The cover matches the view onBind made the Glide target, so the player's cover and
        // wrapper belong to the same bound item.
        ImageView imageView = braroRiaInfoRec.isHor() ? cardCoverVideoHolder.getViewBinding().ivCardGameDetailCoverVideoCoverHorizontal : cardCoverVideoHolder.getViewBinding().ivCardGameDetailCoverVideoCoverVertical;
        Intrinsics.checkNotNullExpressionValue(imageView, "if (item.isHor()) holder\u2026ilCoverVideoCoverVertical");
        FrameLayout frameLayout = cardCoverVideoHolder.getViewBinding().flCardGameDetailCoverVideoWrapper;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "holder.binding.flCardGameDetailCoverVideoWrapper");
        CardGameDetailCoverVideoPlayerControllerView cardGameDetailCoverVideoPlayerControllerView = cardCoverVideoHolder.getViewBinding().gameControllerView;
        Intrinsics.checkNotNullExpressionValue(cardGameDetailCoverVideoPlayerControllerView, "holder.binding.gameControllerView");
        // Bundles the item with its wrapper frame, orientation-matched cover image and controller
        // view for the caller's player.
        return new PlayerContainer(braroRiaInfoRec, frameLayout, imageView, cardGameDetailCoverVideoPlayerControllerView);
    }

    @Override
    public int getDefItemViewType(int position) {
        // Any BraroRiaInfoRec, whatever its orientation, is shown as a video; everything else as
        // an image.
        return ((GameCoverInfo) getItem(position)) instanceof BraroRiaInfoRec ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> onCreateDefViewHolder(ViewGroup viewGroup, int itemViewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Layouts are inflated with attachToParent false because the RecyclerView adds holder
        // views itself.
        if (itemViewType == TYPE_IMAGE) {
            AdapterCardGameDetailCoverImgBinding imgBinding = AdapterCardGameDetailCoverImgBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(imgBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new CardCoverImageHolder(imgBinding);
        }
        AdapterCardGameDetailCoverVideoBinding videoBinding = AdapterCardGameDetailCoverVideoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(videoBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CardCoverVideoHolder(videoBinding);
    }
}
