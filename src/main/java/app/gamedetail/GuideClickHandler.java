/*
 * Kotlin one-argument click function that ignores the clicked view, dismisses the guide through
 * the held helper, and returns Unit.
 */
package app.gamedetail;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GuideClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final CardGameDetailGuideHelper helper;

    public GuideClickHandler(CardGameDetailGuideHelper cardGameDetailGuideHelper) {
        super(1);
        this.helper = cardGameDetailGuideHelper;
    }

    @Override
    public Unit invoke(View view) {
        this.helper.dismiss();
        return Unit.INSTANCE;
    }
}
