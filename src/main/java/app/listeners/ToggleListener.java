/*
 * Routes checked-state changes from a compound button to one of two static handlers, chosen by
 * kind; the two shared instances cover kind 0 and kind 1.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.im.chatsetting.ChatSettingFragment;

public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public static final ToggleListener DEVELOPER_TOGGLE = new ToggleListener(0);
    public static final ToggleListener CHAT_SETTING_TOGGLE = new ToggleListener(1);

    public final int kind;

    public ToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only kind 0 reaches the developer toggle handler; any other value, not just 1, falls
        // through to the chat setting handler.
        switch (kind) {
            case 0:
                DevPandoraToggleFragment.onToggleChanged(buttonView, isChecked);
                break;
            case 1:
            default:
                ChatSettingFragment.trackNoDisturbClick(buttonView, isChecked);
        }
    }
}
