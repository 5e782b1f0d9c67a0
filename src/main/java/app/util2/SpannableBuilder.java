/*
 * Builds styled text by appending pieces and styling the piece just added. appendText records
 * where the new text starts and how long it is, and each style call spans that range. Style calls
 * must follow the appendText they belong to; repeating them before the next append stacks more
 * spans on the same piece.
 */
package app.util2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import androidx.annotation.DimenRes;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class SpannableBuilder {
    /**
     * spanStart and spanLength always describe the latest append. Example: after "ab" then "cde",
     * start is 2 and length is 3.
     */
    public int spanStart;
    public int spanLength;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public final SpannableBuilder setForegroundColor(int color) {
        SpannableStringBuilder ssb = this.builder;
        // Before any append, the range is empty at 0.
        ssb.setSpan(new ForegroundColorSpan(color), this.spanStart, this.spanLength + this.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final SpannableBuilder setAbsoluteTextSize(int dip) {
        this.builder.setSpan(new AbsoluteSizeSpan(dip), this.spanStart, this.spanLength + this.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public final SpannableBuilder setTextSizeRes(Context context, @DimenRes int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getDimension gives pixels, which are cut to an int before being passed on as the span
        // size.
        setAbsoluteTextSize((int) context.getResources().getDimension(id));
        return this;
    }

    public final SpannableBuilder appendText(CharSequence text) {
        // Null or empty text throws, so a zero-length piece never becomes the current span; past
        // this check text is non-null, and its length is always read.
        if (TextUtils.isEmpty(text)) {
            throw new NullPointerException("SpannableHelper.Builder#text(CharSequence text) params can not be empty!");
        }
        this.spanStart = this.builder.length();
        int length = 0;
        if (text != null) {
            length = text.length();
        }
        this.spanLength = length;
        this.builder.append(text);
        return this;
    }

    public final SpannableBuilder setUnderline() {
        this.builder.setSpan(new UnderlineSpan(), this.spanStart, this.spanLength + this.spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
