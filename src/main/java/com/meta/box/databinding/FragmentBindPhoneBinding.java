/*
 * Gives typed, non-null access to the views of the fragment_bind_phone layout. inflate turns the
 * layout into a view tree and hands its root to bind. bind looks up thirteen descendants by id and
 * stores them, with the root, in a new instance whose fields never change. bind can also be called
 * on a tree inflated elsewhere, provided its root is a ConstraintLayout holding all thirteen ids.
 * A missing id makes bind throw rather than return a partial object, so every public field of an
 * existing instance refers to a view.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.meta.box.ui.view.PinEntryEditText;

/**
 * Instances come only from bind or the two inflate methods, since the constructor is private; each
 * public field is final and set once from the lookups in bind.
 */
public final class FragmentBindPhoneBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout to
     * match the cast applied to the root in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final PinEntryEditText inputCode;
    @NonNull
    public final PhoneEditText inputPhone;
    @NonNull
    public final AppCompatImageView ivGetCodeClear;
    @NonNull
    public final AppCompatTextView tvBindDesc;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final AppCompatTextView tvGetCodeDesc;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ConstraintLayout vBindPhone;
    @NonNull
    public final ConstraintLayout vGetCode;
    @NonNull
    public final View vGetCodeLine;
    @NonNull
    public final LoadingView vLoading;
    @NonNull
    public final Toolbar vToolbar;
    
    /**
     * Stores the references as given without checking them; the non-null guarantee comes from
     * bind, which calls this only after every lookup has succeeded.
     */
    private FragmentBindPhoneBinding(@NonNull final ConstraintLayout rootView, @NonNull final PinEntryEditText inputCode, @NonNull final PhoneEditText inputPhone, @NonNull final AppCompatImageView ivGetCodeClear, @NonNull final AppCompatTextView tvBindDesc, @NonNull final TextView tvGetCode, @NonNull final AppCompatTextView tvGetCodeDesc, @NonNull final TextView tvResend, @NonNull final AppCompatTextView tvTitle, @NonNull final ConstraintLayout vBindPhone, @NonNull final ConstraintLayout vGetCode, @NonNull final View vGetCodeLine, @NonNull final LoadingView vLoading, @NonNull final Toolbar vToolbar) {
        this.rootView = rootView;
        this.inputCode = inputCode;
        this.inputPhone = inputPhone;
        this.ivGetCodeClear = ivGetCodeClear;
        this.tvBindDesc = tvBindDesc;
        this.tvGetCode = tvGetCode;
        this.tvGetCodeDesc = tvGetCodeDesc;
        this.tvResend = tvResend;
        this.tvTitle = tvTitle;
        this.vBindPhone = vBindPhone;
        this.vGetCode = vGetCode;
        this.vGetCodeLine = vGetCodeLine;
        this.vLoading = vLoading;
        this.vToolbar = vToolbar;
    }
    
    @NonNull
    public static FragmentBindPhoneBinding bind(@NonNull final View view) {
        // id is reassigned before each lookup so that, when one fails, it still holds the id being
        // searched and the exception at the end can name that view.
        int id = R.id.input_code;
        // ViewBindings.findChildViewById returns null when no view below the given one carries the
        // id. The result is assigned to the declared field type, so a view of another class under
        // this id throws ClassCastException instead of reaching the null check.
        final PinEntryEditText inputCode = ViewBindings.findChildViewById(view, id);
        // Each successful check nests the next lookup, so the lookups run in this fixed order and
        // stop at the first missing view.
        if (inputCode != null) {
            id = R.id.input_phone;
            final PhoneEditText inputPhone = ViewBindings.findChildViewById(view, id);
            if (inputPhone != null) {
                id = R.id.iv_get_code_clear;
                final AppCompatImageView ivGetCodeClear = ViewBindings.findChildViewById(view, id);
                if (ivGetCodeClear != null) {
                    id = R.id.tv_bind_desc;
                    final AppCompatTextView tvBindDesc = ViewBindings.findChildViewById(view, id);
                    if (tvBindDesc != null) {
                        id = R.id.tv_get_code;
                        final TextView tvGetCode = ViewBindings.findChildViewById(view, id);
                        if (tvGetCode != null) {
                            id = R.id.tv_get_code_desc;
                            final AppCompatTextView tvGetCodeDesc = ViewBindings.findChildViewById(view, id);
                            if (tvGetCodeDesc != null) {
                                id = R.id.tvResend;
                                final TextView tvResend = ViewBindings.findChildViewById(view, id);
                                if (tvResend != null) {
                                    id = R.id.tv_title;
                                    final AppCompatTextView tvTitle = ViewBindings.findChildViewById(view, id);
                                    if (tvTitle != null) {
                                        id = R.id.v_bind_phone;
                                        final ConstraintLayout vBindPhone = ViewBindings.findChildViewById(view, id);
                                        if (vBindPhone != null) {
                                            id = R.id.v_get_code;
                                            final ConstraintLayout vGetCode = ViewBindings.findChildViewById(view, id);
                                            if (vGetCode != null) {
                                                id = R.id.v_get_code_line;
                                                final View vGetCodeLine = ViewBindings.findChildViewById(view, id);
                                                if (vGetCodeLine != null) {
                                                    id = R.id.v_loading;
                                                    final LoadingView vLoading = ViewBindings.findChildViewById(view, id);
                                                    if (vLoading != null) {
                                                        id = R.id.v_toolbar;
                                                        final Toolbar vToolbar = ViewBindings.findChildViewById(view, id);
                                                        if (vToolbar != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view; the cast requires the bound view itself to
                                                            // be a ConstraintLayout.
                                                            return new FragmentBindPhoneBinding((ConstraintLayout)view, inputCode, inputPhone, ivGetCodeClear, tvBindDesc, tvGetCode, tvGetCodeDesc, tvResend, tvTitle, vBindPhone, vGetCode, vGetCodeLine, vLoading, vToolbar);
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
        // Example: if input_code and input_phone are found but iv_get_code_clear is not, id still
        // holds R.id.iv_get_code_clear. The message then ends with that id's resource name, and
        // the ten later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static FragmentBindPhoneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // viewGroup is passed only so the inflater can build layout params for the root;
        // attachToRoot is fixed at false and any attaching happens in the next step.
        final View inflate = layoutInflater.inflate(R.layout.fragment_bind_phone, viewGroup, false);
        // When b is true viewGroup must be non-null, because addView is called on it; the view is
        // attached before bind runs.
        if (b) {
            viewGroup.addView(inflate);
        }
        // If the inflated layout lacks any of the thirteen ids, the NullPointerException from bind
        // propagates out of this call.
        return bind(inflate);
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
