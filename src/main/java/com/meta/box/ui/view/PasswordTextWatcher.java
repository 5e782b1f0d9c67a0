/*
 * Keeps a PasswordLayout in step with its text field. On each text change it fills one indicator
 * per typed character, up to four, stores the text in the layout's password field and passes it to
 * the layout's input callback.
 */
package com.meta.box.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.meta.box.databinding.ViewYouthsPasswordLayoutBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {
    private final PasswordLayout passwordLayout;

    public PasswordTextWatcher(PasswordLayout passwordLayout){
        this.passwordLayout = passwordLayout;
    }

    /**
     * Only onTextChanged reacts; this callback and beforeTextChanged do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ViewYouthsPasswordLayoutBinding viewYouthsPasswordLayoutBinding = passwordLayout.binding;
        if (viewYouthsPasswordLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Indicators fill from the left by count. With 2 characters, slots one and two get the
        // filled drawable and slots three and four the empty one; more than four characters fill
        // all four.
        int length = charSequence != null ? charSequence.length() : 0;
        viewYouthsPasswordLayoutBinding.passwordOne.setBackgroundResource(length > 0 ? passwordLayout.indicatorFillBg : passwordLayout.indicatorNormalBg);
        viewYouthsPasswordLayoutBinding.passwordTwo.setBackgroundResource(length > 1 ? passwordLayout.indicatorFillBg : passwordLayout.indicatorNormalBg);
        viewYouthsPasswordLayoutBinding.passwordThree.setBackgroundResource(length > 2 ? passwordLayout.indicatorFillBg : passwordLayout.indicatorNormalBg);
        viewYouthsPasswordLayoutBinding.passwordFour.setBackgroundResource(length > 3 ? passwordLayout.indicatorFillBg : passwordLayout.indicatorNormalBg);
        PasswordLayout passwordLayout2 = passwordLayout;
        // Null text is stored as an empty string, so neither password nor the callback gets null
        // from here.
        passwordLayout2.password = charSequence == null ? "" : charSequence.toString();
        Function1 function1 = passwordLayout2.onInputChangedCallback;
        if (function1 != null) {
            function1.invoke(passwordLayout2.password);
        }
    }
}
