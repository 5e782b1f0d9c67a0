/*
 * Edit text that groups a phone number with spaces as digits are typed, as 3, 4 and 4 digits. Its
 * own onTextChanged override strips spaces, regroups when text grows by insertion, writes the
 * result back and moves the cursor to the end. preCharSequence remembers the last text written, so
 * the change caused by that setText is not formatted again. getPhoneText returns the number with
 * all whitespace removed.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PhoneEditText extends AppCompatEditText implements TextWatcher {

    public static final Companion Companion = new Companion(null);
    private static final String REGEX_BLANK = "\\s";
    private static final String REGEX_GROUP_TWO = "(\\d{3})(\\d*)";
    private static final String REGEX_GROUP_THREE = "(\\d{3})(\\d{0,4})(\\d{0,4})";
    private static final String ADD_ONE_BLANK = "$1 $2";
    private static final String ADD_TWO_BLANK = "$1 $2 $3";
    private static final int PHONE_INDEX_3 = 3;
    private static final int PHONE_INDEX_8 = 8;
    /**
     * Last text this view wrote back. onTextChanged compares against it to skip re-entry and uses
     * its length as the previous length.
     */
    private String preCharSequence;

    public PhoneEditText(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context);
    }

    /**
     * Strips whitespace, then groups by length. 4 to 7 characters become 3 plus the rest, so
     * 1381234 gives 138 1234. 8 or more become 3, up to 4, then up to 4, so 13812345678 gives 138
     * 1234 5678. A twelfth digit stays attached to the last group. Fewer than 4 characters are
     * returned unchanged, and only digit runs match.
     */
    private final String handleInput(String phoneNumber) {
        String clearPhone = replaceBlank(phoneNumber);
        Timber.Forest.d("PhoneEditText clear all blank:  %s", new Object[]{clearPhone});
        int length = clearPhone.length();
        if (PHONE_INDEX_3 + 1 <= length && length < 8) {
            Pattern nativePattern = Pattern.compile(REGEX_GROUP_TWO);
            Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
            String result = nativePattern.matcher(clearPhone).replaceAll(ADD_ONE_BLANK);
            Intrinsics.checkNotNullExpressionValue(result, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            return result;
        } else if (8 <= length) {
            Pattern nativePattern2 = Pattern.compile(REGEX_GROUP_THREE);
            Intrinsics.checkNotNullExpressionValue(nativePattern2, "compile(pattern)");
            String result2 = nativePattern2.matcher(clearPhone).replaceAll(ADD_TWO_BLANK);
            Intrinsics.checkNotNullExpressionValue(result2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
            return result2;
        } else {
            return clearPhone;
        }
    }

    /**
     * Removes every whitespace character (\s), not only spaces.
     */
    private final String replaceBlank(String inputStr) {
        Pattern nativePattern = Pattern.compile(REGEX_BLANK);
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        Intrinsics.checkNotNullParameter(inputStr, "input");
        String result = nativePattern.matcher(inputStr).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(result, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        return result;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    /**
     * Returns the number without whitespace, so 138 1234 5678 gives 13812345678. requireNonNull
     * throws if getText returns null.
     */
    public final String getPhoneText() {
        Editable text = getText();
        Objects.requireNonNull(text);
        return replaceBlank(String.valueOf(text));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        super.onTextChanged(s, start, before, count);
        // Skips text equal to the last value written, which is the case when the setText below
        // re-enters this method. Also skips empty text, so clearing the field leaves
        // preCharSequence unchanged.
        if (!TextUtils.equals(this.preCharSequence, s) && !TextUtils.isEmpty(s)) {
            String inputText = s.toString();
            String preCharSequence = this.preCharSequence;
            int length = preCharSequence != null ? preCharSequence.length() : 0;
            // Formats only when the text got longer and nothing was replaced (before == 0).
            // Deleting keeps the current spacing: removing a digit from 138 1234 leaves 138 123.
            if (inputText.length() > length && before == 0) {
                inputText = handleInput(inputText);
            }
            Timber.Forest.d("PhoneEditText: %s", new Object[]{inputText});
            this.preCharSequence = inputText;
            setText(inputText);
            // The cursor moves to the end after every rewrite, even when the edit was in the
            // middle.
            setSelection(length());
        }
    }

    /**
     * Has no members; the constructor that takes the marker builds the single Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
