/*
 * Turns GameCoverInfo entries into image or video cover rows for the standard detail page, each
 * row showing its horizontal or vertical variant by isHor and clipped to its outline. An optional
 * GameDetailCoverVideoPlayerController picks which layout backs the video row and receives
 * postOnMainThread whenever a holder is attached. getActiveVideoPlayerView reads the holder laid
 * out at position 0 and returns its orientation-matched wrapper, cover image and controller view
 * as a PlayerContainer.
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
import com.meta.box.data.model.video.PlayerContainer;
import com.meta.box.databinding.AdapterGameDetailCoverBinding;
import com.meta.box.databinding.AdapterGameDetailVideoCoverBinding;
import com.meta.box.ui.base.MultipleBidingAdapter;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.InOutVideoController;

public final class GameDetailCoverAdapter extends MultipleBidingAdapter<GameCoverInfo, ViewBinding> {

    public static final GameCoverCompanion Companion = new GameCoverCompanion(null);

    /**
     * Same values and meaning as in the card adapter: getDefItemViewType returns TYPE_VIDEO for
     * BraroRiaInfoRec items, and onCreateDefViewHolder treats every value other than TYPE_IMAGE as
     * video.
     */
    public static final int TYPE_VIDEO = 1;

    public static final int TYPE_IMAGE = 2;

    /**
     * Null when built with the no-argument constructor; then the default video layout is used and
     * attaching holders notifies no one.
     */
    private final GameDetailCoverVideoPlayerController videoPlayerController;

    public static final class GameCoverCompanion {
        public GameCoverCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Image holder; only the view for the cover's orientation stays visible and receives the Glide
     * load.
     */
    public final class GameCoverImageHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailCoverBinding> {

        public GameCoverImageHolder(AdapterGameDetailCoverBinding binding) {
            super(binding);
        }

        @Override
        public void onBind(AdapterGameDetailCoverBinding binding, GameCoverInfo item) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            boolean hor = item.isHor();
            binding.ivGameDetailCoverHor.setVisibility(hor ? View.VISIBLE : View.GONE);
            binding.ivGameDetailCoverVer.setVisibility(hor ? View.GONE : View.VISIBLE);
            // Clipping is re-enabled on every bind, so the root is clipped to its outline whatever
            // state the view was in before.
            binding.getRoot().setClipToOutline(true);
            ((RequestBuilder) Glide.with(this.itemView).load(item.getUrl())
                    .placeholder(com.meta.box.party.R.drawable.placeholder_corner_8))
                    .into(hor ? binding.ivGameDetailCoverHor : binding.ivGameDetailCoverVer);
        }
    }

    /**
     * Video holder binds only the cover image; the player views are collected later by
     * getActiveVideoPlayerView.
     */
    public final class GameCoverVideoHolder extends MultipleBidingAdapter.MultiBidingViewHolder<GameCoverInfo, AdapterGameDetailVideoCoverBinding> {

        public GameCoverVideoHolder(AdapterGameDetailVideoCoverBinding binding) {
            super(binding);
        }

        @Override
        public void onBind(AdapterGameDetailVideoCoverBinding binding, GameCoverInfo item) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(item, "item");
            boolean hor = item.isHor();
            // The whole horizontal or vertical wrapper is toggled; getActiveVideoPlayerView later
            // returns the wrapper of the same orientation to the player.
            binding.flWrapperHorizontal.setVisibility(hor ? View.VISIBLE : View.GONE);
            binding.flWrapperVertical.setVisibility(hor ? View.GONE : View.VISIBLE);
            binding.getRoot().setClipToOutline(true);
            ((RequestBuilder) Glide.with(this.itemView).load(item.getUrl())
                    .placeholder(com.meta.box.party.R.drawable.placeholder_corner_8))
                    .into(hor ? binding.ivGameDetailCoverHorizontal : binding.ivGameDetailCoverVertical);
        }
    }

    /**
     * Delegates with mask 1, so the controller is null.
     */
    public GameDetailCoverAdapter() {
        this(null, 1, null);
    }

    /**
     * Same null rules as in the card adapter: an empty list, a non-video type at position 0, an
     * item 0 that is not a BraroRiaInfoRec, or no GameCoverVideoHolder laid out at position 0.
     */
    public final PlayerContainer getActiveVideoPlayerView() {
        if (getItemCount() <= 0 || getItemViewType(0) != TYPE_VIDEO) {
            return null;
        }
        Object item = getItem(0);
        BraroRiaInfoRec braroRiaInfoRec = item instanceof BraroRiaInfoRec ? (BraroRiaInfoRec) item : null;
        if (braroRiaInfoRec == null) {
            return null;
        }
        // A null or non-GameCoverVideoHolder result, such as before the first layout pass, ends
        // the lookup with null.
        RecyclerView.ViewHolder viewHolderFindViewHolderForAdapterPosition = getRecyclerView().findViewHolderForAdapterPosition(0);
        GameCoverVideoHolder gameCoverVideoHolder = viewHolderFindViewHolderForAdapterPosition instanceof GameCoverVideoHolder ? (GameCoverVideoHolder) viewHolderFindViewHolderForAdapterPosition : null;
        if (gameCoverVideoHolder == null) {
            return null;
        }
        // For a horizontal item the player gets flWrapperHorizontal and
        // ivGameDetailCoverHorizontal, otherwise the vertical pair; gameControllerView is the same
        // view in both cases.
        if (braroRiaInfoRec.isHor()) {
            FrameLayout frameLayout = gameCoverVideoHolder.getViewBinding().flWrapperHorizontal;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "holder.binding.flWrapperHorizontal");
            ImageView imageView = gameCoverVideoHolder.getViewBinding().ivGameDetailCoverHorizontal;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivGameDetailCoverHorizontal");
            GameDetailCoverVideoPlayerControllerView gameDetailCoverVideoPlayerControllerView = gameCoverVideoHolder.getViewBinding().gameControllerView;
            Intrinsics.checkNotNullExpressionValue(gameDetailCoverVideoPlayerControllerView, "holder.binding.gameControllerView");
            return new PlayerContainer(braroRiaInfoRec, frameLayout, imageView, gameDetailCoverVideoPlayerControllerView);
        }
        FrameLayout frameLayout2 = gameCoverVideoHolder.getViewBinding().flWrapperVertical;
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "holder.binding.flWrapperVertical");
        ImageView imageView2 = gameCoverVideoHolder.getViewBinding().ivGameDetailCoverVertical;
        Intrinsics.checkNotNullExpressionValue(imageView2, "holder.binding.ivGameDetailCoverVertical");
        GameDetailCoverVideoPlayerControllerView gameDetailCoverVideoPlayerControllerView2 = gameCoverVideoHolder.getViewBinding().gameControllerView;
        Intrinsics.checkNotNullExpressionValue(gameDetailCoverVideoPlayerControllerView2, "holder.binding.gameControllerView");
        return new PlayerContainer(braroRiaInfoRec, frameLayout2, imageView2, gameDetailCoverVideoPlayerControllerView2);
    }

    @Override
    public int getDefItemViewType(int position) {
        return ((GameCoverInfo) getItem(position)) instanceof BraroRiaInfoRec ? TYPE_VIDEO : TYPE_IMAGE;
    }

    @Override
    public MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only TYPE_IMAGE gets the image holder; any other view type falls through to a video
        // holder.
        if (viewType == TYPE_IMAGE) {
            AdapterGameDetailCoverBinding coverBinding = AdapterGameDetailCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(coverBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new GameCoverImageHolder(coverBinding);
        }
        // The in-out page's strip takes the in-out controller view, whose tap follows that page's toggles.
        AdapterGameDetailVideoCoverBinding videoCoverBinding = videoPlayerController instanceof InOutVideoController
                ? AdapterGameDetailVideoCoverBinding.bind(LayoutInflater.from(parent.getContext()).inflate(com.meta.box.party.R.layout.adapter_in_out_game_detail_video_cover, parent, false))
                : AdapterGameDetailVideoCoverBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Both branches produce the same binding class, so the in-out layout must contain every
        // view that AdapterGameDetailVideoCoverBinding.bind looks up, or bind throws.
        Intrinsics.checkNotNullExpressionValue(videoCoverBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GameCoverVideoHolder(videoCoverBinding);
    }

    /**
     * Runs for every attached holder, image or video: the base adapter first, then the holder's
     * own hook, then postOnMainThread on the controller when one is set.
     */
    @Override
    public void onViewAttachedToWindow(MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttachedToWindow(holder);
        holder.onAttachedToWindow();
        GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController = this.videoPlayerController;
        if (gameDetailCoverVideoPlayerController != null) {
            gameDetailCoverVideoPlayerController.postOnMainThread();
        }
    }

    /**
     * Detaching notifies only the base adapter and the holder; the controller is not told.
     */
    @Override
    public void onViewDetachedFromWindow(MultiBidingViewHolder<GameCoverInfo, ? extends ViewBinding> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    /**
     * The controller may be null; it is kept for the adapter's lifetime and decides the video
     * layout and the attach callback.
     */
    public GameDetailCoverAdapter(GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController) {
        super(null, 1, null);
        this.videoPlayerController = gameDetailCoverVideoPlayerController;
    }

    // bit 0 of mask set: the controller argument was left out and defaults to null
    public GameDetailCoverAdapter(GameDetailCoverVideoPlayerController gameDetailCoverVideoPlayerController, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? null : gameDetailCoverVideoPlayerController);
    }
}
