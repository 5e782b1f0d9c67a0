/*
 * Binds the fragment_account_password_find layout to one typed field per required child view, so
 * callers reach the two edit fields, the two image buttons and the text views without repeated ID
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * child in a fixed order before it calls the private constructor, so one missing ID throws instead
 * of producing a half-filled object.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;

public final class FragmentAccountPasswordFindBinding implements ViewBinding {
    @NonNull
    public final TextView btnNextStep;
    @NonNull
    public final AppCompatEditText et233Number;
    @NonNull
    public final AppCompatEditText etPhoneCode;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibKefu;
    /**
     * Private and reachable only through getRoot; it is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvPhoneNumber;
    @NonNull
    public final AppCompatTextView tvPhoneNumberTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVerifyCode;
    @NonNull
    public final View viewTitleDivider;

    /**
     * Private, so bind is the only way to build an instance, and that is what backs the non-null
     * guarantee on every field. Arguments match by position, so the two AppCompatEditText and the
     * two AppCompatTextView parameters must come in the order bind looks them up, or fields would
     * point at the wrong views.
     */
    private FragmentAccountPasswordFindBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull AppCompatEditText editText, @NonNull AppCompatEditText editText2, @NonNull ImageButton imageButton, @NonNull ImageButton imageButton2, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.btnNextStep = textView;
        this.et233Number = editText;
        this.etPhoneCode = editText2;
        this.ibBack = imageButton;
        this.ibKefu = imageButton2;
        this.tvPhoneNumber = appCompatTextView;
        this.tvPhoneNumberTitle = appCompatTextView2;
        this.tvTitle = textView2;
        this.tvVerifyCode = textView3;
        this.viewTitleDivider = view;
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup in progress, so the throw below can name it.
        // Example: if btnNextStep and et233Number are found but etPhoneCode is not, the ifs fall
        // through with i equal to R.id.etPhoneCode.
        int i = R.id.btnNextStep;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnNextStep);
        if (textView != null) {
            i = R.id.et233Number;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.et233Number);
            if (editText != null) {
                i = R.id.etPhoneCode;
                AppCompatEditText editText2 = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.etPhoneCode);
                if (editText2 != null) {
                    i = R.id.ib_back;
                    ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_back);
                    if (imageButton != null) {
                        i = R.id.ib_kefu;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_kefu);
                        if (imageButton2 != null) {
                            i = R.id.tvPhoneNumber;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumber);
                            if (appCompatTextView != null) {
                                i = R.id.tvPhoneNumberTitle;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPhoneNumberTitle);
                                if (appCompatTextView2 != null) {
                                    i = R.id.tv_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (textView2 != null) {
                                        i = R.id.tvVerifyCode;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvVerifyCode);
                                        if (textView3 != null) {
                                            i = R.id.view_title_divider;
                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_title_divider);
                                            if (findChildViewById != null) {
                                                // Reached only after all ten lookups succeed; a root
                                                // that is not a ConstraintLayout fails on this cast
                                                // with a ClassCastException.
                                                return new FragmentAccountPasswordFindBinding((ConstraintLayout) view, textView, editText, editText2, imageButton, imageButton2, appCompatTextView, appCompatTextView2, textView2, textView3, findChildViewById);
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
        // The message adds the resource name for i, such as the name of the etPhoneCode ID, which
        // shows which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentAccountPasswordFindBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false, so the parent only supplies layout params and the
        // returned view is the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_account_password_find, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
