/*
 * Makes a range of text clickable, running the given action on tap and painting it in a fixed
 * color without ClickableSpan's default underline.
 */
package text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ColoredClickSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;
    public final int linkColor;

    public ColoredClickSpan(Function0<Unit> onClickAction, int linkColor) {
        this.onClickAction = onClickAction;
        this.linkColor = linkColor;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // A null widget throws NullPointerException before the action runs.
        Intrinsics.checkNotNullParameter(view, "widget");
        this.onClickAction.invoke();
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setColor(this.linkColor);
        // This method replaces super.updateDrawState rather than extending it, so only the color
        // and no underline are applied.
        textPaint.setUnderlineText(false);
    }
}
