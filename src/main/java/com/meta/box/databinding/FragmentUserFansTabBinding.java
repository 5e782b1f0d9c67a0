/*
 * Binds a tabbed list page: inflate loads R.layout.fragment_user_fans_tab and bind resolves a
 * TabLayout, a TitleBarLayout and a ViewPager2 under a LinearLayout root. The lookups run in the
 * order tab, title, pager, and the first id that is not found ends the search with a
 * NullPointerException naming that id. Only a complete set of views produces an instance. getRoot
 * returns the LinearLayout that holds them all.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.party.R;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentUserFansTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TabLayout tabUserFans;
    @NonNull
    public final TitleBarLayout title;
    @NonNull
    public final ViewPager2 vpUserFans;

    private FragmentUserFansTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabUserFans, @NonNull TitleBarLayout title, @NonNull ViewPager2 vpUserFans) {
        this.rootView = rootView;
        this.tabUserFans = tabUserFans;
        this.title = title;
        this.vpUserFans = vpUserFans;
    }

    @NonNull
    public static FragmentUserFansTabBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. If tab_user_fans is missing, the exception names it
        // and neither title nor vp_userFans is searched.
        int id = R.id.tab_user_fans;
        TabLayout tabUserFans = (TabLayout)ViewBindings.findChildViewById(view, id);
        if(tabUserFans != null) {
            // The view found under the title id is cast to TitleBarLayout, so a different view type
            // with that id throws ClassCastException.
            id = R.id.title;
            TitleBarLayout title = (TitleBarLayout)ViewBindings.findChildViewById(view, id);
            if(title != null) {
                id = R.id.vp_userFans;
                ViewPager2 vpUserFans = (ViewPager2)ViewBindings.findChildViewById(view, id);
                if(vpUserFans != null) {
                    // The root is cast to LinearLayout, so a layout whose top view has another
                    // type fails here with ClassCastException.
                    return new FragmentUserFansTabBinding(((LinearLayout)view), tabUserFans, title, vpUserFans);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentUserFansTabBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentUserFansTabBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserFansTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so that the parent only supplies layout params. When
        // attachToParent is true, addView attaches the view afterward and needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_user_fans_tab, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentUserFansTabBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
