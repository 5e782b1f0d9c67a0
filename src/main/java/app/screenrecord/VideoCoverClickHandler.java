/*
 * Click handler for the video cover. It logs the dialog click event, then, if the recorded file
 * still exists, opens MainActivity with jump action 10, the video path as the URL and a generated
 * title; otherwise it shows a deleted-video toast. The dialog stays open either way.
 */
package app.screenrecord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meta.box.party.R;
import com.meta.box.ui.main.MainActivity;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.analytics2.EventNames;
import app.util2.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VideoCoverClickHandler extends Lambda implements Function1 {
    public final ScreenRecordEndDialog dialog;

    public VideoCoverClickHandler(ScreenRecordEndDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        long gameId = this.dialog.gameId;
        Map params = MapsKt.mapOf(new Pair("gameid", Long.valueOf(gameId)), new Pair("area", "视频封面"));
        EventBuilder eventBuilder = Pandora.INSTANCE.createEvent(EventNames.eventGameRecordFinishDialogClick);
        eventBuilder.putParams(params);
        eventBuilder.send();
        File file = new File(this.dialog.videoPath);
        if (file.exists()) {
            String name = file.getName();
            // The file name starts with the game name, followed by "_"
            List<String> parts = StringsKt.split(name, new String[]{"_"}, false, 0);
            String fileGameName = parts.isEmpty() ? "" : parts.get(0);
            // The last-modified time is formatted to the minute in the device's default locale and
            // time zone, and the title is built as the first name piece, a space and that time.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(file.lastModified()));
            Context context = this.dialog.application;
            String videoPath = this.dialog.videoPath;
            StringBuilder sb = new StringBuilder();
            sb.append(fileGameName);
            sb.append(' ');
            sb.append(date);
            String title = sb.toString();
            String gamePackageName = this.dialog.gamePackageName;
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
            // reused and the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The context is an Application, never an Activity, so NEW_TASK is always added here.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("KEY_JUMP_ACTION", 10);
            intent.putExtra("KEY_FROM_GAME_PACKAGE_NAME", gamePackageName);
            intent.putExtra("KEY_URL", videoPath);
            intent.putExtra("KEY_TITLE", title);
            context.startActivity(intent);
        } else {
            // The toast uses the dialog's own context, while the message text comes from the
            // Application's resources.
            Context context = this.dialog.getContext();
            ToastUtils.showShortToast(context, this.dialog.application.getString(R.string.video_is_deleted));
        }
        return Unit.INSTANCE;
    }
}
