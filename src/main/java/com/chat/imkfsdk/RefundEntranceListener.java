package com.chat.imkfsdk;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.meta.box.party.R;
import com.meta.box.ui.autorefund.AutoRefundNoticeDialog;
import com.meta.box.ui.mine.MineFragment;

import app.util2.ToastUtils;

import app.analytics2.EventNames;
import app.analytics.Pandora;

/**
 * The entrance listener the mine page hands to customer service: the youth-refund entrance opens
 * the refund notice on this fragment (or asks a signed-out user to sign in) instead of a chat.
 */
public final class RefundEntranceListener implements ChatLauncher.EntranceListener {
    public final MineFragment fragment;

    public RefundEntranceListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYouthRefundEntrance() {
        Pandora analytics = Pandora.instance;
        analytics.event(EventNames.eventAutoRefundEntranceClick).send();
        if (!fragment.getAccountInteractor().isLoggedInUser()) {
            Context context = fragment.requireContext();
            ToastUtils.showShortToast(context, fragment.getString(R.string.please_login));
            analytics.event(EventNames.eventAutoRefundLoginShow).send();
        } else {
            AutoRefundNoticeDialog noticeDialog = new AutoRefundNoticeDialog();
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            noticeDialog.show(childFragmentManager);
        }
    }
}
