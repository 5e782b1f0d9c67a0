package com.chat.imkfsdk;

import android.widget.Toast;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.listener.OnInitListener;
import com.moor.imkf.model.entity.ScheduleConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hears the chat SDK's init for one launcher: on success the loading dialog closes and the user
 * picks an entrance of the service's schedule (or the assigned one opens at once); on failure a
 * toast says so and no chat opens.
 */
public class ChatInitListener implements OnInitListener {
    public final ChatLauncher launcher;

    public ChatInitListener(ChatLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onInitSuccess() {
        launcher.session.dismissAllowingStateLoss();
        ScheduleConfig config = IMChatManager.getInstance().getScheduleConfig();
        List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances = config == null ? null : new ArrayList<>(config.getEntranceNode().getEntrances());
        // The youth-refund entrance is listed only when the caller offers it.
        if (entrances != null && !launcher.showRefundEntrance) {
            String refund = launcher.activity.getString(R.string.youth_refund_entrance);
            for (Iterator<ScheduleConfig.EntranceNodeBean.EntrancesBean> it = entrances.iterator(); it.hasNext(); ) {
                if (refund.equals(it.next().getName())) {
                    it.remove();
                }
            }
        }
        if (entrances == null || entrances.isEmpty()) {
            onInitFailed();
            return;
        }
        // The entrance the caller named (a non-empty assignItem) opens without asking.
        for (ScheduleConfig.EntranceNodeBean.EntrancesBean entrance : entrances) {
            if (launcher.assignItem != null && !launcher.assignItem.isEmpty() && launcher.assignItem.equals(entrance.getName())) {
                ChatLauncher.startScheduleChat(launcher, entrance, config.getScheduleId(), config.getProcessId());
                return;
            }
        }
        String[] items = new String[entrances.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = entrances.get(i).getName();
        }
        QuestionTypeChooseDialog dialog = QuestionTypeChooseDialog.show(launcher.activity, items);
        dialog.setCallback(new ScheduleEntranceCallback(launcher, dialog, entrances, config.getScheduleId(), config.getProcessId()));
    }

    @Override
    public void onInitFailed() {
        launcher.session.dismissAllowingStateLoss();
        Toast.makeText(launcher.appContext, R.string.kf_init_failed, Toast.LENGTH_SHORT).show();
    }
}
