/*
 * ClickableSpan that forwards clicks to a Kotlin function and draws its text without an underline.
 */
package app.realname;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LinkSpan extends ClickableSpan {

    /**
     * May be null, as when buildClickableText is called with mask bit 16; onClick then does
     * nothing.
     */
    public final Function1<View, Unit> listener;

    @SuppressWarnings("unchecked")
    public LinkSpan(Function1<? super View, Unit> function1) {
        this.listener = (Function1<View, Unit>) function1;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Function1<View, Unit> function1 = this.listener;
        if (function1 != null) {
            function1.invoke(view);
        }
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setUnderlineText(false);
    }
}
