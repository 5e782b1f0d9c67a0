/*
 * Connects the landscape assistant-panel layout to typed fields. inflate builds the tree from
 * floating_ball_game_assistant_panel_main_landscape, adds it to a parent if asked, and passes the
 * root to bind. bind casts the root to ConstraintLayout and finds each required child by id in a
 * fixed order. It wraps the three included sub-layouts in their own binding objects and hands
 * everything to the private constructor. If any lookup returns null, control leaves the labeled
 * block and a NullPointerException naming that id is thrown, so a returned binding never holds a
 * null field.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

/**
 * Holds one final reference per required view. All fields are assigned once in the private
 * constructor, so instances come only from bind.
 */
public final class FloatingBallGameAssistantPanelMainLandscapeBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. bind passes the same object as content, so
     * both fields refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Stores a binding for an included layout rather than a raw view. Its root is the child found
     * under id llParentUserInfo.
     */
    @NonNull
    public final LayoutGameAssistantUserInfoBinding llParentUserInfo;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Included-layout binding, built in bind from the child with resource id rl_parent_exit.
     */
    @NonNull
    public final LayoutExitGameBinding rlParentExit;

    @NonNull
    public final RelativeLayout rlParentMain;

    @NonNull
    public final RelativeLayout rlParentMiddle;

    /**
     * Included-layout binding, built in bind from the child with resource id rl_parent_record.
     */
    @NonNull
    public final LayoutRecordScreenFloatMenuBinding rlParentRecord;

    @NonNull
    public final RelativeLayout rlTopHead;

    @NonNull
    public final TextView tvBackToGame;

    /**
     * Private, so only bind can create an instance, and only after every lookup has succeeded.
     * Arguments are stored exactly as given.
     */
    private FloatingBallGameAssistantPanelMainLandscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull FrameLayout flContainer,
            @NonNull LayoutGameAssistantUserInfoBinding llParentUserInfo,
            @NonNull RecyclerView recyclerView, @NonNull LayoutExitGameBinding rlParentExit,
            @NonNull RelativeLayout rlParentMain, @NonNull RelativeLayout rlParentMiddle,
            @NonNull LayoutRecordScreenFloatMenuBinding rlParentRecord,
            @NonNull RelativeLayout rlTopHead, @NonNull TextView tvBackToGame) {
        this.rootView = rootView;
        this.content = content;
        this.flContainer = flContainer;
        this.llParentUserInfo = llParentUserInfo;
        this.recyclerView = recyclerView;
        this.rlParentExit = rlParentExit;
        this.rlParentMain = rlParentMain;
        this.rlParentMiddle = rlParentMiddle;
        this.rlParentRecord = rlParentRecord;
        this.rlTopHead = rlTopHead;
        this.tvBackToGame = tvBackToGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot is false, and attaching is done by addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_panel_main_landscape, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainLandscapeBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a failed lookup it still names
        // the missing view for the error below.
        int id;
        missingId: {
            // The root itself serves as content, so bind requires a ConstraintLayout root. Any
            // other root type fails here with ClassCastException before any child is looked up.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.flContainer;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.llParentUserInfo;
            View llParentUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llParentUserInfo == null) {
                break missingId;
            }
            // The included layout's root view is passed to its own binding class, and the field
            // stores that binding object.
            LayoutGameAssistantUserInfoBinding binding_llParentUserInfo = LayoutGameAssistantUserInfoBinding.bind(llParentUserInfo);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_parent_exit;
            View rlParentExit = ViewBindings.findChildViewById(rootView, id);
            if (rlParentExit == null) {
                break missingId;
            }
            LayoutExitGameBinding binding_rlParentExit = LayoutExitGameBinding.bind(rlParentExit);

            id = R.id.rlParentMain;
            RelativeLayout rlParentMain = ViewBindings.findChildViewById(rootView, id);
            if (rlParentMain == null) {
                break missingId;
            }

            id = R.id.rlParentMiddle;
            RelativeLayout rlParentMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rlParentMiddle == null) {
                break missingId;
            }

            id = R.id.rl_parent_record;
            View rlParentRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlParentRecord == null) {
                break missingId;
            }
            LayoutRecordScreenFloatMenuBinding binding_rlParentRecord = LayoutRecordScreenFloatMenuBinding.bind(rlParentRecord);

            id = R.id.rlTopHead;
            RelativeLayout rlTopHead = ViewBindings.findChildViewById(rootView, id);
            if (rlTopHead == null) {
                break missingId;
            }

            id = R.id.tvBackToGame;
            TextView tvBackToGame = ViewBindings.findChildViewById(rootView, id);
            if (tvBackToGame == null) {
                break missingId;
            }

            // Reached only when all nine lookups above found a view.
            return new FloatingBallGameAssistantPanelMainLandscapeBinding((ConstraintLayout) rootView, content,
                    flContainer, binding_llParentUserInfo, recyclerView, binding_rlParentExit, rlParentMain,
                    rlParentMiddle, binding_rlParentRecord, rlTopHead, tvBackToGame);
        }
        // Reached only through a break. For example, if rlTopHead is absent, id was last set to
        // R.id.rlTopHead, so the message carries that resource name and the views already found
        // are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
