/*
 * Share-view listener for RealNameShareDialog. It removes the dialog window after a share succeeds
 * or fails, or after the parent-help page is opened. It also sends a share-button analytics event
 * for the QQ and WeChat channels. The help page is started from the application held by
 * RealNameManager rather than from an activity.
 */
package app.realname;

import android.app.Application;
import android.content.Intent;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;

import com.meta.box.data.model.realname.IdentifyParentHelp;
import com.meta.box.ui.realname.GameIdentifyHelpActivity;

import java.util.Objects;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RealNameShareListener implements RealNameShareCallback {
    public final RealNameShareDialog dialog;

    public RealNameShareListener(RealNameShareDialog realNameShareDialog) {
        this.dialog = realNameShareDialog;
    }

    @Override // app.realname.RealNameShareCallback
    public void onWechatShareFailed() {
        this.dialog.removeView();
    }

    @Override // app.realname.RealNameShareCallback
    public void openIdentifyHelp(String shareChannel, IdentifyParentHelp identifyParentHelp) {
        RealNameShareDialog realNameShareDialog = this.dialog;
        Objects.requireNonNull(GameIdentifyHelpActivity.Companion);
        RealNameManager realNameManager = RealNameManager.INSTANCE;
        Application application = RealNameManager.application;
        Intent intent = new Intent(application, GameIdentifyHelpActivity.class);
        intent.putExtra("SHARE_CHANNEL", shareChannel);
        intent.putExtra("SHARE_CARD_INFO", identifyParentHelp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Application application2 = RealNameManager.application;
        if (application2 != null) {
            application2.startActivity(intent);
        }
        // The window is removed whether or not the activity was started.
        realNameShareDialog.removeView();
    }

    @Override // app.realname.RealNameShareCallback
    public void onWechatShared() {
        this.dialog.removeView();
    }

    @Override // app.realname.RealNameShareCallback
    public void reportQqShare() {
        EventDescriptor event = EventNames.eventRealNameParentsHelpShareButtonClick;
        // Each report sends three parameters: the dialog's source, the channel name and the game
        // package. The QQ and WeChat reports differ only in the button value.
        Pair[] pairArr = {new Pair("source", this.dialog.source), new Pair("button", "qq"), new Pair("pkgname", this.dialog.getPackageName2())};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEventBuilder = Pandora.INSTANCE.newEvent(event);
        for (int i = 0; i < 3; i++) {
            Pair pair = pairArr[i];
            newEventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
        }
        newEventBuilder.send();
    }

    @Override // app.realname.RealNameShareCallback
    public void reportWechatShare() {
        EventDescriptor event = EventNames.eventRealNameParentsHelpShareButtonClick;
        Pair[] pairArr = {new Pair("source", this.dialog.source), new Pair("button", "wechat"), new Pair("pkgname", this.dialog.getPackageName2())};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEventBuilder = Pandora.INSTANCE.newEvent(event);
        for (int i = 0; i < 3; i++) {
            Pair pair = pairArr[i];
            newEventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
        }
        newEventBuilder.send();
    }
}
