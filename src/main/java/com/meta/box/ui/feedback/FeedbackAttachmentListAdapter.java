/*
 * Shows feedback attachments as thumbnails plus an add tile. The shared Add sentinel marks the add
 * slot. getItemViewType maps it and every other entry to one of two view types, which viewBinding
 * and convert then dispatch on. Image rows load a thumbnail with Glide from the path chosen by
 * getPath, and delete taps go to the listener set through setDeleteClickListener.
 */
package com.meta.box.ui.feedback;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.feedback.FeedbackAttachment;
import com.meta.box.databinding.ItemFeedbackAttachmentAddBinding;
import com.meta.box.databinding.ItemFeedbackAttachmentBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackAttachmentListAdapter extends BaseAdapter<FeedbackAttachment, ViewBinding> {
    /**
     * Sentinel compared by reference in getItemViewType. Only this exact instance is the add tile;
     * a separately built attachment with equal contents is still an image row.
     */
    static final FeedbackAttachment Add = new FeedbackAttachment(new com.luck.picture.lib.entity.LocalMedia(), null);
    public static final FeedbackAttachmentCompanion Companion = new FeedbackAttachmentCompanion(null);
    /**
     * The view types of getItemViewType, viewBinding and convert.
     */
    public static final int ITEM_TYPE_ADD = 1;
    public static final int ITEM_TYPE_IMG = 2;
    /**
     * Null until set, and delete taps are dropped while it is null.
     */
    private Function1<? super FeedbackAttachment, Unit> deleteClickListener;

    public static final class FeedbackAttachmentCompanion {
        public FeedbackAttachmentCompanion(DefaultConstructorMarker marker) {
        }
    }

    public FeedbackAttachmentListAdapter() {
        super(null, 1, null);
    }

    private final void bindAddItem(BaseVBViewHolder<ItemFeedbackAttachmentAddBinding> baseVBViewHolder) {
    }

    private final void bindImgItem(BaseVBViewHolder<ItemFeedbackAttachmentBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        // The handler reads the holder's position at tap time instead of capturing the bound item,
        // so it reports the right entry after rows move.
        baseVBViewHolder.getBinding().ivDelete.setOnClickListener(view -> onDeleteClicked(this, baseVBViewHolder, view));
        com.luck.picture.lib.entity.LocalMedia localMedia = feedbackAttachment.getLocalMedia();
        String path = getPath(localMedia);
        // The path is parsed into a Uri only when isContent accepts it and the media is neither cut nor compressed.
        // Otherwise Glide receives the plain path string.
        Object source = com.luck.picture.lib.config.PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(path) : path;
        // Loading into ivImg replaces any earlier Glide request on a recycled view.
        Glide.with(getContext()).asDrawable().load(source).into(baseVBViewHolder.getBinding().ivImg);
    }

    public static final void onDeleteClicked(FeedbackAttachmentListAdapter adapter, BaseVBViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Function1 listener = adapter.deleteClickListener;
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder was removed or its position is waiting on an update, so the
        // tap is ignored.
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.invoke(adapter.getItem(position));
        }
    }

    public final Function1<FeedbackAttachment, Unit> getDeleteClickListener() {
        return (Function1<FeedbackAttachment, Unit>) this.deleteClickListener;
    }

    @Override
    public int getItemViewType(int i) {
        // Example: data [img, img, Add] gives types 2, 2, 1.
        return getData().get(i) == Add ? ITEM_TYPE_ADD : ITEM_TYPE_IMG;
    }

    public final void setDeleteClickListener(Function1<? super FeedbackAttachment, Unit> listener) {
        this.deleteClickListener = listener;
    }

    @Override
    public ViewBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == ITEM_TYPE_ADD) {
            ItemFeedbackAttachmentAddBinding addBinding = ItemFeedbackAttachmentAddBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(addBinding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            return addBinding;
        } else if (i == ITEM_TYPE_IMG) {
            ItemFeedbackAttachmentBinding imgBinding = ItemFeedbackAttachmentBinding.inflate(LayoutInflater.from(getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(imgBinding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            return imgBinding;
        } else {
            // Only view types ITEM_TYPE_ADD and ITEM_TYPE_IMG exist.
            throw new IllegalArgumentException("Unknown item view type " + i);
        }
    }

    @Override
    public void convert(BaseVBViewHolder<ViewBinding> baseVBViewHolder, FeedbackAttachment feedbackAttachment) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(feedbackAttachment, "item");
        int itemViewType = baseVBViewHolder.getItemViewType();
        // The raw casts rely on viewBinding having built the matching binding for each type.
        if (itemViewType != ITEM_TYPE_ADD) {
            if (itemViewType == ITEM_TYPE_IMG) {
                bindImgItem((BaseVBViewHolder) baseVBViewHolder, feedbackAttachment);
            }
        } else {
            bindAddItem((BaseVBViewHolder) baseVBViewHolder);
        }
    }

    /**
     * Path choice: the cut path when cut and not compressed, the compressed path whenever compressed, otherwise the path. The second
     * condition reduces to compressed alone.
     */
    private final String getPath(com.luck.picture.lib.entity.LocalMedia picture) {
        if (picture.isCut() && !picture.isCompressed()) {
            return picture.getCutPath();
        }
        boolean flagO = picture.isCompressed();
        if (flagO || (picture.isCut() && flagO)) {
            return picture.getCompressPath();
        }
        return picture.getPath();
    }
}
