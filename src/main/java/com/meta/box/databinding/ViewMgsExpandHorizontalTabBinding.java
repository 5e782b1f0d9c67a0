/*
 * Binds the two-tab strip for the MGS panel, a friend tab and a room tab, each with a text label
 * and an indicator view. Unlike the other bindings, inflate adds the layout's children straight
 * into a caller-supplied parent and binds that parent, so the binding's root is the container the
 * caller passed in. bind then finds six children in order and throws on the first one that is
 * missing.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

import java.util.Objects;

public final class ViewMgsExpandHorizontalTabBinding implements ViewBinding {
    /**
     * Typed only as View because the root is whatever container the children were placed into.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RelativeLayout mgsExpandTabFriend;

    @NonNull
    public final View mgsExpandTabFriendIndicator;

    @NonNull
    public final RelativeLayout mgsExpandTabRoom;

    @NonNull
    public final View mgsExpandTabRoomIndicator;

    @NonNull
    public final TextView tvMgsExpandTabFriend;

    @NonNull
    public final TextView tvMgsExpandTabRoom;

    private ViewMgsExpandHorizontalTabBinding(@NonNull View rootView,
            @NonNull RelativeLayout mgsExpandTabFriend, @NonNull View mgsExpandTabFriendIndicator,
            @NonNull RelativeLayout mgsExpandTabRoom, @NonNull View mgsExpandTabRoomIndicator,
            @NonNull TextView tvMgsExpandTabFriend, @NonNull TextView tvMgsExpandTabRoom) {
        this.rootView = rootView;
        this.mgsExpandTabFriend = mgsExpandTabFriend;
        this.mgsExpandTabFriendIndicator = mgsExpandTabFriendIndicator;
        this.mgsExpandTabRoom = mgsExpandTabRoom;
        this.mgsExpandTabRoomIndicator = mgsExpandTabRoomIndicator;
        this.tvMgsExpandTabFriend = tvMgsExpandTabFriend;
        this.tvMgsExpandTabRoom = tvMgsExpandTabRoom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; it needs a parent because the inflated children go straight into
     * it.
     */
    @NonNull
    public static ViewMgsExpandHorizontalTabBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent" instead of failing
        // deeper in inflation.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, because the parent is
        // non-null.
        inflater.inflate(R.layout.view_mgs_expand_horizontal_tab, parent);
        // The parent is bound, not the view inflate returns, since the tab views now live under
        // parent.
        return bind(parent);
    }

    /**
     * rootView must be a view that already contains these six ids as descendants, such as the
     * parent filled by inflate.
     */
    @NonNull
    public static ViewMgsExpandHorizontalTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Leaving this block early means a lookup returned null, and id holds that lookup's value.
        missingId: {
            id = R.id.mgsExpandTabFriend;
            // findChildViewById searches below rootView and returns null when no view has the id.
            RelativeLayout mgsExpandTabFriend = ViewBindings.findChildViewById(rootView, id);
            if (mgsExpandTabFriend == null) {
                break missingId;
            }

            id = R.id.mgsExpandTabFriendIndicator;
            View mgsExpandTabFriendIndicator = ViewBindings.findChildViewById(rootView, id);
            if (mgsExpandTabFriendIndicator == null) {
                break missingId;
            }

            id = R.id.mgsExpandTabRoom;
            RelativeLayout mgsExpandTabRoom = ViewBindings.findChildViewById(rootView, id);
            if (mgsExpandTabRoom == null) {
                break missingId;
            }

            id = R.id.mgsExpandTabRoomIndicator;
            View mgsExpandTabRoomIndicator = ViewBindings.findChildViewById(rootView, id);
            if (mgsExpandTabRoomIndicator == null) {
                break missingId;
            }

            id = R.id.tvMgsExpandTabFriend;
            TextView tvMgsExpandTabFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvMgsExpandTabFriend == null) {
                break missingId;
            }

            id = R.id.tvMgsExpandTabRoom;
            TextView tvMgsExpandTabRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvMgsExpandTabRoom == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type works as the root here.
            return new ViewMgsExpandHorizontalTabBinding(rootView, mgsExpandTabFriend,
                    mgsExpandTabFriendIndicator, mgsExpandTabRoom, mgsExpandTabRoomIndicator,
                    tvMgsExpandTabFriend, tvMgsExpandTabRoom);
        }
        // Only the first missing id is named, for example mgsExpandTabRoom if both friend views
        // were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
