/*
 * Binds the dialog_detail_room_list layout to typed fields for its seven required child views:
 * five ImageViews, a RecyclerView and a TextView. inflate creates the tree and delegates to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when every lookup
 * succeeds. A missing child stops bind with a NullPointerException naming that child's resource,
 * so callers never receive a partly filled binding.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogDetailRoomListBinding implements ViewBinding {
    /**
     * Private root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivRoomListBg;
    @NonNull
    public final ImageView ivRoomListClose;
    @NonNull
    public final ImageView ivRoomListLine;
    @NonNull
    public final ImageView ivRoomListRefresh;
    @NonNull
    public final ImageView ivRoomListRefreshBg;
    @NonNull
    public final RecyclerView rvRoomList;
    @NonNull
    public final TextView tvNoData;

    /**
     * Reachable only from bind, which guarantees that every argument is non-null. The constructor
     * copies references and does nothing else.
     */
    private DialogDetailRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRoomListBg, @NonNull ImageView ivRoomListClose, @NonNull ImageView ivRoomListLine, @NonNull ImageView ivRoomListRefresh, @NonNull ImageView ivRoomListRefreshBg, @NonNull RecyclerView rvRoomList, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.ivRoomListBg = ivRoomListBg;
        this.ivRoomListClose = ivRoomListClose;
        this.ivRoomListLine = ivRoomListLine;
        this.ivRoomListRefresh = ivRoomListRefresh;
        this.ivRoomListRefreshBg = ivRoomListRefreshBg;
        this.rvRoomList = rvRoomList;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDetailRoomListBinding bind(@NonNull View rootView) {
        // id2 records the id of the lookup in progress. Example: if the first four image views are
        // found but iv_room_list_refresh_bg is not, id2 equals R.id.iv_room_list_refresh_bg at the
        // throw, and rv_room_list and tv_no_data are never searched.
        int id2 = R.id.iv_room_list_bg;
        ImageView ivRoomListBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_list_bg);
        if (ivRoomListBg != null) {
            id2 = R.id.iv_room_list_close;
            ImageView ivRoomListClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_list_close);
            if (ivRoomListClose != null) {
                id2 = R.id.iv_room_list_line;
                ImageView ivRoomListLine = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_list_line);
                if (ivRoomListLine != null) {
                    id2 = R.id.iv_room_list_refresh;
                    ImageView ivRoomListRefresh = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_list_refresh);
                    if (ivRoomListRefresh != null) {
                        id2 = R.id.iv_room_list_refresh_bg;
                        ImageView ivRoomListRefreshBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_list_refresh_bg);
                        if (ivRoomListRefreshBg != null) {
                            id2 = R.id.rv_room_list;
                            // The cast requires the view with this id to be a RecyclerView.
                            // Otherwise it throws ClassCastException instead of the missing-view
                            // error.
                            RecyclerView rvRoomList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_room_list);
                            if (rvRoomList != null) {
                                id2 = R.id.tv_no_data;
                                TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
                                if (tvNoData != null) {
                                    // The root is cast to ConstraintLayout, so a layout whose root
                                    // has another class fails here.
                                    return new DialogDetailRoomListBinding((ConstraintLayout) rootView, ivRoomListBg, ivRoomListClose, ivRoomListLine, ivRoomListRefresh, ivRoomListRefreshBg, rvRoomList, tvNoData);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id to its package:id/name form so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDetailRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDetailRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root rather than the parent.
        // When attachToParent is true, parent is used by addView and so must be non-null.
        View root = inflater.inflate(R.layout.dialog_detail_room_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
