/*
 * Binds the MGS friend panel layout, whose root is a RelativeLayout, to typed fields for its list,
 * its default page and its online count. inflate builds the tree from view_mgs_expand_friend and
 * hands the root to bind. bind checks five children in order and throws on the first one that is
 * missing, so a returned binding never holds null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Created only through bind; each field refers to a view inside the inflated tree.
 */
public final class ViewMgsExpandFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llMgsFriendDefaultPage;

    @NonNull
    public final RelativeLayout rlMgsRoomPlayerNum;

    @NonNull
    public final RecyclerView rvMgsFriend;

    @NonNull
    public final TextView tvMgsFriendDefaultPage;

    @NonNull
    public final TextView tvMgsFriendOnlineNum;

    private ViewMgsExpandFriendBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llMgsFriendDefaultPage,
            @NonNull RelativeLayout rlMgsRoomPlayerNum, @NonNull RecyclerView rvMgsFriend,
            @NonNull TextView tvMgsFriendDefaultPage, @NonNull TextView tvMgsFriendOnlineNum) {
        this.rootView = rootView;
        this.llMgsFriendDefaultPage = llMgsFriendDefaultPage;
        this.rlMgsRoomPlayerNum = rlMgsRoomPlayerNum;
        this.rvMgsFriend = rvMgsFriend;
        this.tvMgsFriendDefaultPage = tvMgsFriendDefaultPage;
        this.tvMgsFriendOnlineNum = tvMgsFriendOnlineNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMgsExpandFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMgsExpandFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root's layout attributes resolve
        // for that container; addView below then attaches it when asked.
        View root = inflater.inflate(R.layout.view_mgs_expand_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMgsExpandFriendBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any lookup leaves this block early; id then names the view that was not
        // found.
        missingId: {
            id = R.id.llMgsFriendDefaultPage;
            // findChildViewById searches below the root; the result is cast to LinearLayout, so a
            // view of another type with this id throws ClassCastException.
            LinearLayout llMgsFriendDefaultPage = ViewBindings.findChildViewById(rootView, id);
            if (llMgsFriendDefaultPage == null) {
                break missingId;
            }

            id = R.id.rlMgsRoomPlayerNum;
            RelativeLayout rlMgsRoomPlayerNum = ViewBindings.findChildViewById(rootView, id);
            if (rlMgsRoomPlayerNum == null) {
                break missingId;
            }

            id = R.id.rvMgsFriend;
            RecyclerView rvMgsFriend = ViewBindings.findChildViewById(rootView, id);
            if (rvMgsFriend == null) {
                break missingId;
            }

            id = R.id.tvMgsFriendDefaultPage;
            TextView tvMgsFriendDefaultPage = ViewBindings.findChildViewById(rootView, id);
            if (tvMgsFriendDefaultPage == null) {
                break missingId;
            }

            id = R.id.tvMgsFriendOnlineNum;
            TextView tvMgsFriendOnlineNum = ViewBindings.findChildViewById(rootView, id);
            if (tvMgsFriendOnlineNum == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout and throws ClassCastException if the
            // layout's top element is of another type.
            return new ViewMgsExpandFriendBinding((RelativeLayout) rootView,
                    llMgsFriendDefaultPage, rlMgsRoomPlayerNum, rvMgsFriend, tvMgsFriendDefaultPage,
                    tvMgsFriendOnlineNum);
        }
        // getResourceName gives the missing id as a package:type/entry name; only that first
        // missing view appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
