/*
 * Carries screen-record commands as broadcasts. sendRecordIntent builds a META_APP_X_SCREEN_RECORD
 * intent with the target package, action type, optional file path and end-dialog flag, then sends
 * it through VirtualCore's package service. A receiver instance passes a matching broadcast to its
 * listener only when the intent's package name equals its own packageName field. As a result,
 * receivers set up for different packages ignore each other's commands.
 */
package screenrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.lifecycle.VirtualCore;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenRecordReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();
    /**
     * Must be set before broadcasts arrive. While it is null, only intents without a package extra
     * match, because Intrinsics.areEqual treats two nulls as equal.
     */
    public String packageName;
    public RecordActionListener listener;

    public static final class Companion {
        private Companion() {
        }

        public void sendRecordIntent(int actionType, String gamePackageName, String filePath, boolean showEndDialog) {
            Intent intent = new Intent("META_APP_X_SCREEN_RECORD");
            intent.putExtra("EXTRA_PACKAGE_NAME", gamePackageName);
            intent.putExtra("EXTRA_ACTION_TYPE", actionType);
            // A null path leaves the extra out, so the receiving side reads null for
            // EXTRA_FILE_PATH.
            if (filePath != null) {
                intent.putExtra("EXTRA_FILE_PATH", filePath);
            }
            intent.putExtra("EXTRA_SHOW_END_DIALOG", showEndDialog);
            VirtualCore.INSTANCE.getPackageService().sendBroadcast(intent);
        }
    }

    /**
     * Static entry point that delegates to the Companion instance.
     */
    public static void sendRecordIntent(int actionType, String gamePackageName, String filePath, boolean showEndDialog) {
        Companion.sendRecordIntent(actionType, gamePackageName, filePath, showEndDialog);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String searchKey = intent.getAction();
        String packageName = intent.getStringExtra("EXTRA_PACKAGE_NAME");
        // An intent without an action type is handled as action type 1.
        int i = intent.getIntExtra("EXTRA_ACTION_TYPE", 1);
        Logger2.AppLog.info("my_record 游戏进程接受广播 action:" + searchKey + ",resultCode:" + i + ",packageName:" + packageName, new Object[0]);
        if (TextUtils.equals(searchKey, "META_APP_X_SCREEN_RECORD") && Intrinsics.areEqual(packageName, this.packageName)) {
            RecordActionListener recordActionListener = this.listener;
            if (recordActionListener != null) {
                recordActionListener.onAction(i, intent);
            }
        }
    }

    public interface RecordActionListener {
        void onAction(int actionType, Intent intent);
    }

}
