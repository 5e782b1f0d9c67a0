/*
 * Binds the views of layout fragment_game_welfare_download to typed final fields so callers reach
 * them without repeated ID lookups. Both inflate methods end in bind, and callers can also pass
 * bind a root they inflated themselves. bind looks up seven child views in a fixed order and calls
 * the private constructor only when all seven were found. A missing child stops binding with a
 * NullPointerException that names the first absent ID, so any returned instance holds every view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.meta.box.party.R;
import com.meta.box.ui.view.DownloadProgressButton;

public final class FragmentGameWelfareDownloadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clParentInfo;
    @NonNull
    public final DownloadProgressButton dpnGameDetailStartGame;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final ShapeableImageView ivLogo;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;

    private FragmentGameWelfareDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl_parent_info, @NonNull DownloadProgressButton dpn_game_detail_start_game, @NonNull AppCompatImageView ivClose2, @NonNull ShapeableImageView ivLogo2, @NonNull TextView tvDesc2, @NonNull TextView tvName2, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.clParentInfo = cl_parent_info;
        this.dpnGameDetailStartGame = dpn_game_detail_start_game;
        this.ivClose = ivClose2;
        this.ivLogo = ivLogo2;
        this.tvDesc = tvDesc2;
        this.tvName = tvName2;
        this.tvTitle = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameWelfareDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_* attributes are not applied until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameWelfareDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflater returns the layout's own root
        // rather than the parent, which bind needs for its cast; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_game_welfare_download, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so attachToParent true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameWelfareDownloadBinding bind(@NonNull View rootView2) {
        // id always holds the ID about to be looked up, so the throw below names the view that was
        // missing; e.g. if clParentInfo, the button and ivClose are found but ivLogo is not, id is
        // R.id.ivLogo when control falls out of the nested ifs.
        int id = R.id.cl_parent_info;
        ConstraintLayout cl_parent_info = (ConstraintLayout) ViewBindings.findChildViewById(rootView2, R.id.cl_parent_info);
        if (cl_parent_info != null) {
            id = R.id.dpn_game_detail_start_game;
            DownloadProgressButton dpn_game_detail_start_game = (DownloadProgressButton) ViewBindings.findChildViewById(rootView2, R.id.dpn_game_detail_start_game);
            if (dpn_game_detail_start_game != null) {
                id = R.id.ivClose;
                AppCompatImageView ivClose2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.ivClose);
                if (ivClose2 != null) {
                    id = R.id.ivLogo;
                    ShapeableImageView ivLogo2 = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.ivLogo);
                    if (ivLogo2 != null) {
                        id = R.id.tv_desc;
                        TextView tvDesc2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_desc);
                        if (tvDesc2 != null) {
                            id = R.id.tv_name;
                            TextView tvName2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_name);
                            if (tvName2 != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvTitle);
                                if (tvTitle2 != null) {
                                    // Casting the root throws ClassCastException if the layout's
                                    // root is not a ConstraintLayout.
                                    return new FragmentGameWelfareDownloadBinding((ConstraintLayout) rootView2, cl_parent_info, dpn_game_detail_start_game, ivClose2, ivLogo2, tvDesc2, tvName2, tvTitle2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the int ID into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
