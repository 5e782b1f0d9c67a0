/*
 * Shared callback that opens the real-name page in MainActivity from the dialog manager's
 * application context without naming a game package; unlike RealNameJumpAction, it logs no event
 * and runs no hook.
 */
package app.realname;

import com.meta.box.ui.main.MainActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;


public final class RealNameJumpWithoutPackage extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealNameJumpWithoutPackage INSTANCE = new RealNameJumpWithoutPackage();

    public RealNameJumpWithoutPackage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context context = RealNameDialogManager.INSTANCE.getApplication();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A non-Activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_JUMP_ACTION", 3);
        // The cast selects the String overload, so the extra is stored as a null String.
        intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", (String) null);
        intent.putExtra("KEY_FROM_REAL_NAME_PAGE", 9);
        context.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
