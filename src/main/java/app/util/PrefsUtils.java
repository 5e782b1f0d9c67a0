/*
 * Opens private SharedPreferences whose name comes from HostEnv for a type that defaults to 1.
 * Edits are saved asynchronously on the main thread and synchronously on other threads.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

public class PrefsUtils {


    public static SharedPreferences getPrefs(int... type) {
        if (type.length == 0) {
            type = new int[]{1};
        }
        Context context = AppContext.getContext();
        String prefsName = HostEnv.getPrefsName(type[0]);
        // 仅校验类型，结果未使用
        HostEnv.isEnabled(type[0]);
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static void applyEditor(SharedPreferences.Editor editor) {
        // apply keeps the UI thread from waiting on disk, while commit on a worker thread returns
        // only after the write finishes.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            editor.apply();
        } else {
            editor.commit();
        }

    }


}
