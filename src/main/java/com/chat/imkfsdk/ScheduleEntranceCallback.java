package com.chat.imkfsdk;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import callbacks.ForwardingCallback;

import com.meta.box.party.R;
import com.meta.box.ui.autorefund.AutoRefundNoticeDialog;
import com.meta.box.ui.mine.MineFragment;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.model.entity.ScheduleConfig;
import com.moor.imkf.utils.LogUtils;

import app.util2.ToastUtils;

import java.util.HashMap;
import java.util.List;

import app.analytics2.EventNames;
import app.kefu.KefuEventReporter;
import app.tracking.Analytics;

/**
 * Opens the chosen schedule entrance. Entrance indexes must line up with the dialog's item order.
 */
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

    public void onItemChosen(int position, String itemText) {
        dialog.dismiss();
        // position must be a valid index into entrances. -1 or anything past the end throws
        // IndexOutOfBoundsException.
        ScheduleConfig.EntranceNodeBean.EntrancesBean entrancesBean = entrances.get(position);
        if (entrancesBean == null)
            return;
        // Writes the shown text into the shared bean, so later reads of getName, including
        // faqType, see it.
        if (itemText!=null&& entrancesBean.getName()!=null&&!itemText.equals(entrancesBean.getName()))
            entrancesBean.setName(itemText);
        LogUtils.aTag("已选择日程：", entrancesBean.getName());
        KefuEventReporter reporter = KefuEventReporter.Holder.INSTANCE;
        String name = entrancesBean.getName();
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_name", name);
        reporter.track("event_kf_qa_item_click", params);
        // Without an activity this is never treated as the youth-refund entrance.
        boolean isYouthRefundEntrance = launcher.activity != null && launcher.activity.getString(com.chat.imkfsdk.R.string.youth_refund_entrance).equals(entrancesBean.getName());
        if (isYouthRefundEntrance && launcher.listener!=null) {
            // This path ends the SDK session and never starts a chat.
            IMChatManager.getInstance().quitSDk();
            // listener must be a ForwardingCallback holding a MineFragment.
            MineFragment fragment = ((ForwardingCallback) launcher.listener).fragment;
            Analytics analytics = Analytics.INSTANCE;
            analytics.event(EventNames.YOUTH_REFUND_ENTRANCE_CLICK).send();
            if (!fragment.getAccountInteractor().isLoggedIn()) {
                Context context = fragment.requireContext();
                ToastUtils.show(context, fragment.getString(R.string.please_login));
                analytics.event(EventNames.YOUTH_REFUND_LOGIN_REQUIRED).send();
            } else {
                AutoRefundNoticeDialog noticeDialog = new AutoRefundNoticeDialog();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                noticeDialog.show(childFragmentManager);
            }
            return;
        }
        ChatLauncher.startScheduleChat(launcher, entrancesBean, scheduleId, processId);
    }
}
