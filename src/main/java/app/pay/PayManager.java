/*
 * Coordinates one payment between the pay view and the controller. The view registers through
 * setViewCall and supplies the selected channel. startPay copies that channel into the params,
 * maps it to a pay type for version-one orders and checks that the channel's app can be reached.
 * It then refuses while another payment runs or when a guest may not pay; otherwise it launches
 * the order with a callback that forwards each result to the view.
 */
package app.pay;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.PayChannelInfo;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.party.R;

import app.interactor.AccountInteractor;
import app.interactor.H5PageConfigManager;
import app.interactor.PayInteractor;
import app.interactor.TTaiInteractor;
import app.util2.GuestPayUtil;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import java.util.ArrayList;

/**
 * 支付流程协调器
 * - 驱动支付请求
 * - 处理支付结果
 * - 通知 UI 更新
 */
public final class PayManager {

    public final Application app;
    /**
     * Each lazy is built from a provider whose invoke resolves the type from Koin's root scope.
     * Only the account repo is read here, to decide whether the user is a guest.
     */
    public final kotlin.Lazy accountRepo           = PackageUtils.createLazy(AccountRepoProvider.instance);
    public final kotlin.Lazy payConfigRepo         = PackageUtils.createLazy(PayConfigRepoProvider.instance);
    public final kotlin.Lazy<H5PageConfigManager> payChannelRepo = PackageUtils.createLazy(PayChannelRepoProvider.instance);
    public final kotlin.Lazy<PayInteractor> payToggleRepo = PackageUtils.createLazy(PayToggleRepoProvider.instance);
    public final kotlin.Lazy<TTaiInteractor> dataRepo = PackageUtils.createLazy(DataRepoProvider.instance);


    public PayParams         payParams;
    /**
     * Must be set through setViewCall before startPay, which reads the selected channel from it
     * without a null check.
     */
    public PayView           payView;
    public ArrayList<PayChannelInfo> payChannels = new ArrayList<>();
    public java.util.List<CouponInfo> coupons;
    public int               retryCount;

    public PayManager(Application app) {
        this.app = app;
    }

    /** The application, under the name the coupon refresh reads it by. */
    public final Application getMetaApp() {
        return app;
    }

    /** The application as the context the pay channel rows read names and installs from. */
    public final Application getContext() {
        return app;
    }

    /** The pay view, under the name the pay panel and the coupon refresh use. */
    public final PayView getViewCall() {
        return payView;
    }

    public final void setViewCall(PayView view) {
        this.payView = view;
    }

    public final void startPay() {
        // Cleared on every call, including calls that end without launching.
        PayController.toggleOn.set(false);

        if (payParams != null) {
            payParams.setPayChannel(payView.getSelectedChannel());
        }

        PayParams params = payParams;
        // Version-one orders carry a pay type derived from the channel: 2 gives 0, 4 gives 6, 1
        // gives 2 and 8 gives 7. Any other channel, say 3, is copied unchanged as 3.
        if (params != null && params.getRenraRelVersion() == RenraRelVersion.VERSION_V1) {
            PayParams pp = payParams;
            Integer ch = pp != null ? pp.getPayChannel() : null;
            if (ch != null && ch == 2) {
                PayParams pp2 = payParams;
                if (pp2 != null) { pp2.setPayType(0); }
            } else if (ch != null && ch == 4) {
                PayParams pp2 = payParams;
                if (pp2 != null) { pp2.setPayType(6); }
            } else if (ch != null && ch == 1) {
                PayParams pp2 = payParams;
                if (pp2 != null) { pp2.setPayType(2); }
            } else if (ch != null && ch == 8) {
                PayParams pp2 = payParams;
                if (pp2 != null) { pp2.setPayType(7); }
            } else {
                PayParams pp2 = payParams;
                if (pp2 != null) { pp2.setPayType(pp2.getPayChannel()); }
            }
        }

        // 判断游客支付是否支持
        MetaUserInfo userInfo = ((AccountInteractor) accountRepo.getValue()).getUserInfo().getValue();
        // A missing user, or a user without a uuid, counts as a guest, so paying is refused below
        // unless the guest toggle is on.
        boolean isGuest = (userInfo != null && userInfo.getUuid() != null) ? userInfo.isGuest() : true;
        boolean payToggle = GuestPayUtil.isGuestPayToggleOn();
        timber.log.Timber.Forest.d("isSupportPay isGuest：%s，payToggle：%s，metaUser：%s", new Object[]{isGuest, payToggle, userInfo});
        boolean valid = true;
        // 判断渠道是否存在
        PayParams tp = payParams;
        // With no params the switch sees 0 and valid stays true. Channel 1 needs an activity that
        // can open the URI, channels 2 and 4 need their package installed, and every other channel
        // passes unchecked.
        switch (tp != null ? tp.getPayChannel() : 0) {
            case 1:
                Context ctx = app;
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                valid = new Intent("android.intent.action.VIEW", uri).resolveActivity(ctx.getPackageManager()) != null;
                if (!valid) { ToastUtils.showLongResToast(app, R.string.pay_not_install_alipay); }
                break;
            case 2:
                Context ctx2 = app;
                PackageInfo wxInfo = null;
                try {
                    wxInfo = ctx2.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                valid = wxInfo != null;
                if (!valid) { ToastUtils.showLongResToast(app, R.string.pay_not_install_weixin); }
                break;
            case 4:
                Context ctx3 = app;
                PackageInfo qqInfo = null;
                try {
                    qqInfo = ctx3.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                valid = qqInfo != null;
                if (!valid) { ToastUtils.showLongResToast(app, R.string.pay_not_install_qq); }
                break;
        }
        if (valid) {
            // 判断是否正在支付
            if (PayController.isPaying()) {
                ToastUtils.showLongToast(app, app.getString(R.string.paying_tips));
            } else if (isGuest && !payToggle) {
                payView.onPayFailed(payParams, app.getString(R.string.pay_not_login), 233233233);
            } else {
                PayParams p = payParams;
                // Null params skip the launch entirely, with no loading shown and no message.
                if (p != null) {
                    payView.showLoading();
                    // The callback forwards each result straight to the view with no thread
                    // switch; onFailed reorders code and message into the view's argument order.
                    PayController.launch(p, new PayResultCallback() {
                        @Override
                        public void onSuccess(PayParams p) {
                            payView.onPaySuccess(p);
                        }

                        @Override
                        public void onFailed(PayParams p, Integer code, String msg) {
                            payView.onPayFailed(p, msg, code);
                        }

                        @Override
                        public void onPayPage(PayParams p) {
                            payView.showPayPage(p);
                        }
                    });
                }
            }
        }
    }
}
