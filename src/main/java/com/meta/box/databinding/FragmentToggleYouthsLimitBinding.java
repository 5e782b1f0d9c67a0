/*
 * Binds the youth-limit toggle screen: inflate loads R.layout.fragment_toggle_youths_limit and
 * bind resolves eight children under a RelativeLayout root. These are a bottom LinearLayout
 * container, a change-password TextView, two ImageViews, three TextViews and a RelativeLayout used
 * as the toolbar. bind searches them one by one and gives up at the first id it cannot find, so a
 * returned binding has every field set. Callers reach the views through the public final fields
 * and place the tree with getRoot.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentToggleYouthsLimitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvToggleYouthsLimit;
    @NonNull
    public final RelativeLayout vToolbar;

    private FragmentToggleYouthsLimitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomContainer, @NonNull TextView changePassword, @NonNull ImageView icon, @NonNull ImageView imgBack, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvToggleYouthsLimit, @NonNull RelativeLayout vToolbar) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.changePassword = changePassword;
        this.icon = icon;
        this.imgBack = imgBack;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToggleYouthsLimit = tvToggleYouthsLimit;
        this.vToolbar = vToolbar;
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding bind(@NonNull View view) {
        // The eight lookups run in this order, and each one runs only if the previous one
        // succeeded. If bottom_container, changePassword and icon are found but img_back is
        // missing, id is left as img_back, the exception names it, and the last four ids are not
        // searched.
        int id = R.id.bottom_container;
        LinearLayout bottomContainer = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if(bottomContainer != null) {
            id = R.id.changePassword;
            TextView changePassword = (TextView)ViewBindings.findChildViewById(view, id);
            if(changePassword != null) {
                id = R.id.icon;
                ImageView icon = (ImageView)ViewBindings.findChildViewById(view, id);
                if(icon != null) {
                    id = R.id.img_back;
                    ImageView imgBack = (ImageView)ViewBindings.findChildViewById(view, id);
                    if(imgBack != null) {
                        id = R.id.tvSubTitle;
                        TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(view, id);
                        if(tvSubTitle != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(view, id);
                            if(tvTitle != null) {
                                id = R.id.tv_toggle_youths_limit;
                                TextView tvToggleYouthsLimit = (TextView)ViewBindings.findChildViewById(view, id);
                                if(tvToggleYouthsLimit != null) {
                                    id = R.id.v_toolbar;
                                    // v_toolbar is cast to RelativeLayout, so a view of another
                                    // type under that id throws ClassCastException rather than
                                    // returning null.
                                    RelativeLayout vToolbar = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                    if(vToolbar != null) {
                                        // The root cast needs the top of the inflated layout to be
                                        // a RelativeLayout; otherwise it fails here after all the
                                        // children were found.
                                        return new FragmentToggleYouthsLimitBinding(((RelativeLayout)view), bottomContainer, changePassword, icon, imgBack, tvSubTitle, tvTitle, tvToggleYouthsLimit, vToolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line runs only on a failed lookup. getResourceName turns the stored int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentToggleYouthsLimitBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToggleYouthsLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params can be built for it; attach is always
        // false here. The view is added through addView when attachToParent is true, which then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_toggle_youths_limit, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentToggleYouthsLimitBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
