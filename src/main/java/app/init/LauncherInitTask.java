package app.init;

import android.content.Context;

import com.chat.imkfsdk.ChatLauncher;

/**
 * Loads the chat SDK's saved data ("moordata") on a background thread, so that the chat screen
 * the launcher opens later finds it in memory instead of reading the file on the main thread.
 */
public final class LauncherInitTask implements Runnable {
    private final ChatLauncher launcher;

    public LauncherInitTask(ChatLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.appContext.getSharedPreferences("moordata", Context.MODE_PRIVATE).getAll();
    }
}
