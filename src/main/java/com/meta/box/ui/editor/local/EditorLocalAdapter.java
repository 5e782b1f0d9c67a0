/*
 * Binds EditorTemplate items into rows of a diffing list adapter that also takes the load-more
 * module. When convert binds a row, it first sends a ugcMyBuildItemShow analytics event describing
 * the item. It then loads the icon through the injected Glide RequestManager, sets the name, and
 * shows or hides the status label. DIFF_ITEM_CALLBACK lets the base adapter match old and new rows
 * by id and redraw a row only when its items are not equal.
 */
package com.meta.box.ui.editor.local;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import app.analytics.Pandora;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.editor.EditorTemplate;
import com.meta.box.databinding.AdapterEidtorLocalBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.event.EventDescriptor;
import app.event.EventBuilder;

import app.analytics2.EventNames;

import app.ui.handlers.CommonUtils;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditorLocalAdapter extends BaseDifferAdapter<EditorTemplate, AdapterEidtorLocalBinding> implements LoadMoreModule {
    private final RequestManager glide;
    public static final Companion Companion = new Companion(null);
    /**
     * Two items are the same row when their ids are equal, and Intrinsics.areEqual also counts two
     * null ids as equal. Their contents match only when the whole items are equal.
     */
    private static final DiffUtil.ItemCallback<EditorTemplate> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<EditorTemplate>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(EditorTemplate oldItem, EditorTemplate newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(EditorTemplate oldItem, EditorTemplate newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public EditorLocalAdapter(RequestManager glide) {
        super(DIFF_ITEM_CALLBACK);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterEidtorLocalBinding> holder, EditorTemplate item) {
        String str;
        EventDescriptor event = EventNames.ugcMyBuildItemShow;
        Pair<String, ? extends Object>[] pairArr = new Pair[4];
        String gid = item.getGid();
        if (gid == null) {
            gid = "";
        }
        pairArr[0] = new Pair<>("gameid", gid);
        String fileId = item.getFileId();
        if (fileId == null) {
            fileId = "";
        }
        pairArr[1] = new Pair<>("fileid", fileId);
        // A missing audit status is reported as the string "1". Missing gid, file id and id are
        // sent as empty strings, so every event carries all four keys.
        Object auditStatus = item.getAuditStatus();
        if (auditStatus == null) {
            auditStatus = "1";
        }
        pairArr[2] = new Pair<>("status", auditStatus);
        String id2 = item.getId();
        if (id2 == null) {
            id2 = "";
        }
        pairArr[3] = new Pair<>("ugcid", id2);
        EventBuilder builder = Pandora.INSTANCE.newEvent(event);
        // Each pair becomes one event property before the single send.
        if (pairArr.length != 0) {
            for (Pair<String, ? extends Object> pair : pairArr) {
                builder.put(pair.getFirst(), pair.getSecond());
            }
        }
        builder.send();
        // The icon is center-cropped into iv.
        RequestBuilder request = (RequestBuilder) this.glide.load(item.getIcon()).centerCrop();
        request.into(holder.getBinding().iv);
        holder.getBinding().tvGameName.setText(item.getName());
        CharSequence auditStatusDesc = item.getAuditStatusDesc();
        // A null or empty description counts as no status, so str stays null and the label is
        // hidden below.
        if (auditStatusDesc == null || auditStatusDesc.length() <= 0) {
            str = null;
        } else {
            str = item.getAuditStatusDesc();
        }
        // With a description, the label takes its text, background and start icon from the item
        // before its visibility is set.
        if (str != null) {
            holder.getBinding().tvStatus.setText(item.getAuditStatusDesc());
            holder.getBinding().tvStatus.setBackgroundResource(item.getStatusBg());
            holder.getBinding().tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getStatusIcon(), 0, 0, 0);
            TextView tvStatus = holder.getBinding().tvStatus;
            CommonUtils.setVisibleAnimatedDefault(tvStatus, false, false, 3);
            // Returning here skips the hide below.
            return;
        }
        TextView tvStatus2 = holder.getBinding().tvStatus;
        // Hides the label so that a recycled row does not keep an earlier item's status.
        CommonUtils.hide(tvStatus2);
    }

    @Override
    public AdapterEidtorLocalBinding viewBinding(ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves it to RecyclerView to add the row to the parent.
        return AdapterEidtorLocalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
