/*
 * Binds the fragment_login layout. Bind resolves thirty-two required views and hands them, in
 * order, to a private constructor that only stores them. Bind walks the IDs one by one inside a
 * labeled block: each step first records the ID it is about to resolve, and a null result breaks
 * out to code that names that ID in a NullPointerException. Both inflate overloads end in bind, so
 * the full set of checks runs on every inflation. A returned binding therefore always has every
 * field non-null, and its root is the ConstraintLayout passed to bind.
 */
package com.meta.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.PhoneEditText;
import com.meta.box.ui.view.PinEntryEditText;

/**
 * Pure holder: it keeps no state besides the root and the child references, which are set once in
 * the constructor and never reassigned.
 */
public final class FragmentLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any kind of view carrying this ID is accepted; fields with narrower
     * types reject a mismatched view with ClassCastException in bind.
     */
    @NonNull
    public final View accountLoginIvLine;

    @NonNull
    public final CheckBox cbAgreeLogin;

    /**
     * These two ConstraintLayouts are kept as separate references from the root; bind still looks
     * up every other ID from the root, not from inside these containers.
     */
    @NonNull
    public final ConstraintLayout clCodeContent;

    @NonNull
    public final ConstraintLayout clOauthContent;

    @NonNull
    public final AppCompatEditText inputAccountNumber;

    @NonNull
    public final AppCompatEditText inputAccountPassword;

    @NonNull
    public final AppCompatImageView inputAccountPasswordEyes;

    @NonNull
    public final PinEntryEditText inputCode;

    @NonNull
    public final PhoneEditText inputPhone;

    @NonNull
    public final ImageView ivAccountOrPhoneLogin;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCodeClose;

    @NonNull
    public final ImageView ivQqLogin;

    @NonNull
    public final ImageView ivWxLogin;

    @NonNull
    public final LoadingView lv;

    @NonNull
    public final ImageView metaNumberLoginIvDelete;

    @NonNull
    public final TextView phoheCodeTvTitle;

    @NonNull
    public final View phoheLoginIvLine;

    @NonNull
    public final TextView phoneCodeTvResend;

    @NonNull
    public final TextView phoneCodeTvVerifactionRemind;

    @NonNull
    public final ImageView phoneLoginIvDelete;

    @NonNull
    public final TextView tvAgreePop;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvLoginTitle;

    @NonNull
    public final TextView tvLoginTitleRemind;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvRegister;

    @NonNull
    public final TextView tvSendSmsCodeOrAccountLogin;

    @NonNull
    public final LinearLayout vAccountOrPhoneLastLoginTip;

    @NonNull
    public final LinearLayout vQqLastLoginTip;

    @NonNull
    public final LinearLayout vWxLastLoginTip;

    /**
     * The parameter order must match the argument order of the call at the end of bind exactly.
     * Many neighboring parameters share a type (ImageView, TextView, LinearLayout), so the
     * compiler would not catch two of them being swapped.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
        @NonNull View accountLoginIvLine, @NonNull CheckBox cbAgreeLogin,
        @NonNull ConstraintLayout clCodeContent, @NonNull ConstraintLayout clOauthContent,
        @NonNull AppCompatEditText inputAccountNumber,
        @NonNull AppCompatEditText inputAccountPassword,
        @NonNull AppCompatImageView inputAccountPasswordEyes, @NonNull PinEntryEditText inputCode,
        @NonNull PhoneEditText inputPhone, @NonNull ImageView ivAccountOrPhoneLogin,
        @NonNull ImageView ivClose, @NonNull ImageView ivCodeClose, @NonNull ImageView ivQqLogin,
        @NonNull ImageView ivWxLogin, @NonNull LoadingView lv,
        @NonNull ImageView metaNumberLoginIvDelete, @NonNull TextView phoheCodeTvTitle,
        @NonNull View phoheLoginIvLine, @NonNull TextView phoneCodeTvResend,
        @NonNull TextView phoneCodeTvVerifactionRemind, @NonNull ImageView phoneLoginIvDelete,
        @NonNull TextView tvAgreePop, @NonNull TextView tvForgetPassword,
        @NonNull TextView tvLoginTitle, @NonNull TextView tvLoginTitleRemind,
        @NonNull TextView tvPrivacy, @NonNull TextView tvRegister,
        @NonNull TextView tvSendSmsCodeOrAccountLogin,
        @NonNull LinearLayout vAccountOrPhoneLastLoginTip, @NonNull LinearLayout vQqLastLoginTip,
        @NonNull LinearLayout vWxLastLoginTip) {
        // Plain assignments with no null checks; the non-null guarantee comes only from bind.
        this.rootView = rootView;
        this.accountLoginIvLine = accountLoginIvLine;
        this.cbAgreeLogin = cbAgreeLogin;
        this.clCodeContent = clCodeContent;
        this.clOauthContent = clOauthContent;
        this.inputAccountNumber = inputAccountNumber;
        this.inputAccountPassword = inputAccountPassword;
        this.inputAccountPasswordEyes = inputAccountPasswordEyes;
        this.inputCode = inputCode;
        this.inputPhone = inputPhone;
        this.ivAccountOrPhoneLogin = ivAccountOrPhoneLogin;
        this.ivClose = ivClose;
        this.ivCodeClose = ivCodeClose;
        this.ivQqLogin = ivQqLogin;
        this.ivWxLogin = ivWxLogin;
        this.lv = lv;
        this.metaNumberLoginIvDelete = metaNumberLoginIvDelete;
        this.phoheCodeTvTitle = phoheCodeTvTitle;
        this.phoheLoginIvLine = phoheLoginIvLine;
        this.phoneCodeTvResend = phoneCodeTvResend;
        this.phoneCodeTvVerifactionRemind = phoneCodeTvVerifactionRemind;
        this.phoneLoginIvDelete = phoneLoginIvDelete;
        this.tvAgreePop = tvAgreePop;
        this.tvForgetPassword = tvForgetPassword;
        this.tvLoginTitle = tvLoginTitle;
        this.tvLoginTitleRemind = tvLoginTitleRemind;
        this.tvPrivacy = tvPrivacy;
        this.tvRegister = tvRegister;
        this.tvSendSmsCodeOrAccountLogin = tvSendSmsCodeOrAccountLogin;
        this.vAccountOrPhoneLastLoginTip = vAccountOrPhoneLastLoginTip;
        this.vQqLastLoginTip = vQqLastLoginTip;
        this.vWxLastLoginTip = vWxLastLoginTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Reassigned before every lookup, so when a break leaves the block it holds the ID of the
        // first view not found.
        int id;
        missingId: {
            // Lookups follow the field order. If several IDs are missing, the exception names only
            // the earliest, so a fix-and-retry cycle can surface them one by one.
            id = R.id.account_login_iv_line;
            // findChildViewById checks only descendants of view and returns null if view has no
            // children to search, in which case this very first lookup breaks.
            View accountLoginIvLine = ViewBindings.findChildViewById(view, id);
            if (accountLoginIvLine == null) {
                break missingId;
            }

            id = R.id.cb_agree_login;
            CheckBox cbAgreeLogin = ViewBindings.findChildViewById(view, id);
            if (cbAgreeLogin == null) {
                break missingId;
            }

            id = R.id.cl_code_content;
            ConstraintLayout clCodeContent = ViewBindings.findChildViewById(view, id);
            if (clCodeContent == null) {
                break missingId;
            }

            id = R.id.cl_oauth_content;
            ConstraintLayout clOauthContent = ViewBindings.findChildViewById(view, id);
            if (clOauthContent == null) {
                break missingId;
            }

            // findChildViewById searches each child's whole subtree, so input fields nested inside
            // containers such as cl_code_content are still found from the root.
            id = R.id.inputAccountNumber;
            AppCompatEditText inputAccountNumber = ViewBindings.findChildViewById(view, id);
            if (inputAccountNumber == null) {
                break missingId;
            }

            id = R.id.inputAccountPassword;
            AppCompatEditText inputAccountPassword = ViewBindings.findChildViewById(view, id);
            if (inputAccountPassword == null) {
                break missingId;
            }

            id = R.id.inputAccountPasswordEyes;
            // The result is cast to AppCompatImageView when assigned; a plain ImageView registered
            // under this ID would throw ClassCastException here instead of reaching the missing-ID
            // message.
            AppCompatImageView inputAccountPasswordEyes = ViewBindings.findChildViewById(view, id);
            if (inputAccountPasswordEyes == null) {
                break missingId;
            }

            id = R.id.input_code;
            // Custom view types such as PinEntryEditText and PhoneEditText are checked the same
            // way, by the cast at assignment.
            PinEntryEditText inputCode = ViewBindings.findChildViewById(view, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.input_phone;
            PhoneEditText inputPhone = ViewBindings.findChildViewById(view, id);
            if (inputPhone == null) {
                break missingId;
            }

            id = R.id.ivAccountOrPhoneLogin;
            ImageView ivAccountOrPhoneLogin = ViewBindings.findChildViewById(view, id);
            if (ivAccountOrPhoneLogin == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_code_close;
            ImageView ivCodeClose = ViewBindings.findChildViewById(view, id);
            if (ivCodeClose == null) {
                break missingId;
            }

            id = R.id.iv_qq_login;
            ImageView ivQqLogin = ViewBindings.findChildViewById(view, id);
            if (ivQqLogin == null) {
                break missingId;
            }

            id = R.id.iv_wx_login;
            ImageView ivWxLogin = ViewBindings.findChildViewById(view, id);
            if (ivWxLogin == null) {
                break missingId;
            }

            id = R.id.lv;
            LoadingView lv = ViewBindings.findChildViewById(view, id);
            if (lv == null) {
                break missingId;
            }

            id = R.id.meta_number_login_iv_delete;
            ImageView metaNumberLoginIvDelete = ViewBindings.findChildViewById(view, id);
            if (metaNumberLoginIvDelete == null) {
                break missingId;
            }

            // The lookup uses the ID exactly as it is spelled in the resources; the ID here and
            // the field name must stay in step with the layout, or this step breaks and reports
            // the ID.
            id = R.id.phohe_code_tv_title;
            TextView phoheCodeTvTitle = ViewBindings.findChildViewById(view, id);
            if (phoheCodeTvTitle == null) {
                break missingId;
            }

            id = R.id.phohe_login_iv_line;
            View phoheLoginIvLine = ViewBindings.findChildViewById(view, id);
            if (phoheLoginIvLine == null) {
                break missingId;
            }

            id = R.id.phone_code_tv_resend;
            TextView phoneCodeTvResend = ViewBindings.findChildViewById(view, id);
            if (phoneCodeTvResend == null) {
                break missingId;
            }

            id = R.id.phone_code_tv_verifaction_remind;
            TextView phoneCodeTvVerifactionRemind = ViewBindings.findChildViewById(view, id);
            if (phoneCodeTvVerifactionRemind == null) {
                break missingId;
            }

            id = R.id.phoneLoginIvDelete;
            ImageView phoneLoginIvDelete = ViewBindings.findChildViewById(view, id);
            if (phoneLoginIvDelete == null) {
                break missingId;
            }

            id = R.id.tv_agree_pop;
            TextView tvAgreePop = ViewBindings.findChildViewById(view, id);
            if (tvAgreePop == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView tvForgetPassword = ViewBindings.findChildViewById(view, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tvLoginTitle;
            TextView tvLoginTitle = ViewBindings.findChildViewById(view, id);
            if (tvLoginTitle == null) {
                break missingId;
            }

            id = R.id.tvLoginTitleRemind;
            TextView tvLoginTitleRemind = ViewBindings.findChildViewById(view, id);
            if (tvLoginTitleRemind == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            TextView tvPrivacy = ViewBindings.findChildViewById(view, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tvRegister;
            TextView tvRegister = ViewBindings.findChildViewById(view, id);
            if (tvRegister == null) {
                break missingId;
            }

            id = R.id.tvSendSmsCodeOrAccountLogin;
            TextView tvSendSmsCodeOrAccountLogin = ViewBindings.findChildViewById(view, id);
            if (tvSendSmsCodeOrAccountLogin == null) {
                break missingId;
            }

            // The mixed-case ID is used as it stands; only the field name is camel-cased.
            id = R.id.v_accountOrPhone_last_login_tip;
            LinearLayout vAccountOrPhoneLastLoginTip = ViewBindings.findChildViewById(view, id);
            if (vAccountOrPhoneLastLoginTip == null) {
                break missingId;
            }

            id = R.id.v_qq_last_login_tip;
            LinearLayout vQqLastLoginTip = ViewBindings.findChildViewById(view, id);
            if (vQqLastLoginTip == null) {
                break missingId;
            }

            // This is the last lookup. If it succeeds, control falls through to the constructor
            // call, and the throw below is reached only through a break.
            id = R.id.v_wx_last_login_tip;
            LinearLayout vWxLastLoginTip = ViewBindings.findChildViewById(view, id);
            if (vWxLastLoginTip == null) {
                break missingId;
            }

            // The arguments follow the lookup order. The root cast throws ClassCastException if
            // the layout's top element is not a ConstraintLayout, even though all thirty-two
            // children were found.
            return new FragmentLoginBinding((ConstraintLayout) view, accountLoginIvLine, cbAgreeLogin,
                clCodeContent, clOauthContent, inputAccountNumber, inputAccountPassword,
                inputAccountPasswordEyes, inputCode, inputPhone, ivAccountOrPhoneLogin, ivClose,
                ivCodeClose, ivQqLogin, ivWxLogin, lv, metaNumberLoginIvDelete, phoheCodeTvTitle,
                phoheLoginIvLine, phoneCodeTvResend, phoneCodeTvVerifactionRemind,
                phoneLoginIvDelete, tvAgreePop, tvForgetPassword, tvLoginTitle, tvLoginTitleRemind,
                tvPrivacy, tvRegister, tvSendSmsCodeOrAccountLogin, vAccountOrPhoneLastLoginTip,
                vQqLastLoginTip, vWxLastLoginTip);
        }
        // For example, if only tv_privacy were missing, the twenty-four earlier lookups would
        // succeed and the break would leave id at R.id.tv_privacy, whose package:type/entry
        // name then ends the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so that its layout params are applied; attach stays false so the
        // call returns the root that bind needs.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // addView on a null parent throws, so callers passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
