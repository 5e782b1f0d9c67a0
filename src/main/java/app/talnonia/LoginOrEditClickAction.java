/*
 * Click handler for the dialog's main action button, whose effect depends on login state and on
 * whose card is shown. A logged-out user gets a toast asking them to log in, and a game-login
 * click event is sent. A logged-in user on their own card triggers listener.onPlayerRemoved and
 * the dialog closes. On another player's card, playerInfo is passed to listener.onPlayerUpdate and
 * an add-friend click event is sent. Both events carry the parameter map that the dialog built,
 * including its status code.
 */
package app.talnonia;

import android.view.View;

import com.meta.box.party.R;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics2.EventNames;
import app.util2.ToastUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginOrEditClickAction extends Lambda implements Function1 {
    public final PlayerInfoDialog dialog;
    /**
     * Event parameters from the dialog: game name, id, package, location and status. When this is
     * null, the params call is skipped and the event is sent without them.
     */
    public final HashMap<String, ? extends Object> $map;

    public LoginOrEditClickAction(PlayerInfoDialog $receiver, HashMap<String, ? extends Object> hashMap) {
        super(1);
        this.dialog = $receiver;
        this.$map = hashMap;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        if (!this.dialog.getAccountInteractor().isLoggedInUser()) {
            ToastUtils.showToast(this.dialog.activity, this.dialog.isSelf() ? this.dialog.context.getString(R.string.login_for_player_edit) : this.dialog.context.getString(R.string.login_for_add_friend));
            EventDescriptor event = EventNames.eventClickGameLogin;
            HashMap<String, ? extends Object> map = this.$map;
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder builder = Pandora.INSTANCE.newEvent(event);
            if (map != null) {
                builder.params(map);
            }
            builder.send();
        } else if (this.dialog.isSelf()) {
            this.dialog.listener.onPlayerRemoved();
            this.dialog.dismiss();
        } else {
            this.dialog.listener.onPlayerUpdate(this.dialog.playerInfo);
            EventDescriptor event = EventNames.eventMgsClickAddFriend;
            HashMap<String, ? extends Object> map = this.$map;
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder builder = Pandora.INSTANCE.newEvent(event);
            if (map != null) {
                builder.params(map);
            }
            builder.send();
        }
        return Unit.INSTANCE;
    }
}
