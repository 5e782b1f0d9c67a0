/*
 * Binds the fragment_editor_notice layout, rooted at a RelativeLayout, to four typed views. The
 * inflate overloads create the tree and pass its root to bind. bind looks up each id once and
 * either builds the binding with all four set or throws an exception naming the first missing id.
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
import com.meta.box.ui.view.StatusBarPlaceHolderView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentEditorNoticeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LoadingView loadingNotice;

    @NonNull
    public final StatusBarPlaceHolderView placeHolderView;

    @NonNull
    public final RecyclerView rvNotice;

    @NonNull
    public final TitleBarLayout titleNotice;

    private FragmentEditorNoticeBinding(@NonNull RelativeLayout rootView,
            @NonNull LoadingView loadingNotice, @NonNull StatusBarPlaceHolderView placeHolderView,
            @NonNull RecyclerView rvNotice, @NonNull TitleBarLayout titleNotice) {
        this.rootView = rootView;
        this.loadingNotice = loadingNotice;
        this.placeHolderView = placeHolderView;
        this.rvNotice = rvNotice;
        this.titleNotice = titleNotice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditorNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added afterwards only if requested, so bind always
        // receives the layout root. If attachToParent is true and parent is null, the call throws
        // at addView.
        View root = inflater.inflate(R.layout.fragment_editor_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditorNoticeBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order, and a null breaks to the shared throw with id still naming
        // the view that failed. For example, a layout without rvNotice stops there, and
        // titleNotice is never searched.
        missingId: {
            id = R.id.loadingNotice;
            LoadingView loadingNotice = ViewBindings.findChildViewById(rootView, id);
            if (loadingNotice == null) {
                break missingId;
            }

            id = R.id.placeHolderView;
            StatusBarPlaceHolderView placeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (placeHolderView == null) {
                break missingId;
            }

            id = R.id.rvNotice;
            RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
            if (rvNotice == null) {
                break missingId;
            }

            id = R.id.titleNotice;
            TitleBarLayout titleNotice = ViewBindings.findChildViewById(rootView, id);
            if (titleNotice == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout, and other root types throw
            // ClassCastException.
            return new FragmentEditorNoticeBinding((RelativeLayout) rootView, loadingNotice, placeHolderView, rvNotice, titleNotice);
        }
        // getResourceName gives the package:id/name form of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
