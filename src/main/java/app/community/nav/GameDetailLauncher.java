/*
 * Starts the main activity with extras that ask it to open a game's detail screen. startGameDetail
 * builds its intent through createMainIntent, then adds a jump action, the source-game fields and
 * a bundle of detail-screen arguments before starting it.
 */
package app.community.nav;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.function.analytics.resid.ResIdBean;
import com.meta.box.ui.detail.origin.GameDetailFragmentArgs;
import com.meta.box.ui.main.MainActivity;

public final class GameDetailLauncher {
    public static final GameDetailLauncher instance = new GameDetailLauncher();

    /**
     * CLEAR_TOP reuses an existing main activity in the task and clears what sits above it. A
     * non-Activity context has no task of its own, so NEW_TASK is added; without it startActivity
     * would fail from such a context.
     */
    public final Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * packageName, resIdBean, fromPkgName and installEnvStatus must be non-null, and the checks
     * below throw otherwise. gameName, imageUrl and separatorColor may be null and go unchecked
     * into the arguments bundle.
     */
    public final void startGameDetail(Context context, long gameId, String packageName, String gameName, String imageUrl, String separatorColor, ResIdBean resIdBean, long appId, String fromPkgName, String installEnvStatus, boolean autoDownload) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resIdBean, "resIdBean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fromPkgName, "fromPkgName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(installEnvStatus, "installEnvStatus");

        Intent intent = this.createMainIntent(context);

        intent.putExtra("KEY_JUMP_ACTION", 5);
        intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", fromPkgName);
        intent.putExtra("KEY_FROM_GAME_ID", appId);
        intent.putExtra("KEY_FROM_GAME_INSTALL_ENV_STATUS", installEnvStatus);
        intent.putExtra("KEY_AUTO_DOWNLOAD", autoDownload);
        // The detail-screen arguments travel as one nested bundle under KEY_EXTRA_BUNDLE, separate
        // from the flat source-game extras above.
        intent.putExtra("KEY_EXTRA_BUNDLE", new GameDetailFragmentArgs(gameId, resIdBean, separatorColor, packageName, imageUrl, gameName).toBundle());
        context.startActivity(intent);
    }
}
