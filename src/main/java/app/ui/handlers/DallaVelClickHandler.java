/*
 * Turns a view click into one of two actions picked by the kind fixed at construction. Target and
 * argument are held as plain objects and cast only when the click arrives. Kind 2 goes to the
 * feedback attachment adapter's delete handler. Any other kind closes the floating view, runs its
 * callback with 0 and sends an accept-click analytics event.
 */
package app.ui.handlers;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.feedback.FeedbackAttachmentListAdapter;
import com.meta.box.ui.view.dallavel.DallaVelView;

import kotlin.jvm.functions.Function1;

/**
 * Discriminant: kind==2 -> FeedbackAttachmentListAdapter.onDeleteClicked, anything else -> float
 * notice's accept click (the picture selector's kinds 0 and 1 are PictureSelector's own).
 */
public final class DallaVelClickHandler
        implements View.OnClickListener {
    /**
     * Each kind expects its own target and argument types. Only the default branch needs a
     * DallaVelView and a Function1.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DallaVelClickHandler(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2 -> FeedbackAttachmentListAdapter.onDeleteClicked((FeedbackAttachmentListAdapter) target, (BaseVBViewHolder) argument, view);
            default -> {
                // Every kind except 2 lands here, so target must be a DallaVelView and argument a
                // Function1, or the casts throw ClassCastException at click time.
                DallaVelView this_ = (DallaVelView) target;
                Function1<Integer, Void> action = (Function1<Integer, Void>) argument;
                // The view leaves the window before the callback runs and before the event is
                // sent; the event still reads location and app info from the same object
                // afterwards.
                this_.removeFromWindow();
                action.invoke(0);
                EventDescriptor event = EventNames.gameInviteToastAcceptClick;
                String location = this_.getLocation();
                MetaAppInfoEntity appInfo = this_.getAppInfo();
                String displayName;
                if (appInfo == null || (displayName = appInfo.getDisplayName()) == null) {
                    displayName = "";
                }
                // String.valueOf on a null result gives the text "null", so with no app info
                // gameid and gamepkg read "null" while gamename falls back to an empty string.
                String gameId = String.valueOf(appInfo != null ? appInfo.getId() : null);
                String gamePkg = String.valueOf(appInfo != null ? appInfo.getPackageName() : null);
                EventBuilder builder = Pandora.instance.newEvent(event);
                builder.putParam("location", location);
                builder.putParam("gamename", displayName);
                builder.putParam("gameid", gameId);
                builder.putParam("gamepkg", gamePkg);
                builder.send();
            }
        }
    }
}
