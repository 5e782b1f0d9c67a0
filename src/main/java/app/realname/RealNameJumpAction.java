/*
 * Callback that sends the user from a game to the real-name page in MainActivity. On invoke it
 * logs a go-click event, runs the supplied onDone hook, and then starts MainActivity with extras
 * for the jump action, the source game package and the real-name page entry. The second
 * constructor takes these values from the dialog manager: onDone clears its last-game record, the
 * context is its application, and the package is the session token or the resumed activity's
 * package.
 */
package app.realname;

import com.meta.box.ui.main.MainActivity;
import app.analytics.Pandora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import app.event.EventDescriptor;

import app.analytics2.EventNames;

public final class RealNameJumpAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
    public final Context context;
    public final String packageName;

    public RealNameJumpAction(kotlin.jvm.functions.Function0<kotlin.Unit> onDone, Context context, String packageName) {
        super(0);
        this.onDone = onDone;
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * The login guide's verify button in game: the last-game record is cleared and the real-name
     * page opens for the session's game (the resumed activity's package without a session).
     */
    public RealNameJumpAction(com.meta.box.data.model.realname.RealNameDisplayBean bean, app.session.SessionInfo sessionInfo) {
        // The session token is used when present; with a null session or token, a null resumed
        // activity makes construction throw NullPointerException.
        this(() -> {
            RealNameDialogManager.INSTANCE.clearLastGame();
            return kotlin.Unit.INSTANCE;
        }, RealNameDialogManager.INSTANCE.getApplication(), sessionInfo != null && sessionInfo.getToken() != null
                ? sessionInfo.getToken() : RealNameDialogManager.INSTANCE.getResumedActivity().getPackageName());
    }

    @Override
    public final Object invoke() {
        EventDescriptor event = EventNames.eventIdentificationFlexibleGoClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).send();
        // onDone runs before the activity starts, so with the second constructor the last-game
        // record is already cleared when MainActivity opens.
        this.onDone.invoke();
        Context context = this.context;
        String gamePackageName = this.packageName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A non-Activity context has no task of its own to launch into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context launches into its current task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_JUMP_ACTION", 3);
        intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", gamePackageName);
        intent.putExtra("KEY_FROM_REAL_NAME_PAGE", 9);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
