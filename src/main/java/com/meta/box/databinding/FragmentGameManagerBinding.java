/*
 * Holds typed references to the game manager layout, a ConstraintLayout containing a title bar
 * with back and close buttons and a title, a status-bar placeholder, a TabLayout and a ViewPager2.
 * The inflate overloads inflate the layout and hand the root to bind, which finds eight children
 * by id in a fixed order. It returns a binding only if all eight exist and throws otherwise, so
 * every public field of a returned binding is non-null.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

/**
 * Fields are final and assigned only in the private constructor, so one binding never mixes views
 * from different trees.
 */
public final class FragmentGameManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final AppCompatImageButton ibClose;
    @NonNull
    public final StatusBarPlaceHolderView placeholder;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ConstraintLayout vTitleBar;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Typed as plain View, so only View methods are available on the divider without a cast.
     */
    @NonNull
    public final View viewTitleDivider;

    /**
     * Private; instances are created only through bind after all lookups succeed.
     */
    private FragmentGameManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton ibBack,
            @NonNull AppCompatImageButton ibClose, @NonNull StatusBarPlaceHolderView placeholder,
            @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvTitle, @NonNull ConstraintLayout vTitleBar,
            @NonNull ViewPager2 viewPager, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ibClose = ibClose;
        this.placeholder = placeholder;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.vTitleBar = vTitleBar;
        this.viewPager = viewPager;
        this.viewTitleDivider = viewTitleDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup runs only if the previous one found a view. rootView must be the
     * ConstraintLayout root of this layout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static FragmentGameManagerBinding bind(@NonNull View rootView) {
        // Keeps the last attempted id so the exception can name the first missing child.
        int id;
        id = R.id.ib_back;
        AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
        if (ibBack != null) {
            id = R.id.ib_close;
            AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose != null) {
                id = R.id.placeholder;
                StatusBarPlaceHolderView placeholder = ViewBindings.findChildViewById(rootView, id);
                if (placeholder != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.vTitleBar;
                            ConstraintLayout vTitleBar = ViewBindings.findChildViewById(rootView, id);
                            if (vTitleBar != null) {
                                id = R.id.view_pager;
                                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    id = R.id.view_title_divider;
                                    View viewTitleDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (viewTitleDivider != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new FragmentGameManagerBinding((ConstraintLayout) rootView, ibBack, ibClose, placeholder, tabLayout, tvTitle, vTitleBar, viewPager, viewTitleDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tab_layout is absent, ib_back, ib_close and placeholder are found, id
        // stays R.id.tab_layout, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attaching, parent must be non-null.
     */
    @NonNull
    public static FragmentGameManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root that bind
        // needs, while parent still supplies its layout params; attaching happens explicitly on
        // the next lines.
        View root = inflater.inflate(R.layout.fragment_game_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
