/*
 * Handles a tap on the scan area: it sends the photo-click event, starts the main activity with
 * game details as extras, then dismisses the dialog.
 */
package app.talnonia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.main.MainActivity;

import java.util.Map;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class OpenMainActivityListener extends Lambda implements Function1 {
    public final GameQrDialog dialog;

    public OpenMainActivityListener(GameQrDialog gameQrDialog) {
        super(1);
        dialog = gameQrDialog;
    }

    @Override
    public final Object invoke(Object it) {
        EventDescriptor event = EventNames.inviteFriendQrPhotoClick;
        Map pandoraParams = (Map) dialog.gameParams.getValue();
        EventBuilder newEvent = Pandora.instance.newEvent(event);
        if (pandoraParams != null) {
            newEvent.putParams(pandoraParams);
        }
        newEvent.send();
        Context context = dialog.context;
        MetaAppInfoEntity gameInfo = dialog.gameInfo;
        // Missing data falls back to fixed values. A null gameInfo gives package "", id 0 and name
        // "". A present gameInfo with a null package or display name gets "" for that field alone.
        String gameName = "";
        String packageName;
        if (gameInfo == null || (packageName = gameInfo.getPackageName()) == null) {
            packageName = "";
        }
        long gameId = gameInfo != null ? gameInfo.getId() : 0L;
        if (gameInfo != null) {
            String displayName = gameInfo.getDisplayName();
            if (displayName != null) {
                gameName = displayName;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The second flag is added only when the stored context is not an Activity, so the launch
        // also works from other contexts.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // MainActivity reads these keys: a jump action of 8 plus the package, id and name of the
        // game.
        intent.putExtra("KEY_JUMP_ACTION", 8);
        intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", packageName);
        intent.putExtra("KEY_FROM_GAME_ID", gameId);
        intent.putExtra("KEY_FROM_GAME_NAME", gameName);
        context.startActivity(intent);
        // Dismissed only after startActivity returns, so if the launch throws, the dialog stays
        // open.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
