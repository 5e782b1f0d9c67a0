/*
 * Handles the user's pick from the question-type dialog. It dismisses the dialog, looks up the
 * entrance at the picked index, aligns its name with the shown text and reports a click event. It
 * then either hands the youth-refund entrance to the launcher's listener or starts the schedule
 * chat.
 */
package com.chat.imkfsdk;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

import app.kefu.KefuEventReporter;

public class ScheduleEntranceCallback implements QuestionTypeChooseDialog.QuestionTypeCallback {
    public final ChatLauncher launcher;
    public final QuestionTypeChooseDialog dialog;
    public final List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances;
    public final String scheduleId, processId;

    public ScheduleEntranceCallback(ChatLauncher launcher, QuestionTypeChooseDialog dialog, List<ScheduleConfig.EntranceNodeBean.EntrancesBean> entrances, String scheduleId,String processId) {
        this.launcher = launcher;
        this.dialog = dialog;
        this.entrances = entrances;
        this.scheduleId = scheduleId;
        this.processId = processId;
    }

    /**
     * position indexes entrances directly, so it must lie within the list and follow the dialog's
     * item order.
     */
    public void onItemChosen(int position, String itemText) {
        dialog.dismiss();
        ScheduleConfig.EntranceNodeBean.EntrancesBean entrancesBean = entrances.get(position);
        if (entrancesBean == null)
            return;
        // The displayed text wins when both names are non-null and differ; the renamed bean then
        // drives the event, the refund check and the faqType label.
        if (itemText!=null&& entrancesBean.getName()!=null&&!itemText.equals(entrancesBean.getName()))
            entrancesBean.setName(itemText);
        LogUtils.aTag("已选择日程：", entrancesBean.getName());
        KefuEventReporter reporter = KefuEventReporter.Holder.INSTANCE;
        String name = entrancesBean.getName();
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_name", name);
        reporter.sendEvent("event_kf_qa_item_click", params);
        // The refund branch needs a live activity for the string lookup and a listener; if either
        // is missing, that entrance falls through to a normal chat.
        boolean isYouthRefundEntrance = launcher.activity != null && launcher.activity.getString(com.chat.imkfsdk.R.string.youth_refund_entrance).equals(entrancesBean.getName());
        if (isYouthRefundEntrance && launcher.listener!=null) {
            IMChatManager.getInstance().quitSDk();
            launcher.listener.onYouthRefundEntrance();
            return;
        }
        ChatLauncher.startScheduleChat(launcher, entrancesBean, scheduleId, processId);
    }
}
