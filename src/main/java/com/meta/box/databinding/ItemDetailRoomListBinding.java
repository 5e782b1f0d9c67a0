/*
 * Binds the views of the item_detail_room_list layout, whose root must be a ConstraintLayout, to
 * typed fields. inflate builds the view tree and passes its root to bind. bind looks up five
 * required children by id, one after another, and stops at the first one that is absent by
 * throwing with that id's resource name. The fields are final and set once in the private
 * constructor, so a binding is only obtained through inflate or bind.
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

public final class ItemDetailRoomListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivRoomItemBg;
    @NonNull
    public final RecyclerView rvRoomUser;
    @NonNull
    public final TextView tvRoomJoin;
    @NonNull
    public final TextView tvRoomMember;
    /**
     * Typed as plain View, so bind stores whatever view carries view_bottom without a cast.
     */
    @NonNull
    public final View viewBottom;

    private ItemDetailRoomListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivRoomItemBg, @NonNull RecyclerView rvRoomUser,
                                      @NonNull TextView tvRoomJoin, @NonNull TextView tvRoomMember,
                                      @NonNull View viewBottom) {
        this.rootView = rootView;
        this.ivRoomItemBg = ivRoomItemBg;
        this.rvRoomUser = rvRoomUser;
        this.tvRoomJoin = tvRoomJoin;
        this.tvRoomMember = tvRoomMember;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDetailRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater only derives layout params from parent. The
        // optional attach happens next and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_detail_room_list, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemDetailRoomListBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and id holds the id last tried, so when a lookup returns
        // null the message below reports that one. For example, a missing rv_room_user leaves id
        // at rv_room_user.
        int id = R.id.iv_room_item_bg;
        ImageView ivRoomItemBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_item_bg);
        if (ivRoomItemBg != null) {
            id = R.id.rv_room_user;
            RecyclerView rvRoomUser = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_room_user);
            if (rvRoomUser != null) {
                id = R.id.tv_room_join;
                TextView tvRoomJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_join);
                if (tvRoomJoin != null) {
                    id = R.id.tv_room_member;
                    TextView tvRoomMember = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_room_member);
                    if (tvRoomMember != null) {
                        id = R.id.view_bottom;
                        View viewBottom = ViewBindings.findChildViewById(rootView, R.id.view_bottom);
                        if (viewBottom != null) {
                            // The root is cast without a check, so a root that is not a
                            // ConstraintLayout throws ClassCastException here even when every
                            // child was found.
                            return new ItemDetailRoomListBinding((ConstraintLayout) rootView, ivRoomItemBg, rvRoomUser, tvRoomJoin, tvRoomMember, viewBottom);
                        }
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
