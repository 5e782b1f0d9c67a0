/*
 * Binds the friend list layout, whose root is a WrapNestedScrollableHost holding a
 * SwipeRefreshLayout and a RecyclerView. inflate creates the tree and calls bind. bind finds both
 * children in order, casts the root and builds the instance, or throws naming the first child it
 * could not find.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.WrapNestedScrollableHost;

public final class FragmentFriendListBinding implements ViewBinding {
    /**
     * Typed as WrapNestedScrollableHost because bind casts the root to this class. A root of any
     * other type makes bind throw ClassCastException.
     */
    @NonNull
    private final WrapNestedScrollableHost rootView;
    @NonNull
    public final RecyclerView rvFriendList;
    @NonNull
    public final SwipeRefreshLayout slRefreshLayout;

    private FragmentFriendListBinding(@NonNull WrapNestedScrollableHost rootView,
            @NonNull RecyclerView rvFriendList, @NonNull SwipeRefreshLayout slRefreshLayout) {
        this.rootView = rootView;
        this.rvFriendList = rvFriendList;
        this.slRefreshLayout = slRefreshLayout;
    }

    @Override
    @NonNull
    public WrapNestedScrollableHost getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFriendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only sets layout params. If attachToParent is true,
        // parent must be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_friend_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFriendListBinding bind(@NonNull View rootView) {
        int id;
        // The list is looked up before the refresh layout. If both are missing, id holds
        // rv_friend_list at the break, and that ID is the one reported.
        missingId: {
            id = R.id.rv_friend_list;
            RecyclerView rvFriendList = ViewBindings.findChildViewById(rootView, id);
            if (rvFriendList == null) {
                break missingId;
            }

            id = R.id.sl_refresh_layout;
            SwipeRefreshLayout slRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (slRefreshLayout == null) {
                break missingId;
            }

            // Both children were found, so each field is non-null.
            return new FragmentFriendListBinding((WrapNestedScrollableHost) rootView, rvFriendList,
                    slRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
