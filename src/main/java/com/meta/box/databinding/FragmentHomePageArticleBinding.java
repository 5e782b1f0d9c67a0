/*
 * Binds the two child views of layout fragment_home_page_article to final fields; both inflate
 * methods end in bind, which calls the private constructor only after finding both children.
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

public final class FragmentHomePageArticleBinding implements ViewBinding {
    @NonNull
    public final LoadingView loading;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rvCircleBlock;

    /**
     * Private, so only bind creates instances, and only with views it found.
     */
    private FragmentHomePageArticleBinding(@NonNull RelativeLayout rootView2, @NonNull LoadingView loading2, @NonNull RecyclerView rvCircleBlock2) {
        this.rootView = rootView2;
        this.loading = loading2;
        this.rvCircleBlock = rvCircleBlock2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentHomePageArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePageArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind's RelativeLayout
        // cast; attaching happens by hand, and attachToParent true with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_page_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePageArticleBinding bind(@NonNull View rootView2) {
        // If loading is absent, id still holds its ID and the throw names it; rvCircleBlock is
        // looked up only after loading was found.
        int id = R.id.loading;
        LoadingView loading2 = (LoadingView) ViewBindings.findChildViewById(rootView2, R.id.loading);
        if (loading2 != null) {
            id = R.id.rvCircleBlock;
            RecyclerView rvCircleBlock2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, R.id.rvCircleBlock);
            if (rvCircleBlock2 != null) {
                return new FragmentHomePageArticleBinding((RelativeLayout) rootView2, loading2, rvCircleBlock2);
            }
        }
        // getResourceName gives the package:type/entry name of the first child found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
