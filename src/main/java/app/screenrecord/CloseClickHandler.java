/*
 * Click handler for the end-of-recording dialog's close button. It is a one-argument Kotlin
 * function that ignores its argument, sends a click analytics event tagged with the game id and
 * this button's area label, then dismisses the dialog.
 */
package app.screenrecord;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda implements Function1 {

    public final ScreenRecordEndDialog dialog;

    public CloseClickHandler(ScreenRecordEndDialog dialog) {
        // super(1) declares the lambda's arity, matching Function1.
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        long gameId = this.dialog.gameId;
        Map params = MapsKt.mapOf(new Pair("gameid", Long.valueOf(gameId)), new Pair("area", "关闭按钮"));
        Pandora.INSTANCE.newEvent(EventNames.eventGameRecordFinishDialogClick).putParams(params).send();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
