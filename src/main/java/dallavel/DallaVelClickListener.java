/*
 * Handles a click on the view's refuse control. It reports an event with the view's location and
 * game details, removes the view from its window, then calls the action with 1. The app info and
 * location are read before removeFromWindow runs.
 */
package dallavel;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.view.dallavel.DallaVelView;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DallaVelClickListener implements View.OnClickListener {

    public final DallaVelView notice;

    public final Function1 action;

    public DallaVelClickListener(DallaVelView notice, Function1 action) {
        this.notice = notice;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DallaVelView notice = this.notice;
        Function1 action = this.action;

        Intrinsics.checkNotNullParameter(notice, "this$0");
        Intrinsics.checkNotNullParameter(action, "$action");
        EventDescriptor event = EventNames.gameInviteToastRefuseClick;
        MetaAppInfoEntity appInfo = notice.getAppInfo();
        String displayName;
        // If there is no app info, or its display name is null, "gamename" is sent as an empty
        // string.
        if (appInfo == null || (displayName = appInfo.getDisplayName()) == null) {
            displayName = "";
        }
        // Unlike gamename, gameid and gamepkg go through String.valueOf(Object), so a missing app
        // info or package name is sent as the text "null".
        Pair[] params = new Pair[]{
                new Pair<>(
                        "location", notice.getLocation()
                ),
                new Pair<>(
                        "gamename",
                        displayName
                ),
                new Pair<>(
                        "gameid",
                        String.valueOf(appInfo != null ? Long.valueOf(appInfo.getId()) : null)
                ),
                new Pair<>(
                        "gamepkg",
                        String.valueOf(appInfo != null ? appInfo.getPackageName() : null)
                )
        };
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.newEvent(event);
        // The bound 4 matches the length of params; each pair's first element is cast to the
        // String key.
        for (int i = 0; i < 4; i++) {
            Pair param = params[i];
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
        notice.removeFromWindow();
        // The action receives 1 only after the event has been sent and the view removed.
        action.invoke(1);
    }


}
