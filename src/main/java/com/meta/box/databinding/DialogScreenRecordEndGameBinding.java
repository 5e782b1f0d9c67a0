/*
 * Resolves the eight required children of the dialog_screen_record_end_game layout under a
 * FrameLayout root, including a nested ConstraintLayout and a RecyclerView. The inflate overloads
 * inflate the layout unattached, add it to the parent only on request and pass the root to bind.
 * bind searches by id in a fixed order and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it cannot find. The RecyclerView is only referenced
 * here and gets no adapter or layout manager, so it shows no items until a caller configures it.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class DialogScreenRecordEndGameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * A container found by id, separate from the FrameLayout root held in rootView.
     */
    @NonNull
    public final ConstraintLayout clParentContent;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivVideoCover;
    @NonNull
    public final TextView myRecord;
    /**
     * Bound as a plain reference; whoever uses the binding must attach an adapter and a layout
     * manager.
     */
    @NonNull
    public final RecyclerView rvShareToVideoPlatform;
    @NonNull
    public final TextView tvShapePrompt;
    @NonNull
    public final TextView tvShareToVideoPlat;
    @NonNull
    public final TextView tvTitle;

    private DialogScreenRecordEndGameBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clParentContent, @NonNull ImageView ivClose, @NonNull ImageView ivVideoCover,
            @NonNull TextView myRecord, @NonNull RecyclerView rvShareToVideoPlatform,
            @NonNull TextView tvShapePrompt, @NonNull TextView tvShareToVideoPlat, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clParentContent = clParentContent;
        this.ivClose = ivClose;
        this.ivVideoCover = ivVideoCover;
        this.myRecord = myRecord;
        this.rvShareToVideoPlatform = rvShareToVideoPlatform;
        this.tvShapePrompt = tvShapePrompt;
        this.tvShareToVideoPlat = tvShareToVideoPlat;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogScreenRecordEndGameBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Each lookup searches beneath the root rather than only its direct children, so views
        // nested inside cl_parent_content are found just like its siblings.
        missingId: {
            id = R.id.cl_parent_content;
            ConstraintLayout clParentContent = ViewBindings.findChildViewById(rootView, id);
            if (clParentContent != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.iv_video_cover;
                    ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
                    if (ivVideoCover != null) {
                        id = R.id.my_record;
                        TextView myRecord = ViewBindings.findChildViewById(rootView, id);
                        if (myRecord != null) {
                            id = R.id.rv_share_to_video_platform;
                            RecyclerView rvShareToVideoPlatform = ViewBindings.findChildViewById(rootView, id);
                            if (rvShareToVideoPlatform != null) {
                                id = R.id.tv_shape_prompt;
                                TextView tvShapePrompt = ViewBindings.findChildViewById(rootView, id);
                                if (tvShapePrompt != null) {
                                    id = R.id.tv_share_to_video_plat;
                                    TextView tvShareToVideoPlat = ViewBindings.findChildViewById(rootView, id);
                                    if (tvShareToVideoPlat != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // The FrameLayout cast happens only after all eight
                                            // lookups succeed; a root of another type throws a
                                            // ClassCastException here instead of the missing-view
                                            // error.
                                            return new DialogScreenRecordEndGameBinding((FrameLayout) rootView,
                                                    clParentContent, ivClose, ivVideoCover, myRecord,
                                                    rvShareToVideoPlatform, tvShapePrompt, tvShareToVideoPlat,
                                                    tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls through to this break, leaving id set to the child that was
            // not found.
            break missingId;
        }
        // For example, if the RecyclerView is absent, id holds R.id.rv_share_to_video_platform and
        // the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogScreenRecordEndGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent skips the layout parameters that the root's layout_ attributes
        // would otherwise produce.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogScreenRecordEndGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root, which is what bind expects.
        View root = inflater.inflate(R.layout.dialog_screen_record_end_game, parent, false);
        if (attachToParent) {
            // This branch requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received.
        return rootView;
    }
}
