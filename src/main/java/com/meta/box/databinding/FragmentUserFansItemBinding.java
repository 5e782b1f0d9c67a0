/*
 * Binds a list page: inflate loads R.layout.fragment_user_fans_item and bind looks up a
 * LoadingView and a RecyclerView under a RelativeLayout root. The LoadingView is searched first,
 * and the RecyclerView is searched only if the first lookup succeeds. A binding is returned only
 * when both are present; otherwise the missing id is reported by name.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

public final class FragmentUserFansItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LoadingView loading;
    @NonNull
    public final RecyclerView rvUserFans;

    private FragmentUserFansItemBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loading, @NonNull RecyclerView rvUserFans) {
        this.rootView = rootView;
        this.loading = loading;
        this.rvUserFans = rvUserFans;
    }

    @NonNull
    public static FragmentUserFansItemBinding bind(@NonNull View view) {
        // If loading is missing, id still holds R.id.loading, so the exception names it and
        // rv_user_fans is never searched. If loading is found and rv_user_fans is missing, the
        // exception names rv_user_fans.
        int id = R.id.loading;
        LoadingView loading = (LoadingView)ViewBindings.findChildViewById(view, id);
        if(loading != null) {
            id = R.id.rv_user_fans;
            RecyclerView rvUserFans = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if(rvUserFans != null) {
                // The cast requires the inflated root to be a RelativeLayout; another root type
                // throws ClassCastException even though both children were found.
                return new FragmentUserFansItemBinding(((RelativeLayout)view), loading, rvUserFans);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentUserFansItemBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentUserFansItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserFansItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_user_fans_item, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentUserFansItemBinding.bind(view);
    }

    @Override  // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
