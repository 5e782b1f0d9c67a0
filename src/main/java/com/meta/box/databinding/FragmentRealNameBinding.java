/*
 * Gives typed, non-null access to the 24 child views of the fragment_real_name layout, whose root
 * is a ConstraintLayout: two AppCompatEditText fields, two AppCompatImageButton views, a
 * LoadingView, several plain Views and a set of AppCompatTextView labels. bind is the only
 * construction path. It resolves every id in a fixed order and either returns a fully populated
 * instance or throws. The inflate overloads create the view tree from the layout resource and then
 * delegate to bind, and getRoot hands back the root that bind was given.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.StatusBarPlaceHolderView;

public final class FragmentRealNameBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, typed as ConstraintLayout, so the bound root must
     * be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * These two field names match their ids exactly, while several later fields map to snake_case
     * ids such as ib_back or tv_title. Renaming a field therefore does not tell you the id to look
     * for in the layout.
     */
    @NonNull
    public final AppCompatEditText etIdentifyNumber;

    @NonNull
    public final AppCompatEditText etIdentifyRealName;

    /**
     * ibBack and ibClose are found through the ids ib_back and ib_close.
     */
    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final AppCompatImageButton ibClose;

    /**
     * Typed as StatusBarPlaceHolderView, so the view with id placeholder must be that class or
     * bind fails on the cast.
     */
    @NonNull
    public final StatusBarPlaceHolderView placeholder;

    @NonNull
    public final RelativeLayout rlParentStart;

    @NonNull
    public final AppCompatTextView tvCarNoTip;

    @NonNull
    public final AppCompatTextView tvEdit;

    @NonNull
    public final AppCompatTextView tvIdentifyHelp;

    @NonNull
    public final AppCompatTextView tvIdentifyNeedKnowledge;

    @NonNull
    public final AppCompatTextView tvIdentifyTitle;

    @NonNull
    public final AppCompatTextView tvRealNameTitle;

    /**
     * Declared as ImageView, not a text view, so TextView methods such as setText are not
     * available on this field.
     */
    @NonNull
    public final ImageView tvScanIdCard;

    @NonNull
    public final AppCompatTextView tvStartIdentifyCertification;

    @NonNull
    public final AppCompatTextView tvTip;

    /**
     * Bound through id tv_title, the only snake_case id among the AppCompatTextView fields.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvYouthsLimitTip;

    /**
     * vIdLine, vNameLine, vNumberLine and vSpace are plain View references. bind does no cast for
     * them, so a view of any type carrying these ids satisfies the lookup.
     */
    @NonNull
    public final View vIdLine;

    /**
     * Comes from id v_loading and must be a LoadingView.
     */
    @NonNull
    public final LoadingView vLoading;

    @NonNull
    public final View vNameLine;

    @NonNull
    public final View vNumberLine;

    @NonNull
    public final View vSpace;

    /**
     * A second ConstraintLayout nested inside the root, found through id vTitleBar.
     */
    @NonNull
    public final ConstraintLayout vTitleBar;

    /**
     * Found through id view_title_divider, the last id in the lookup order, so it is checked only
     * after all the others are present.
     */
    @NonNull
    public final View viewTitleDivider;

    /**
     * Every argument is positional, and many share a type: there are thirteen AppCompatTextView
     * parameters and two AppCompatEditText parameters. Swapping two of the same type still
     * compiles but binds the wrong views, so the order here must match the call in bind.
     */
    private FragmentRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText etIdentifyNumber, @NonNull AppCompatEditText etIdentifyRealName, @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibClose, @NonNull StatusBarPlaceHolderView placeholder, @NonNull RelativeLayout rlParentStart, @NonNull AppCompatTextView tvCarNoTip, @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvIdentifyHelp, @NonNull AppCompatTextView tvIdentifyNeedKnowledge, @NonNull AppCompatTextView tvIdentifyTitle, @NonNull AppCompatTextView tvRealNameTitle, @NonNull ImageView tvScanIdCard, @NonNull AppCompatTextView tvStartIdentifyCertification, @NonNull AppCompatTextView tvTip, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvYouthsLimitTip, @NonNull View vIdLine, @NonNull LoadingView vLoading, @NonNull View vNameLine, @NonNull View vNumberLine, @NonNull View vSpace, @NonNull ConstraintLayout vTitleBar, @NonNull View viewTitleDivider) {
        this.rootView = rootView;
        this.etIdentifyNumber = etIdentifyNumber;
        this.etIdentifyRealName = etIdentifyRealName;
        this.ibBack = ibBack;
        this.ibClose = ibClose;
        this.placeholder = placeholder;
        this.rlParentStart = rlParentStart;
        this.tvCarNoTip = tvCarNoTip;
        this.tvEdit = tvEdit;
        this.tvIdentifyHelp = tvIdentifyHelp;
        this.tvIdentifyNeedKnowledge = tvIdentifyNeedKnowledge;
        this.tvIdentifyTitle = tvIdentifyTitle;
        this.tvRealNameTitle = tvRealNameTitle;
        this.tvScanIdCard = tvScanIdCard;
        this.tvStartIdentifyCertification = tvStartIdentifyCertification;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.tvYouthsLimitTip = tvYouthsLimitTip;
        this.vIdLine = vIdLine;
        this.vLoading = vLoading;
        this.vNameLine = vNameLine;
        this.vNumberLine = vNumberLine;
        this.vSpace = vSpace;
        this.vTitleBar = vTitleBar;
        this.viewTitleDivider = viewTitleDivider;
    }

    @NonNull
    public static FragmentRealNameBinding bind(@NonNull View view) {
        // missingId is overwritten just before each lookup, so the exception always names the
        // first id that returned null. For example, if etIdentifyNumber and etIdentifyRealName are
        // found but ib_back is not, missingId holds ib_back. The remaining twenty-one ids are then
        // never searched.
        int missingId = R.id.etIdentifyNumber;
        AppCompatEditText etIdentifyNumber = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etIdentifyNumber);
        if (etIdentifyNumber != null) {
            missingId = R.id.etIdentifyRealName;
            AppCompatEditText etIdentifyRealName = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etIdentifyRealName);
            if (etIdentifyRealName != null) {
                missingId = R.id.ib_back;
                AppCompatImageButton ibBack = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_back);
                if (ibBack != null) {
                    missingId = R.id.ib_close;
                    AppCompatImageButton ibClose = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
                    if (ibClose != null) {
                        missingId = R.id.placeholder;
                        StatusBarPlaceHolderView placeholder = (StatusBarPlaceHolderView) ViewBindings.findChildViewById(view, R.id.placeholder);
                        if (placeholder != null) {
                            missingId = R.id.rlParentStart;
                            RelativeLayout rlParentStart = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlParentStart);
                            if (rlParentStart != null) {
                                missingId = R.id.tvCarNoTip;
                                AppCompatTextView tvCarNoTip = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvCarNoTip);
                                if (tvCarNoTip != null) {
                                    missingId = R.id.tvEdit;
                                    AppCompatTextView tvEdit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvEdit);
                                    if (tvEdit != null) {
                                        missingId = R.id.tvIdentifyHelp;
                                        AppCompatTextView tvIdentifyHelp = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvIdentifyHelp);
                                        if (tvIdentifyHelp != null) {
                                            missingId = R.id.tvIdentifyNeedKnowledge;
                                            AppCompatTextView tvIdentifyNeedKnowledge = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvIdentifyNeedKnowledge);
                                            if (tvIdentifyNeedKnowledge != null) {
                                                missingId = R.id.tvIdentifyTitle;
                                                AppCompatTextView tvIdentifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvIdentifyTitle);
                                                if (tvIdentifyTitle != null) {
                                                    missingId = R.id.tvRealNameTitle;
                                                    AppCompatTextView tvRealNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvRealNameTitle);
                                                    if (tvRealNameTitle != null) {
                                                        missingId = R.id.tvScanIdCard;
                                                        // Unlike the neighbouring text fields, this lookup
                                                        // is cast to ImageView. A view with this id of an
                                                        // unrelated type would raise ClassCastException here
                                                        // instead of reaching the missing-view exception.
                                                        ImageView tvScanIdCard = (ImageView) ViewBindings.findChildViewById(view, R.id.tvScanIdCard);
                                                        if (tvScanIdCard != null) {
                                                            missingId = R.id.tvStartIdentifyCertification;
                                                            AppCompatTextView tvStartIdentifyCertification = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvStartIdentifyCertification);
                                                            if (tvStartIdentifyCertification != null) {
                                                                missingId = R.id.tvTip;
                                                                AppCompatTextView tvTip = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTip);
                                                                if (tvTip != null) {
                                                                    missingId = R.id.tv_title;
                                                                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                    if (tvTitle != null) {
                                                                        missingId = R.id.tvYouthsLimitTip;
                                                                        AppCompatTextView tvYouthsLimitTip = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvYouthsLimitTip);
                                                                        if (tvYouthsLimitTip != null) {
                                                                            missingId = R.id.vIdLine;
                                                                            // There is no cast here, so any View with the id
                                                                            // vIdLine passes.
                                                                            View vIdLine = ViewBindings.findChildViewById(view, R.id.vIdLine);
                                                                            if (vIdLine != null) {
                                                                                missingId = R.id.v_loading;
                                                                                LoadingView vLoading = (LoadingView) ViewBindings.findChildViewById(view, R.id.v_loading);
                                                                                if (vLoading != null) {
                                                                                    missingId = R.id.vNameLine;
                                                                                    View vNameLine = ViewBindings.findChildViewById(view, R.id.vNameLine);
                                                                                    if (vNameLine != null) {
                                                                                        missingId = R.id.vNumberLine;
                                                                                        View vNumberLine = ViewBindings.findChildViewById(view, R.id.vNumberLine);
                                                                                        if (vNumberLine != null) {
                                                                                            missingId = R.id.vSpace;
                                                                                            View vSpace = ViewBindings.findChildViewById(view, R.id.vSpace);
                                                                                            if (vSpace != null) {
                                                                                                missingId = R.id.vTitleBar;
                                                                                                ConstraintLayout vTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.vTitleBar);
                                                                                                if (vTitleBar != null) {
                                                                                                    missingId = R.id.view_title_divider;
                                                                                                    View viewTitleDivider = ViewBindings.findChildViewById(view, R.id.view_title_divider);
                                                                                                    if (viewTitleDivider != null) {
                                                                                                        // This point is reached only when all 24 lookups
                                                                                                        // succeeded. Casting the root to ConstraintLayout
                                                                                                        // adds the further requirement on the root's type.
                                                                                                        return new FragmentRealNameBinding((ConstraintLayout) view, etIdentifyNumber, etIdentifyRealName, ibBack, ibClose, placeholder, rlParentStart, tvCarNoTip, tvEdit, tvIdentifyHelp, tvIdentifyNeedKnowledge, tvIdentifyTitle, tvRealNameTitle, tvScanIdCard, tvStartIdentifyCertification, tvTip, tvTitle, tvYouthsLimitTip, vIdLine, vLoading, vNameLine, vNumberLine, vSpace, vTitleBar, viewTitleDivider);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the fixed prefix with the full resource name of missingId, as returned
        // by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the returned view is the layout root
        // that bind expects, not the parent. The parent, when present, contributes only layout
        // params.
        View root = inflater.inflate(R.layout.fragment_real_name, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing id throws after the root has already been
        // added to the parent.
        return bind(root);
    }
}
