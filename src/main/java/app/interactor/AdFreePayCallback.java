/*
 * Wraps another PayResultCallback for a membership or ad-free purchase, adding analytics,
 * shared-state bookkeeping and failure handling before passing results on. onSuccess records the
 * order code in the interactor's cachedKey, reports which payment page was shown, and forwards to
 * the delegate's onPayPage. onPayPage forwards under stricter checks, and both gate that forward
 * on the interactor's loadingFlag, so only the first of them to find it false reaches the
 * delegate. onFailed acts only while PayController reports a payment in progress for a VERSION_OWN
 * order: it clears that state, stamps the reason on the params, handles the error code, then
 * forwards the failure.
 */
package app.interactor;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.CommonMemberParams;
import com.meta.box.data.model.pay.MemberParams;
import com.meta.box.data.model.pay.MemberVersion;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.party.R;

import java.util.Map;

import app.pay.PayController;
import app.pay.PayResultCallback;
import app.analytics.Pandora;
import kotlin.text.StringsKt;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.util2.ToastUtils;
import app.realname.EmptyAction;
import app.realname.RealNameDialogManager;
import app.realname.RealNameHelper;
import app.realname.RealNameJumpWithoutPackage;
import app.realname.VirtualSimpleDialog;
import kotlin.Pair;
import app.analytics2.EventNames;
import kotlin.collections.MapsKt;
import pay.PayHelper;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class AdFreePayCallback implements PayResultCallback {
    /**
     * Receives the forwarded page and failure calls; nothing in this class calls its onSuccess.
     */
    public final PayResultCallback delegate;
    /**
     * Read only in onFailed, to reach the hosting activity; when getActivity returns null the
     * error-code handling is skipped, but the delegate is still told.
     */
    public final Fragment fragment;
    /**
     * Shared with the caller: cachedKey holds the latest order code, loadingFlag guards the single
     * forward to onPayPage, and metaApp supplies strings and the context for toasts and reports.
     */
    public final UserPrivilegeInteractor interactor;

    public AdFreePayCallback(UserPrivilegeInteractor userPrivilegeInteractor, PayResultCallback payResultCallback, Fragment fragment) {
        this.interactor = userPrivilegeInteractor;
        this.delegate = payResultCallback;
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PayParams payParams) {
        // Stored first so the analytics below and the later onPayPage log read this order code; a
        // null payParams sets it to null.
        this.interactor.cachedKey = payParams != null ? payParams.getOrderCode() : null;
        Timber.Forest log = Timber.Forest;
        log.d("ad_free_支付开始 onStartThirdPay", new Object[0]);
        // Events are skipped only for a LeCoin recharge; a null payParams still reports, through
        // the else branch with every field at its fallback.
        if (!(payParams != null && payParams.isLeCoinRecharge())) {
            MemberVersion memberVersion = payParams != null ? payParams.getMemberVersion() : null;
            // These are the shared fallbacks: "0" for price (V2) or happy_coin, "" for parm_long2
            // or members_pay_type, replaced only by a non-null real value.
            Object zero = "0";
            Object value = "";
            // Entering this branch implies payParams is non-null, since memberVersion is null
            // whenever payParams is, so the calls on payParams below need no null guard.
            if (memberVersion == MemberVersion.VERSION_V2) {
                EventNames eventNames = EventNames.instance;
                EventDescriptor event = EventNames.eventAndroidPayThirdPayPageShow;
                // Eleven fields, each read again through getMemberCommonMemberParams with an
                // empty-string fallback when the params object or the field is null; for example a
                // missing grade sends grade="" while a missing price sends price="0".
                Pair[] pairArr = new Pair[11];
                CommonMemberParams memberCommonMemberParams = payParams.getMemberCommonMemberParams();
                String funId;
                if (memberCommonMemberParams == null || (funId = memberCommonMemberParams.getFun_id()) == null) {
                    funId = "";
                }
                pairArr[0] = new Pair("fun_id", funId);
                // Taken from cachedKey, which was just set from this same payParams.
                String order = this.interactor.cachedKey;
                pairArr[1] = new Pair("order", order == null ? "" : order);
                CommonMemberParams memberCommonMemberParams1 = payParams.getMemberCommonMemberParams();
                if (memberCommonMemberParams1 != null) {
                    Integer price = memberCommonMemberParams1.getPrice();
                    if (price != null) {
                        zero = price;
                    }
                }
                pairArr[2] = new Pair("price", zero);
                CommonMemberParams memberCommonMemberParams2 = payParams.getMemberCommonMemberParams();
                String grade;
                if (memberCommonMemberParams2 == null || (grade = memberCommonMemberParams2.getGrade()) == null) {
                    grade = "";
                }
                pairArr[3] = new Pair("grade", grade);
                CommonMemberParams memberCommonMemberParams3 = payParams.getMemberCommonMemberParams();
                String source;
                if (memberCommonMemberParams3 == null || (source = memberCommonMemberParams3.getSource()) == null) {
                    source = "";
                }
                pairArr[4] = new Pair("source", source);
                CommonMemberParams memberCommonMemberParams4 = payParams.getMemberCommonMemberParams();
                Object payType;
                if (memberCommonMemberParams4 == null || (payType = memberCommonMemberParams4.getPay_type()) == null) {
                    payType = "";
                }
                pairArr[5] = new Pair("pay_type", payType);
                CommonMemberParams memberCommonMemberParams5 = payParams.getMemberCommonMemberParams();
                String paramStr1;
                if (memberCommonMemberParams5 == null || (paramStr1 = memberCommonMemberParams5.getParam_str1()) == null) {
                    paramStr1 = "";
                }
                pairArr[6] = new Pair("parm_str1", paramStr1);
                CommonMemberParams memberCommonMemberParams6 = payParams.getMemberCommonMemberParams();
                String paramStr2;
                if (memberCommonMemberParams6 == null || (paramStr2 = memberCommonMemberParams6.getParam_str2()) == null) {
                    paramStr2 = "";
                }
                pairArr[7] = new Pair("parm_str2", paramStr2);
                CommonMemberParams memberCommonMemberParams7 = payParams.getMemberCommonMemberParams();
                String paramStr3;
                if (memberCommonMemberParams7 == null || (paramStr3 = memberCommonMemberParams7.getParam_str3()) == null) {
                    paramStr3 = "";
                }
                pairArr[8] = new Pair("parm_str3", paramStr3);
                CommonMemberParams memberCommonMemberParams8 = payParams.getMemberCommonMemberParams();
                String paramLong1;
                if (memberCommonMemberParams8 == null || (paramLong1 = memberCommonMemberParams8.getParam_long1()) == null) {
                    paramLong1 = "";
                }
                pairArr[9] = new Pair("parm_long1", paramLong1);
                CommonMemberParams memberCommonMemberParams9 = payParams.getMemberCommonMemberParams();
                if (memberCommonMemberParams9 != null) {
                    String paramLong2 = memberCommonMemberParams9.getParam_long2();
                    if (paramLong2 != null) {
                        value = paramLong2;
                    }
                }
                pairArr[10] = new Pair("parm_long2", value);
                // The pairs become the event's parameters and the event is sent at once; nothing
                // here waits for or checks the send.
                Map params = MapsKt.mapOf(pairArr);
                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder newEvent = Pandora.instance.newEvent(event);
                newEvent.putParams(params);
                newEvent.send();
            } else {
                EventNames eventNames2 = EventNames.instance;
                // Non-V2 versions, and a null payParams, report the privilege pay view instead,
                // with six fields from getMemberParams.
                EventDescriptor event2 = EventNames.eventShowAdFreePrivilegePayView;
                Pair[] pairArr2 = new Pair[6];
                String orderId = this.interactor.cachedKey;
                pairArr2[0] = new Pair("orderId", orderId == null ? "" : orderId);
                MemberParams memberParams;
                Object amount;
                // Unlike the other fields, price falls back to "0" only when there are no member
                // params; when they exist, whatever getAmount returns is used as it is.
                if (payParams != null && (memberParams = payParams.getMemberParams()) != null) {
                    amount = memberParams.getAmount();
                } else {
                    amount = "0";
                }
                pairArr2[1] = new Pair("price", amount);
                MemberParams memberParams1;
                String grade;
                if (payParams == null || (memberParams1 = payParams.getMemberParams()) == null
                        || (grade = memberParams1.getGrade()) == null) {
                    grade = "";
                }
                pairArr2[2] = new Pair("grade", grade);
                MemberParams memberParams2;
                String memberType;
                if (payParams == null || (memberParams2 = payParams.getMemberParams()) == null
                        || (memberType = memberParams2.getMemberType()) == null) {
                    memberType = "";
                }
                pairArr2[3] = new Pair("membercenter_type", memberType);
                if (payParams != null) {
                    MemberParams memberParams3 = payParams.getMemberParams();
                    if (memberParams3 != null) {
                        Long happyCoin = memberParams3.getHappyCoin();
                        if (happyCoin != null) {
                            zero = happyCoin;
                        }
                    }
                }
                pairArr2[4] = new Pair("happy_coin", zero);
                if (payParams != null) {
                    MemberParams memberParams4 = payParams.getMemberParams();
                    if (memberParams4 != null) {
                        // When member params exist, getPayType replaces the "" fallback with no
                        // null check of its own.
                        value = memberParams4.getPayType();
                    }
                }
                pairArr2[5] = new Pair("members_pay_type", value);
                Map params2 = MapsKt.mapOf(pairArr2);
                Intrinsics.checkNotNullParameter(event2, "event");
                EventBuilder newEvent2 = Pandora.instance.newEvent(event2);
                newEvent2.putParams(params2);
                newEvent2.send();
            }
        }
        // Check then set: the first of onSuccess or onPayPage to find the flag false forwards to
        // delegate.onPayPage, and while the flag stays true later calls only log and report. A
        // success is passed on as onPayPage, not as onSuccess.
        if (!this.interactor.loadingFlag.get()) {
            this.interactor.loadingFlag.set(true);
            this.delegate.onPayPage(payParams);
        }
    }

    /**
     * Logs the paying state, the cached order and the incoming order, then forwards only when all
     * three conditions below hold.
     */
    @Override
    public void onPayPage(PayParams payParams) {
        Object[] objArr = new Object[3];
        PayController payController = PayController.INSTANCE;
        objArr[0] = Boolean.valueOf(PayController.isPaying());
        objArr[1] = this.interactor.cachedKey;
        objArr[2] = payParams != null ? payParams.getOrderCode() : null;
        Timber.Forest.d("ad_free_支付成功 %s orderCode=%s  params?.orderCode%s", objArr);
        String orderCode = payParams != null ? payParams.getOrderCode() : null;
        // Needs a non-blank order code, PayController still paying, and loadingFlag false; for
        // example a whitespace-only order code, or a call after onSuccess already set the flag,
        // forwards nothing.
        if (!(orderCode == null || StringsKt.isBlank(orderCode)) && PayController.isPaying() && !this.interactor.loadingFlag.get()) {
            this.interactor.loadingFlag.set(true);
            this.delegate.onPayPage(payParams);
        }
    }

    /**
     * When PayController is not paying, or the order is not VERSION_OWN (a null payParams
     * included), the call is dropped entirely and the delegate never hears of the failure.
     */
    @Override
    public void onFailed(PayParams payParams, Integer num, String str) {
        Object[] objArr = new Object[1];
        PayController payController = PayController.INSTANCE;
        objArr[0] = Boolean.valueOf(PayController.isPaying());
        Timber.Forest log = Timber.Forest;
        log.d("ad_free_支付失败 %s", objArr);
        if (PayController.isPaying() && (payParams != null ? payParams.getRenraRelVersion() : null) == RenraRelVersion.VERSION_OWN) {
            // Clearing the paying state here means a later onPayPage for this order fails its
            // isPaying check and does not forward.
            PayController.paying.set(false);
            log.d("ad_free_支付失败 %s", Boolean.valueOf(PayController.isPaying()));
            // The reason goes to member params as "" when str is null, but to common member params
            // as str itself, null included.
            MemberParams memberParams = payParams.getMemberParams();
            if (memberParams != null) {
                memberParams.setReason(str == null ? "" : str);
            }
            CommonMemberParams memberCommonMemberParams = payParams.getMemberCommonMemberParams();
            if (memberCommonMemberParams != null) {
                memberCommonMemberParams.setReason(str);
            }
            // User-facing handling runs only for params without an order code and only while the
            // fragment has an activity; in every case the delegate is called at the end.
            if (payParams.getOrderCode() == null) {
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    Application metaApp = this.interactor.metaApp;
                    RenraRelVersion renraRelVersion = payParams.getRenraRelVersion();
                    long realPrice = payParams.getRealPrice();
                    Intrinsics.checkNotNullParameter(metaApp, "metaApp");
                    log.d("dispatchFailedMessage code:%s  errorMessage:%s", num, str);
                    // A null message skips all dispatching, whatever the code.
                    if (str != null) {
                        RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
                        // The dialog manager is given the application and the fragment's activity
                        // before any branch below runs.
                        realNameDialogManager.setApplication(metaApp);
                        realNameDialogManager.onActivityResumed(activity);
                        // z ends true only for codes 22301 to 22304: it starts true and is cleared
                        // when the code matches none of them, null included.
                        boolean z = true;
                        // Code 22300 shows a dialog with a resource title and the message as
                        // content; the left (quit pay) button runs EmptyAction and the right
                        // (auth) button runs RealNameJumpWithoutPackage.
                        if (num != null && num.intValue() == 22300) {
                            String title = metaApp.getString(R.string.real_name_title_hint);
                            String quitPay = metaApp.getString(R.string.real_name_btn_quit_pay);
                            String auth = metaApp.getString(R.string.real_name_btn_auth);
                            log.d("dispatchFailedMessage showRealNameTips  errorMessage:%s", str);
                            VirtualSimpleDialog.VirtualSimpleBuilder builder = new VirtualSimpleDialog.VirtualSimpleBuilder();
                            VirtualSimpleDialog.VirtualSimpleBuilder.setTitle$default(builder, title, false, 2);
                            VirtualSimpleDialog.VirtualSimpleBuilder.setContent$default(builder, str, false, 2);
                            VirtualSimpleDialog.VirtualSimpleBuilder.setLeftButton$default(builder, quitPay, false, false, 0, 14);
                            builder.setLeftCallback(EmptyAction.INSTANCE);
                            VirtualSimpleDialog.VirtualSimpleBuilder.setRightButton$default(builder, auth, false, false, 0, 14);
                            builder.setRightCallback(RealNameJumpWithoutPackage.INSTANCE);
                            builder.build().show();
                        } else {
                            if ((num == null || num.intValue() != 22301) && ((num == null || num.intValue() != 22302) && (num == null || num.intValue() != 22303))) {
                                if (num == null || num.intValue() != 22304) {
                                    z = false;
                                }
                            }
                            if (z) {
                                PayHelper.reportPayEvent(str, num, metaApp);
                            } else if (num == null || num.intValue() != 233233233) {
                                if (num == null || num.intValue() != 12000) {
                                    if (num == null || num.intValue() != 12001) {
                                        if (num == null || num.intValue() != 11008) {
                                            ToastUtils toastUtils = ToastUtils.INSTANCE;
                                            ToastUtils.showLongToast(metaApp, str);
                                        } else {
                                            EventNames eventNames = EventNames.instance;
                                            EventDescriptor event = EventNames.eventAutoRefundCannotRechange;
                                            Intrinsics.checkNotNullParameter(event, "event");
                                            Pandora.instance.newEvent(event).send();
                                            ToastUtils toastUtils2 = ToastUtils.INSTANCE;
                                            ToastUtils.showLongToast(metaApp, str);
                                        }
                                    } else {
                                        RealNameHelper.reportPayBlocked(str, PayHelper.versionName(renraRelVersion), realPrice);
                                    }
                                } else {
                                    RealNameHelper.reportPayIntercepted(str, PayHelper.versionName(renraRelVersion), realPrice);
                                }
                            } else {
                                RealNameHelper.showLoginDialog(str);
                            }
                        }
                    }
                }
            }
            // Reached for every failure that passed the paying and version check, whether or not
            // anything was shown to the user.
            this.delegate.onFailed(payParams, num, str);
        }
    }
}
