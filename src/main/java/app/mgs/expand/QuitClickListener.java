/*
 * Click callback for quitting the game from the expanded panel: it asks the host's listener to
 * show the quit prompt, then sends an analytics event describing the current game.
 */
package app.mgs.expand;

import android.view.View;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import java.util.Map;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import mgs.callback.MgsExpandListener;

public final class QuitClickListener extends Lambda implements Function1 {
    public final MgsExpandView host;

    public QuitClickListener(MgsExpandView host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        MgsExpandListener mgsExpandListener = host.expandListener;
        // No listener means no prompt, but the event below is still sent.
        if (mgsExpandListener != null) {
            mgsExpandListener.showQuitGame();
        }

        EventDescriptor eventDescriptor = EventNames.eventClickMgsGameQuit;
        Pair[] pairArr = new Pair[4];
        // getGameInfo is read again for each field; String.valueOf turns a missing game or value
        // into the text "null" rather than leaving the entry out.
        MetaAppInfoEntity gameInfo = host.getGameInfo();

        pairArr[0] = new Pair("gamename", String.valueOf(gameInfo == null ? null : gameInfo.getDisplayName()));
        MetaAppInfoEntity gameInfo2 = host.getGameInfo();

        pairArr[1] = new Pair("gameid", String.valueOf(gameInfo2 == null ? null : Long.valueOf(gameInfo2.getId())));
        MetaAppInfoEntity gameInfo3 = host.getGameInfo();

        pairArr[2] = new Pair("gamepkg", String.valueOf(gameInfo3 == null ? null : gameInfo3.getPackageName()));
        // Fixed tag that marks the event as coming from this floating panel.
        pairArr[3] = new Pair("float_type", "mgs");
        Map deepLinkParams = kotlin.collections.MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        // Builds the event, adds all four pairs and sends it in one chain.
        Pandora.INSTANCE.newEvent(eventDescriptor).putAll(deepLinkParams).send();
        return Unit.INSTANCE;
    }
}
