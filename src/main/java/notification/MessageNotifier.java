package notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.ly123.tes.mgs.quavonia.message.TextMessage;
import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.UserInfo;
import com.meta.box.party.R;

import app.usercache.UserCacheHolder;

/**
 * Shows a chat message as a system notification: the sender's cached name (else the sender id)
 * as title, the text (else a new-message mark) as body; a tap opens the app. One notification a
 * conversation, the newest message replacing the one before.
 */
public final class MessageNotifier {
    public static final String CHANNEL_ID = "im_message";

    public static void showNotification(Application application, Message message, int left) {
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, application.getString(R.string.im_message_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        UserInfo sender = UserCacheHolder.getUser(message.getSenderUserId());
        String title = sender != null && !TextUtils.isEmpty(sender.getName()) ? sender.getName() : message.getSenderUserId();
        String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : null;
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Notification notification = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_ic_launcher_custom)
                .setContentTitle(title)
                .setContentText(TextUtils.isEmpty(text) ? application.getString(R.string.im_message_new) : text)
                .setContentIntent(launch == null ? null : PendingIntent.getActivity(application, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build();
        manager.notify(message.getTargetId().hashCode(), notification);
    }
}
