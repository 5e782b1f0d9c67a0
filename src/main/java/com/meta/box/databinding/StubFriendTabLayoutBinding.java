/*
 * Binds the views of the stub_friend_tab_layout layout, rooted in a LinearLayout, to six typed
 * fields. inflate loads the layout and hands its root to bind, which is also public for roots
 * inflated elsewhere. bind searches for each child by resource ID in field order and builds the
 * binding only if all six exist; otherwise it throws with the resource name of the first ID not
 * found.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class StubFriendTabLayoutBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as a LinearLayout; bind casts the inflated root to that
     * class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * ivAddFriend and ivNotice are both AppCompatImageView and are told apart only by their IDs.
     */
    @NonNull
    public final AppCompatImageView ivAddFriend;

    @NonNull
    public final AppCompatImageView ivNotice;

    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvNoticeCount;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this, so every argument has already been checked against null.
     */
    private StubFriendTabLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAddFriend, @NonNull AppCompatImageView ivNotice,
            @NonNull StatusBarPlaceHolderView placeHolderView, @NonNull TabLayout tabLayout,
            @NonNull TextView tvNoticeCount, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivAddFriend = ivAddFriend;
        this.ivNotice = ivNotice;
        this.placeHolderView = placeHolderView;
        this.tabLayout = tabLayout;
        this.tvNoticeCount = tvNoticeCount;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StubFriendTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StubFriendTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here since attachToRoot is false;
        // with attachToParent true it must be non-null for the addView below.
        View root = inflater.inflate(R.layout.stub_friend_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StubFriendTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivAddFriend;
            AppCompatImageView ivAddFriend = ViewBindings.findChildViewById(rootView, id);
            if (ivAddFriend == null) {
                break missingId;
            }

            id = R.id.ivNotice;
            AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            // Unlike the editor tab build binding, this layout uses the ID tabLayout rather than
            // tab_layout, and viewPager rather than view_pager.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The field tvNoticeCount is matched against the ID tv_notice_count.
            id = R.id.tv_notice_count;
            TextView tvNoticeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeCount == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new StubFriendTabLayoutBinding((LinearLayout) rootView, ivAddFriend, ivNotice,
                    placeHolderView, tabLayout, tvNoticeCount, viewPager);
        }
        // Example: if ivAddFriend and ivNotice exist but placeHolderView does not, id still equals
        // R.id.placeHolderView, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
