/*
 * Connects the portrait assistant-panel layout to typed fields. inflate builds the tree from
 * floating_ball_game_assistant_panel_main_portrait, adds it to a parent if asked, and then calls
 * bind. bind treats the ConstraintLayout root as content and finds eight required children by id
 * in order. Three of those children are included layouts, which are wrapped in their own binding
 * classes. The first lookup that returns null ends the labeled block, and a NullPointerException
 * naming that resource is thrown. Otherwise the private constructor stores every reference, and
 * the instance does not change afterwards.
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
 * Every field is final and set once in the private constructor, and bind is the only code that
 * calls it.
 */
public final class FloatingBallGameAssistantPanelMainPortraitBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind also stores this same object in content.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final LayoutGameAssistantUserInfoBinding llParentUserInfo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutExitGameBinding rlParentExit;

    /**
     * Binding object for the included layout whose root has resource id rl_parent_record.
     */
    @NonNull
    public final LayoutRecordScreenFloatMenuBinding rlParentRecord;

    @NonNull
    public final RelativeLayout rlRightLayout;

    @NonNull
    public final RelativeLayout rlTopHead;

    @NonNull
    public final TextView tvBackToGame;

    /**
     * Private, so a binding exists only after bind has found every required view. It stores its
     * arguments without checks.
     */
    private FloatingBallGameAssistantPanelMainPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content, @NonNull FrameLayout flContainer,
            @NonNull LayoutGameAssistantUserInfoBinding llParentUserInfo,
            @NonNull RecyclerView recyclerView, @NonNull LayoutExitGameBinding rlParentExit,
            @NonNull LayoutRecordScreenFloatMenuBinding rlParentRecord,
            @NonNull RelativeLayout rlRightLayout, @NonNull RelativeLayout rlTopHead,
            @NonNull TextView tvBackToGame) {
        this.rootView = rootView;
        this.content = content;
        this.flContainer = flContainer;
        this.llParentUserInfo = llParentUserInfo;
        this.recyclerView = recyclerView;
        this.rlParentExit = rlParentExit;
        this.rlParentRecord = rlParentRecord;
        this.rlRightLayout = rlRightLayout;
        this.rlTopHead = rlTopHead;
        this.tvBackToGame = tvBackToGame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.floating_ball_game_assistant_panel_main_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingBallGameAssistantPanelMainPortraitBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails it still holds the id that was not
        // found.
        int id;
        missingId: {
            // Requires a ConstraintLayout root. Any other root type throws ClassCastException
            // here, before any child is looked up.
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
            // The found view is the root of an included layout, so it is wrapped by its own
            // binding class, and the field stores that binding.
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
            // The exit sub-layout is wrapped the same way. The field holds this binding, not the
            // raw view.
            LayoutExitGameBinding binding_rlParentExit = LayoutExitGameBinding.bind(rlParentExit);

            id = R.id.rl_parent_record;
            View rlParentRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlParentRecord == null) {
                break missingId;
            }
            LayoutRecordScreenFloatMenuBinding binding_rlParentRecord = LayoutRecordScreenFloatMenuBinding.bind(rlParentRecord);

            id = R.id.rlRightLayout;
            RelativeLayout rlRightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlRightLayout == null) {
                break missingId;
            }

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

            // Reached only after all eight child lookups above have succeeded.
            return new FloatingBallGameAssistantPanelMainPortraitBinding((ConstraintLayout) rootView, content,
                    flContainer, binding_llParentUserInfo, recyclerView, binding_rlParentExit,
                    binding_rlParentRecord, rlRightLayout, rlTopHead, tvBackToGame);
        }
        // Only a break reaches this point. If tvBackToGame were absent, for instance, id would
        // still be R.id.tvBackToGame, and getResourceName turns it into the text of the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
