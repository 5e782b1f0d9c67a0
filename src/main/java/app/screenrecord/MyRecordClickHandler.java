/*
 * Click handler for the dialog's "my record" entry. It logs the same click event as the other
 * dialog buttons, using its own area label, then opens MainActivity with jump action 9 and the
 * source game's package name and id. Unlike the close handler, it does not dismiss the dialog.
 */
package app.screenrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.ui.main.MainActivity;

import app.analytics.Pandora;
import app.analytics2.EventNames;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MyRecordClickHandler extends Lambda implements Function1 {

    public final ScreenRecordEndDialog dialog;

    public MyRecordClickHandler(ScreenRecordEndDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        long gameId = this.dialog.gameId;
        Map params = MapsKt.mapOf(new Pair("gameid", Long.valueOf(gameId)), new Pair("area", "我的录屏"));
        Pandora.INSTANCE.newEvent(EventNames.eventGameRecordFinishDialogClick).putParams(params).send();
        ScreenRecordEndDialog screenRecordEndDialog = this.dialog;
        Context context = screenRecordEndDialog.application;
        String fromGamePackageName = screenRecordEndDialog.gamePackageName;
        Long fromGameId = screenRecordEndDialog.gameId;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The context is the dialog's Application field, and an Application is never an Activity,
        // so FLAG_ACTIVITY_NEW_TASK is always added here; starting an activity from a non-Activity
        // context requires it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_JUMP_ACTION", 9);
        intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", fromGamePackageName);
        // fromGameId is a boxed Long, so Java picks the Serializable overload of putExtra rather
        // than the primitive long one.
        intent.putExtra("KEY_FROM_GAME_ID", fromGameId);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
