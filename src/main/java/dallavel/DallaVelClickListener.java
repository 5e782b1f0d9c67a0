package dallavel;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.ui.view.dallavel.DallaVelView;

import mn.f_2;

import xn.l_2;

import yn.i_2;

public final class DallaVelClickListener implements View.OnClickListener {

    public final DallaVelView notice;

    public final l_2 action;

    public DallaVelClickListener(DallaVelView notice, l_2 action) {
        this.notice = notice;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DallaVelView notice = this.notice;
        l_2 action = this.action;

        i_2.f(notice, "this$0");
        i_2.f(action, "$action");
        EventDescriptor event = EventNames.gameInviteToastRefuseClick;
        MetaAppInfoEntity appInfo = notice.appInfo;
        String displayName;
        if (appInfo == null || (displayName = appInfo.getDisplayName()) == null) {
            displayName = "";
        }
        f_2[] params = new f_2[]{
                new f_2<>(
                        "location", notice.location
                ),
                new f_2<>(
                        "gamename",
                        displayName
                ),
                new f_2<>(
                        "gameid",
                        String.valueOf(notice.appInfo != null ? Long.valueOf(notice.appInfo.getId()) : null)
                ),
                new f_2<>(
                        "gamepkg",
                        String.valueOf(notice.appInfo != null ? notice.appInfo.getPackageName() : null)
                )
        };
        i_2.f(event, "event");
        EventBuilder builder = Pandora.INSTANCE.newEvent(event);
        for (int i = 0; i < 4; i++) {
            f_2 param = params[i];
            builder.put((String) param.a_4, param.b);
        }
        builder.send();
        notice.removeFromWindow();
        action.invoke(1);
    }


}
