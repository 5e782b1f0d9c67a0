/*
 * Binds the feedback form layout, whose root is a FrameLayout. The form holds a type list, a
 * description field, an image list, a contact field, a submit label, dividers, a loading view and
 * a title bar. The two-argument inflate creates the tree and delegates to bind, and the
 * one-argument form passes a null parent and false. bind looks up seventeen children one after
 * another, and the constructor stores them with the root in final fields. A single absent child
 * makes bind throw, so a caller either gets every view or gets an exception.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.FocusableScrollView;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.TitleBarLayout;

public final class FragmentFeedbackBinding implements ViewBinding {
    /**
     * The outer FrameLayout returned by getRoot. bind casts the passed view to this type.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final EditText etContact;
    @NonNull
    public final EditText etFeedbackDesc;
    /**
     * A ConstraintLayout Group sets visibility on the views it references all at once. Hiding it
     * therefore hides all of them without touching each field.
     */
    @NonNull
    public final Group feedbackDetailGroup;
    /**
     * The image list and the type list are separate RecyclerViews, each needing its own adapter
     * and layout manager from the caller.
     */
    @NonNull
    public final RecyclerView rvFeedbackImgList;
    @NonNull
    public final RecyclerView rvFeedbackTypeList;
    @NonNull
    public final FocusableScrollView svScrollContainer;
    @NonNull
    public final TitleBarLayout tblTitleBar;
    @NonNull
    public final TextView tvContactLabel;
    @NonNull
    public final TextView tvFeedbackQqGroupDesc;
    @NonNull
    public final TextView tvFeedbackSubmit;
    @NonNull
    public final TextView tvFeedbackTypeLabel;
    /**
     * The four divider fields are plain View objects with no behavior of their own. They are held
     * so their visibility or layout can be changed from code.
     */
    @NonNull
    public final View vContactSubmitDivider;
    @NonNull
    public final View vDescContactDivider;
    @NonNull
    public final LoadingView vLoading;
    @NonNull
    public final View vTopDivider;
    @NonNull
    public final View vTypeDescDivider;

    /**
     * The parameters follow the same order as the constructor call in bind. Two RecyclerView, four
     * TextView and four View parameters sit next to each other, so a wrong order would still
     * compile but bind fields to the wrong views.
     */
    private FragmentFeedbackBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull EditText etContact,
            @NonNull EditText etFeedbackDesc, @NonNull Group feedbackDetailGroup,
            @NonNull RecyclerView rvFeedbackImgList, @NonNull RecyclerView rvFeedbackTypeList,
            @NonNull FocusableScrollView svScrollContainer, @NonNull TitleBarLayout tblTitleBar,
            @NonNull TextView tvContactLabel, @NonNull TextView tvFeedbackQqGroupDesc,
            @NonNull TextView tvFeedbackSubmit, @NonNull TextView tvFeedbackTypeLabel,
            @NonNull View vContactSubmitDivider, @NonNull View vDescContactDivider,
            @NonNull LoadingView vLoading, @NonNull View vTopDivider,
            @NonNull View vTypeDescDivider) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.etContact = etContact;
        this.etFeedbackDesc = etFeedbackDesc;
        this.feedbackDetailGroup = feedbackDetailGroup;
        this.rvFeedbackImgList = rvFeedbackImgList;
        this.rvFeedbackTypeList = rvFeedbackTypeList;
        this.svScrollContainer = svScrollContainer;
        this.tblTitleBar = tblTitleBar;
        this.tvContactLabel = tvContactLabel;
        this.tvFeedbackQqGroupDesc = tvFeedbackQqGroupDesc;
        this.tvFeedbackSubmit = tvFeedbackSubmit;
        this.tvFeedbackTypeLabel = tvFeedbackTypeLabel;
        this.vContactSubmitDivider = vContactSubmitDivider;
        this.vDescContactDivider = vDescContactDivider;
        this.vLoading = vLoading;
        this.vTopDivider = vTopDivider;
        this.vTypeDescDivider = vTypeDescDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is unattached and has no layout
     * params from a container.
     */
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching is decided by attachToParent instead, so
        // the parent only provides layout params.
        View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
        // addView is called on parent directly, so true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that has the required IDs among its descendants. The root must also be a
     * FrameLayout, or the final cast throws.
     */
    @NonNull
    public static FragmentFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Seventeen lookups run in declaration order, and each sets id first. The first null
        // result breaks out with id naming that view. For example, if cl_content, et_contact and
        // et_feedback_desc are found but feedback_detail_group is not, the block exits at the
        // fourth check, and no RecyclerView or later view is searched.
        missingId: {
            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.et_contact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.et_feedback_desc;
            EditText etFeedbackDesc = ViewBindings.findChildViewById(rootView, id);
            if (etFeedbackDesc == null) {
                break missingId;
            }

            id = R.id.feedback_detail_group;
            Group feedbackDetailGroup = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDetailGroup == null) {
                break missingId;
            }

            id = R.id.rv_feedback_img_list;
            RecyclerView rvFeedbackImgList = ViewBindings.findChildViewById(rootView, id);
            if (rvFeedbackImgList == null) {
                break missingId;
            }

            id = R.id.rv_feedback_type_list;
            RecyclerView rvFeedbackTypeList = ViewBindings.findChildViewById(rootView, id);
            if (rvFeedbackTypeList == null) {
                break missingId;
            }

            // svScrollContainer's type is taken from the generic return of findChildViewById. A
            // view of another class under this ID would throw ClassCastException on assignment
            // rather than break.
            id = R.id.sv_scroll_container;
            FocusableScrollView svScrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (svScrollContainer == null) {
                break missingId;
            }

            id = R.id.tbl_title_bar;
            TitleBarLayout tblTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tblTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_contact_label;
            TextView tvContactLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvContactLabel == null) {
                break missingId;
            }

            id = R.id.tv_feedback_qq_group_desc;
            TextView tvFeedbackQqGroupDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackQqGroupDesc == null) {
                break missingId;
            }

            id = R.id.tv_feedback_submit;
            TextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackSubmit == null) {
                break missingId;
            }

            id = R.id.tv_feedback_type_label;
            TextView tvFeedbackTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedbackTypeLabel == null) {
                break missingId;
            }

            id = R.id.v_contact_submit_divider;
            View vContactSubmitDivider = ViewBindings.findChildViewById(rootView, id);
            if (vContactSubmitDivider == null) {
                break missingId;
            }

            id = R.id.v_desc_contact_divider;
            View vDescContactDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDescContactDivider == null) {
                break missingId;
            }

            id = R.id.v_loading;
            LoadingView vLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLoading == null) {
                break missingId;
            }

            id = R.id.v_top_divider;
            View vTopDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTopDivider == null) {
                break missingId;
            }

            id = R.id.v_type_desc_divider;
            View vTypeDescDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTypeDescDivider == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null, so every argument here is
            // non-null.
            return new FragmentFeedbackBinding((FrameLayout) rootView, clContent, etContact,
                    etFeedbackDesc, feedbackDetailGroup, rvFeedbackImgList, rvFeedbackTypeList,
                    svScrollContainer, tblTitleBar, tvContactLabel, tvFeedbackQqGroupDesc,
                    tvFeedbackSubmit, tvFeedbackTypeLabel, vContactSubmitDivider,
                    vDescContactDivider, vLoading, vTopDivider, vTypeDescDivider);
        }
        // The numeric ID from the failed step is turned into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
