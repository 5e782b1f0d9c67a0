/*
 * Gives typed access to the eleven required views of the fragment_chat_setting layout under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which looks up each id in
 * a fixed order and throws on the first that is absent. Otherwise bind returns an instance holding
 * every view in fields that never change. Five fields share the SettingLineView type and are told
 * apart only by the id each was found under, so ids swapped in the layout would swap these fields
 * without any error.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.SettingLineView;
import com.meta.box.ui.view.TitleBarLayout;

/**
 * Only bind and the inflate methods create instances, because the constructor is private.
 */
public final class FragmentChatSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group is a helper that lists other views by id; visibility set on it is
     * applied to those views, and here it is looked up like an ordinary child.
     */
    @NonNull
    public final Group groupContent;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final LoadingView lv;
    @NonNull
    public final SettingLineView slClearMessage;
    @NonNull
    public final SettingLineView slDeleteFriend;
    @NonNull
    public final SettingLineView slMessageTop;
    @NonNull
    public final SettingLineView slNoDisturb;
    @NonNull
    public final SettingLineView slRemarks;
    @NonNull
    public final TitleBarLayout titleBar;
    @NonNull
    public final AppCompatTextView tvFriendName;
    @NonNull
    public final View viewAvatarBg;
    
    /**
     * Takes the references unchecked; bind calls it only after confirming each one is non-null.
     */
    private FragmentChatSettingBinding(@NonNull final ConstraintLayout rootView, @NonNull final Group groupContent, @NonNull final ShapeableImageView ivAvatar, @NonNull final LoadingView lv, @NonNull final SettingLineView slClearMessage, @NonNull final SettingLineView slDeleteFriend, @NonNull final SettingLineView slMessageTop, @NonNull final SettingLineView slNoDisturb, @NonNull final SettingLineView slRemarks, @NonNull final TitleBarLayout titleBar, @NonNull final AppCompatTextView tvFriendName, @NonNull final View viewAvatarBg) {
        this.rootView = rootView;
        this.groupContent = groupContent;
        this.ivAvatar = ivAvatar;
        this.lv = lv;
        this.slClearMessage = slClearMessage;
        this.slDeleteFriend = slDeleteFriend;
        this.slMessageTop = slMessageTop;
        this.slNoDisturb = slNoDisturb;
        this.slRemarks = slRemarks;
        this.titleBar = titleBar;
        this.tvFriendName = tvFriendName;
        this.viewAvatarBg = viewAvatarBg;
    }
    
    @NonNull
    public static FragmentChatSettingBinding bind(@NonNull final View view) {
        // id is set before each search so that, after a failed lookup, it still names the view
        // that was missing.
        int id = R.id.groupContent;
        // groupContent is searched first, so a layout without it fails before any other view is
        // looked up.
        final Group groupContent = ViewBindings.findChildViewById(view, id);
        if (groupContent != null) {
            id = R.id.ivAvatar;
            final ShapeableImageView ivAvatar = ViewBindings.findChildViewById(view, id);
            if (ivAvatar != null) {
                id = R.id.lv;
                final LoadingView lv = ViewBindings.findChildViewById(view, id);
                if (lv != null) {
                    id = R.id.slClearMessage;
                    final SettingLineView slClearMessage = ViewBindings.findChildViewById(view, id);
                    if (slClearMessage != null) {
                        id = R.id.slDeleteFriend;
                        final SettingLineView slDeleteFriend = ViewBindings.findChildViewById(view, id);
                        if (slDeleteFriend != null) {
                            id = R.id.slMessageTop;
                            final SettingLineView slMessageTop = ViewBindings.findChildViewById(view, id);
                            if (slMessageTop != null) {
                                id = R.id.slNoDisturb;
                                final SettingLineView slNoDisturb = ViewBindings.findChildViewById(view, id);
                                if (slNoDisturb != null) {
                                    id = R.id.slRemarks;
                                    final SettingLineView slRemarks = ViewBindings.findChildViewById(view, id);
                                    if (slRemarks != null) {
                                        id = R.id.titleBar;
                                        final TitleBarLayout titleBar = ViewBindings.findChildViewById(view, id);
                                        if (titleBar != null) {
                                            id = R.id.tvFriendName;
                                            final AppCompatTextView tvFriendName = ViewBindings.findChildViewById(view, id);
                                            if (tvFriendName != null) {
                                                id = R.id.viewAvatarBg;
                                                final View viewAvatarBg = ViewBindings.findChildViewById(view, id);
                                                if (viewAvatarBg != null) {
                                                    // Reached only with all eleven views found; the cast
                                                    // needs the bound view to be a ConstraintLayout.
                                                    return new FragmentChatSettingBinding((ConstraintLayout)view, groupContent, ivAvatar, lv, slClearMessage, slDeleteFriend, slMessageTop, slNoDisturb, slRemarks, titleBar, tvFriendName, viewAvatarBg);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view present except slRemarks, id is R.id.slRemarks when the
        // chain falls through. The message names it, and titleBar, tvFriendName and viewAvatarBg
        // are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentChatSettingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent: the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentChatSettingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // viewGroup only supplies layout params to the inflater; attaching, if any, is done by the
        // addView step below.
        final View inflate = layoutInflater.inflate(R.layout.fragment_chat_setting, viewGroup, false);
        // A true b needs a non-null viewGroup, since addView is called on it before bind runs.
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, typed as ConstraintLayout.
        return this.rootView;
    }
}
