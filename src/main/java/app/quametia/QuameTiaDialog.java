/*
 * Shows an in-app purchase popup that prices a product in coin amounts and drives a PayController.
 * onViewReady creates the presenter, registers this dialog as its listener and binds PayParams
 * from the launch data; onBindView caches the views and wires the close, pay and coupon clicks.
 * Payment callbacks then flow back through the PayListener methods, which refresh the views, or
 * report the outcome to payListener, show a result page and tear down. The view fields must be
 * bound before any price redraw, since reading an unset one throws. presenter is null until
 * onViewReady runs, so every use checks it.
 */
package app.quametia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.coupon.CouponPanel;
import app.event.EventDescriptor;
import app.interactor.H5PageConfigManager;
import app.loading.CouponPageLauncher;
import app.pay.PayResultCallback;
import app.popup.PopupLauncher;
import app.popup.PopupPage;
import app.ui.handlers.CommonUtils;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;

import internal.purchase.QuameTiaResultFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class QuameTiaDialog extends PopupPage implements PayListener {
    /**
     * Application context used for string and colour lookups and passed to every page this dialog
     * launches.
     */
    public final Application metaApp;
    /**
     * Created in onViewReady. reset only detaches its listener, so it stays readable after
     * teardown, which the close handler relies on for its analytics fields.
     */
    public PayController presenter;
    /**
     * External receiver of the payment outcome. reset clears it, so each outcome method notifies
     * it before calling reset.
     */
    public PayResultCallback payListener;
    public TextView productNameView;
    public TextView priceView;
    public TextView originPriceView;
    public TextView payButton;
    public TextView discountView;
    /**
     * couponView and couponArrowView are looked up without a null check, unlike the other views,
     * so every use of them guards against null instead of throwing.
     */
    public TextView couponView;
    public ImageView couponArrowView;
    /**
     * Last coupon chosen in the coupon panel; its couponId is sent back as couponSelectId when the
     * panel is reopened.
     */
    public CouponInfo selectedCoupon;
    /**
     * Written by CouponCallback and round-tripped to the coupon panel as its isUnUse entry.
     */
    public boolean isUnUse;
    /**
     * Page shown by onDismiss while a payment runs; success and failure dismiss it. It stays null
     * until the first pay attempt.
     */
    public CouponPageLauncher nextPage;

    public QuameTiaDialog(Application metaApp) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
    }

    /**
     * Dismisses the dialog and unhooks it from the presenter, so PayClick's listener.onDismiss
     * call no longer reaches it. It also drops payListener, so no second outcome is delivered
     * through that field.
     */
    private final void reset() {
        dismiss();
        PayController payController = this.presenter;
        if (payController != null) {
            payController.listener = null;
        }
        this.payListener = null;
    }

    /**
     * Binds the new params to the presenter, then copies the presenter's preferential price onto
     * the incoming object (0 when there is no presenter). The displayed prices therefore keep any
     * coupon already applied; the views are redrawn via onPayStart.
     */
    public final void bindPayParams(PayParams payParams) {
        Intrinsics.checkNotNullParameter(payParams, "payParams");
        PayController payController = this.presenter;
        if (payController != null) {
            payController.bindParams(payParams);
        }
        PayController payController2 = this.presenter;
        payParams.setPreferentialPrice(payController2 != null ? payController2.getParams().getPreferentialPrice() : 0.0f);
        onPayStart(payParams);
    }

    /**
     * Opens the result page with a map holding the success flag and a display text. On failure the
     * caller may pass the failure reason here in place of the product name.
     */
    public final void reportResult(String pName, boolean state) {
        QuameTiaResultFragment quameTiaResultFragment = new QuameTiaResultFragment(this.metaApp);
        HashMap hashMap = new HashMap();
        hashMap.put("result", Boolean.valueOf(state));
        hashMap.put("productName", pName);
        PopupLauncher.LaunchBuilder lbNewBuilder = PopupLauncher.newBuilder(getActivity());
        lbNewBuilder.putExtra("_GAME_PAGE_DATA_", hashMap);
        lbNewBuilder.show(quameTiaResultFragment, this.metaApp);
    }

    /**
     * Redraws the original-price, price and pay-button texts from params. When realPrice equals
     * pPrice, the texts from the discount result are shown; otherwise coin amounts are shown. The
     * button ends on either the not-enough text or the coin amount to pay.
     */
    public final void updatePriceViews(PayParams params) {
        String originalPriceText;
        PaymentDiscountResult discountResult;
        String originalPriceText2;
        PaymentDiscountResult discountResult2;
        String originalPriceText3;
        PaymentDiscountResult discountResult3;
        String originalPriceText4;
        PaymentDiscountResult discountResult4;
        String totalPriceText;
        PaymentDiscountResult discountResult5;
        // No-reduction branch: both texts come from the discount result, each falling back to ""
        // when any link in the chain is null.
        if (params.getRealPrice() == params.getPPrice()) {
            TextView textView = this.originPriceView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
                throw null;
            }
            QuameTiaPayParams quameTiaPayParams = params.getPurchasePayParams();
            textView.setText((quameTiaPayParams == null || (discountResult5 = quameTiaPayParams.getDiscountResult()) == null || (originalPriceText = discountResult5.getOriginalPriceText()) == null) ? "" : originalPriceText);
            TextView textView2 = this.priceView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvProductPrice");
                throw null;
            }
            QuameTiaPayParams quameTiaPayParams2 = params.getPurchasePayParams();
            textView2.setText((quameTiaPayParams2 == null || (discountResult4 = quameTiaPayParams2.getDiscountResult()) == null || (totalPriceText = discountResult4.getTotalPriceText()) == null) ? "" : totalPriceText);
            TextView textView3 = this.originPriceView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
                throw null;
            }
            QuameTiaPayParams quameTiaPayParams3 = params.getPurchasePayParams();
            // The struck-through original price is made visible only when its text is non-blank.
            CommonUtils.setVisibleAnimatedDefault$default(textView3, !((quameTiaPayParams3 == null || (discountResult3 = quameTiaPayParams3.getDiscountResult()) == null || (originalPriceText4 = discountResult3.getOriginalPriceText()) == null) ? true : StringsKt.isBlank(originalPriceText4)), false, 2);
        } else {
            PayController payController = this.presenter;
            // A missing presenter makes the rate 0, the same rate used below for the unreduced
            // original amount.
            long leCoinAmount = params.getLeCoinAmount(payController != null ? payController.leCoinRate : 0);
            QuameTiaPayParams quameTiaPayParams4 = params.getPurchasePayParams();
            // The discount result's original-price text is preferred; only when it is absent or
            // blank is one built from the coin amount at rate 0.
            if (!((quameTiaPayParams4 == null || (discountResult2 = quameTiaPayParams4.getDiscountResult()) == null || (originalPriceText3 = discountResult2.getOriginalPriceText()) == null) ? true : StringsKt.isBlank(originalPriceText3))) {
                TextView textView4 = this.originPriceView;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
                    throw null;
                }
                QuameTiaPayParams quameTiaPayParams5 = params.getPurchasePayParams();
                textView4.setText((quameTiaPayParams5 == null || (discountResult = quameTiaPayParams5.getDiscountResult()) == null || (originalPriceText2 = discountResult.getOriginalPriceText()) == null) ? "" : originalPriceText2);
            } else {
                TextView textView5 = this.originPriceView;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
                    throw null;
                }
                textView5.setText(this.metaApp.getString(R.string.pay_pay_lecoin_origin_amount, String.valueOf(params.getLeCoinAmount(0))));
            }
            TextView textView6 = this.priceView;
            if (textView6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvProductPrice");
                throw null;
            }
            textView6.setText(this.metaApp.getString(R.string.pay_pay_lecoin_amount, String.valueOf(leCoinAmount)));
            TextView textView7 = this.originPriceView;
            if (textView7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
                throw null;
            }
            // In this branch the original price goes through the visibility helper with no blank
            // check, unlike the branch above.
            CommonUtils.setVisibleAnimatedDefault$default(textView7, false, false, 3);
        }
        PayController payController2 = this.presenter;
        // An insufficient balance wins over the amount: the button shows the not-enough text, and
        // the method returns before computing the button amount.
        if (payController2 != null && payController2.isInsufficient()) {
            TextView textView8 = this.payButton;
            if (textView8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvPay");
                throw null;
            }
            textView8.setText(this.metaApp.getString(R.string.internal_purchase_not_enough));
            return;
        }
        PayController payController3 = this.presenter;
        long leCoinAmount2 = params.getLeCoinAmount(payController3 != null ? payController3.leCoinRate : 0);
        TextView textView9 = this.payButton;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPay");
            throw null;
        }
        textView9.setText(this.metaApp.getString(R.string.pay_pay_lecoin_text, String.valueOf(leCoinAmount2)));
    }

    @Override
    public void onPaySuccess(PayParams params) {
        // The callback is notified before reset clears it, then the result page and teardown
        // follow; the loading page from onDismiss is closed last.
        PayResultCallback payResultCallback = this.payListener;
        if (payResultCallback != null) {
            payResultCallback.onPayPage(params);
        }
        reportResult(params != null ? params.getPName() : null, true);
        reset();
        PopupPage popupPage = this.nextPage;
        if (popupPage != null) {
            popupPage.dismiss();
        }
    }

    @Override
    public void onPayCancel(PayParams payParams) {
        // Only forwards the params to payListener's onSuccess; the dialog stays open, no result
        // page is shown and reset is not called.
        PayResultCallback payResultCallback = this.payListener;
        if (payResultCallback != null) {
            payResultCallback.onSuccess(payParams);
        }
    }

    @Override
    public void onDismiss() {
        // Called through presenter.listener from the pay click just before the payment is
        // launched. Each call replaces nextPage with a new loading page, launched with 3000L as
        // its page data, so only the latest one is dismissed later.
        this.nextPage = new CouponPageLauncher(this.metaApp);
        PopupLauncher.LaunchBuilder lbNewBuilder = PopupLauncher.newBuilder(getActivity());
        lbNewBuilder.putExtra("_GAME_PAGE_DATA_", 3000L);
        lbNewBuilder.show(this.nextPage, this.metaApp);
    }

    @Override
    public void onPayFailure(PayParams payParams, String reason, Integer code) {
        PayResultCallback payResultCallback = this.payListener;
        if (payResultCallback != null) {
            payResultCallback.onFailed(payParams, code, reason);
        }
        // The result text is the reason when it is non-blank. For a null or blank reason it falls
        // back to the product name, or to null when params are null.
        reportResult((reason == null || StringsKt.isBlank(reason)) ? payParams != null ? payParams.getPName() : null : reason, false);
        reset();
        PopupPage popupPage = this.nextPage;
        if (popupPage != null) {
            popupPage.dismiss();
        }
    }

    @Override
    public void onCouponSelected(CouponInfo coupon, String formattedPrice) {
        Float preferentialPrice = null;
        this.selectedCoupon = coupon;
        PayController payController = this.presenter;
        if (payController != null) {
            preferentialPrice = payController.getParams().getPreferentialPrice();
        }
        TextView textView = this.couponView;
        if (textView != null) {
            textView.setText(formattedPrice);
        }
        // A non-zero preferential price highlights the coupon text and uses the selected arrow
        // icon; null or 0 restores the grey text and the plain arrow. Either view may be absent,
        // so each is checked separately.
        if (preferentialPrice != null && !Intrinsics.areEqual(preferentialPrice, 0.0f)) {
            TextView textView2 = this.couponView;
            if (textView2 != null) {
                textView2.setTextColor(ContextCompat.getColor(this.metaApp, R.color.color_ff7210));
            }
            ImageView imageView = this.couponArrowView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.icon_coupon_next_sel);
                return;
            }
            return;
        }
        TextView textView3 = this.couponView;
        if (textView3 != null) {
            textView3.setTextColor(ContextCompat.getColor(this.metaApp, R.color.color_999999));
        }
        ImageView imageView2 = this.couponArrowView;
        if (imageView2 != null) {
            imageView2.setImageResource(R.drawable.icon_coupon_next);
        }
    }

    @Override
    public void onPayStart(PayParams params) {
        String string;
        String discountText;
        PaymentDiscountResult discountResult;
        String discountText2;
        PaymentDiscountResult discountResult2;
        PaymentDiscountResult discountResult3;
        TextView textView = this.productNameView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvProductName");
            throw null;
        }
        QuameTiaPayParams quameTiaPayParams = params.getPurchasePayParams();
        textView.setText((quameTiaPayParams == null || (discountResult2 = quameTiaPayParams.getDiscountResult()) == null || (string = discountResult2.getProductName()) == null) ? "" : string);
        QuameTiaPayParams quameTiaPayParams2 = params.getPurchasePayParams();
        // The discount label is hidden when its text is missing or blank, and otherwise shown with
        // that text.
        if ((quameTiaPayParams2 == null || (discountResult = quameTiaPayParams2.getDiscountResult()) == null || (discountText = discountResult.getDiscountText()) == null) ? true : StringsKt.isBlank(discountText)) {
            TextView textView2 = this.discountView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDiscount");
                throw null;
            }
            CommonUtils.hide(textView2);
        } else {
            TextView textView3 = this.discountView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDiscount");
                throw null;
            }
            CommonUtils.setVisibleAnimatedDefault$default(textView3, false, false, 3);
            TextView textView4 = this.discountView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvDiscount");
                throw null;
            }
            QuameTiaPayParams quameTiaPayParams3 = params.getPurchasePayParams();
            textView4.setText((quameTiaPayParams3 == null || (discountResult3 = quameTiaPayParams3.getDiscountResult()) == null || (discountText2 = discountResult3.getDiscountText()) == null) ? "" : discountText2);
        }
        updatePriceViews(params);
    }

    @Override
    public void onViewReady() {
        // A new presenter is created on every call and registered as this dialog's listener before
        // any params are bound.
        this.presenter = new PayController(this.metaApp);
        this.presenter.listener = this;
        // Params come from the launch extra under "_GAME_PAGE_DATA_"; when it is absent the
        // presenter stays unbound.
        PayParams payParams = getParamOfType("_GAME_PAGE_DATA_", PayParams.class);
        if (payParams != null) {
            PayController payController2 = this.presenter;
            if (payController2 != null) {
                payController2.bindParams(payParams);
            }
        }
    }

    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageView imageView = (ImageView) view.findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(imageView, "tvCancel");
        // Close handler: reports a failure with a fixed manual-close message to the callback,
        // tears down, then sends an analytics event. reset runs before the event but leaves
        // presenter set, so the event fields can still read it.
        final class CloseClick extends Lambda<Unit> implements Function1<View, Unit> {
            CloseClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                PayResultCallback payResultCallback;
                String str;
                String gamePackageName;
                Map mapMapOf;
                Intrinsics.checkNotNullParameter(it, "it");
                payResultCallback = QuameTiaDialog.this.payListener;
                if (payResultCallback != null) {
                    PayController payController = QuameTiaDialog.this.presenter;
                    payResultCallback.onFailed(payController != null ? payController.getParams() : null, null, "手动关闭支付页面");
                }
                QuameTiaDialog.this.reset();
                Pair[] pairArr = new Pair[5];
                PayController presenter = QuameTiaDialog.this.presenter;
                String strValueOf = "";
                // Without a presenter, price falls back to "" while button_price falls back to 0,
                // so the field types differ in that case.
                Object objValueOf = presenter != null ? Integer.valueOf(presenter.getParams().getPPrice()) : "";
                pairArr[0] = new Pair<>("price", objValueOf);
                PayController presenter2 = QuameTiaDialog.this.presenter;
                Long leCoinAmount = presenter2 != null ? presenter2.leCoinAmount : 0L;
                pairArr[1] = new Pair<>("button_price", leCoinAmount);
                PayController presenter3 = QuameTiaDialog.this.presenter;
                // With no presenter, the status is reported as enough.
                if (presenter3 == null || !presenter3.isInsufficient()) {
                    str = "enough";
                } else {
                    str = "insufficient";
                }
                pairArr[2] = new Pair<>("status", str);
                pairArr[3] = new Pair<>("button_click", "close");
                PayController presenter4 = QuameTiaDialog.this.presenter;
                if (presenter4 != null) {
                    gamePackageName = presenter4.getParams().getGamePackageName();
                    if (gamePackageName != null) {
                        strValueOf = gamePackageName;
                    }
                }
                pairArr[4] = new Pair<>("game_pkg", strValueOf);
                mapMapOf = MapsKt.mapOf(pairArr);
                EventNames eventNames = EventNames.INSTANCE;
                Pandora.INSTANCE.newEvent(EventNames.eventGameItemsExchangeButtonClick).putParams(mapMapOf).send();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(imageView, 0, new CloseClick(), 1);
        View viewFindViewById = view.findViewById(R.id.tv_product_name);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "view.findViewById<TextView>(R.id.tv_product_name)");
        this.productNameView = (TextView) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.tv_product_price);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "view.findViewById<TextView>(R.id.tv_product_price)");
        this.priceView = (TextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.tv_product_origin_price);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "view.findViewById(R.id.tv_product_origin_price)");
        this.originPriceView = (TextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.tv_pay);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById4, "view.findViewById(R.id.tv_pay)");
        this.payButton = (TextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.tv_discount);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById5, "view.findViewById(R.id.tv_discount)");
        this.discountView = (TextView) viewFindViewById5;
        TextView textView = this.payButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvPay");
            throw null;
        }
        // Pay handler; it does nothing when there is no presenter. On an insufficient balance it
        // opens a web page for getting coins in the top activity. Otherwise it sets pay channel 8,
        // shows the loading page through listener.onDismiss and launches the payment with an
        // adapter around the presenter. Either path then sends one analytics event tagged with the
        // path taken.
        final class PayClick extends Lambda<Unit> implements Function1<View, Unit> {
            PayClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                PayController presenter;
                String str;
                String gamePackageName;
                String baseCouponId;
                String voucherId;
                Intrinsics.checkNotNullParameter(it, "it");
                presenter = QuameTiaDialog.this.presenter;
                if (presenter != null) {
                    if (presenter.isInsufficient()) {
                        app.pay.PayController payCenter = app.pay.PayController.INSTANCE;
                        Activity topActivity = app.pay.PayController.getTopActivity();
                        // With no top activity, no page opens, but the get_coin event is still
                        // sent.
                        if (topActivity != null) {
                            String packageName = topActivity.getPackageName();
                            Intent intent = new Intent("com.meta.box.ui.web.jump");
                            Bundle bundle = new Bundle();
                            bundle.putString("url", ((H5PageConfigManager) presenter.resourceService.getValue()).getPageUrl(40L));
                            bundle.putString("statusBarColor", "#1D232E");
                            bundle.putBoolean("showTitle", false);
                            bundle.putString("gamePackageName", packageName);
                            intent.putExtras(bundle);
                            topActivity.startActivity(intent);
                        }
                        str = "get_coin";
                    } else {
                        presenter.getParams().setPayChannel(8);
                        // listener is null after reset; in that case no loading page is shown, but
                        // the payment still launches.
                        PayListener listener = presenter.listener;
                        if (listener != null) {
                            listener.onDismiss();
                        }
                        app.pay.PayController payCenter = app.pay.PayController.INSTANCE;
                        app.pay.PayController.launch(presenter.getParams(), new PayCallbackAdapter(presenter));
                        str = "exchange";
                    }
                    Pair[] pairArr = new Pair[8];
                    pairArr[0] = new Pair<>("price", presenter.getParams().getPPrice());
                    pairArr[1] = new Pair<>("button_price", presenter.leCoinAmount);
                    // The status is read again after the action, so it reflects the balance at the
                    // time the event is built.
                    pairArr[2] = new Pair<>("status", presenter.isInsufficient() ? "insufficient" : "enough");
                    pairArr[3] = new Pair<>("button_click", str);
                    String strValueOf2 = "";
                    if ((gamePackageName = presenter.getParams().getGamePackageName()) == null) {
                        gamePackageName = "";
                    }
                    pairArr[4] = new Pair<>("game_pkg", gamePackageName);
                    pairArr[5] = new Pair<>("voucherquota", presenter.getParams().getPreferentialPrice());
                    if ((baseCouponId = presenter.getParams().getBaseCouponId()) == null) {
                        baseCouponId = "";
                    }
                    pairArr[6] = new Pair<>("coupon_id", baseCouponId);
                    if ((voucherId = presenter.getParams().getVoucherId()) != null) {
                        strValueOf2 = voucherId;
                    }
                    pairArr[7] = new Pair<>("instantiation_id", strValueOf2);
                    Map mapMapOf = MapsKt.mapOf(pairArr);
                    EventNames eventNames = EventNames.INSTANCE;
                    Pandora.INSTANCE.newEvent(EventNames.eventGameItemsExchangeButtonClick).putParams(mapMapOf).send();
                }
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(textView, 0, new PayClick(), 1);
        TextView textView2 = this.originPriceView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvProductOriginPrice");
            throw null;
        }
        // strike-through, anti-aliased
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        this.couponView = (TextView) view.findViewById(R.id.tv_pay_coupon);
        this.couponArrowView = (ImageView) view.findViewById(R.id.img_pay_coupon);
        View viewFindViewById6 = view.findViewById(R.id.ll_coupon);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById6, "view.findViewById<LinearLayout>(R.id.ll_coupon)");
        // Coupon row handler: sends a click event, opens the coupon panel with the current price,
        // selection, coupon list and unused flag, then sends a page-show event with the coupon
        // count. The panel reports back through a new CouponCallback bound to this dialog.
        final class CouponClick extends Lambda<Unit> implements Function1<View, Unit> {
            CouponClick() {
                super(1);
            }

            @Override
            public Unit invoke(View it) {
                PayController payController;
                ArrayList<CouponInfo> coupons;
                Intrinsics.checkNotNullParameter(it, "it");
                EventNames eventNames = EventNames.INSTANCE;
                EventDescriptor clickEvent = EventNames.eventPayPageCouponButtonClickNg;
                Pandora pandora = Pandora.INSTANCE;
                pandora.buildEvent(clickEvent).send();
                QuameTiaDialog dialog = QuameTiaDialog.this;
                HashMap<String, Object> data = new HashMap<>();
                PayController dialogPresenter = dialog.presenter;
                // originalPrice is the product's pPrice, or 0 without a presenter.
                data.put("originalPrice", dialogPresenter != null ? dialogPresenter.getParams().getPPrice() : 0);
                CouponInfo coupon = dialog.selectedCoupon;
                String couponId;
                if (coupon == null || (couponId = coupon.getCouponId()) == null) {
                    couponId = "";
                }
                data.put("couponSelectId", couponId);
                PayController dialogPresenter2 = dialog.presenter;
                ArrayList<CouponInfo> couponList;
                // A missing presenter or coupon list sends an empty list, and the coupon_num count
                // below is 0 in the same cases.
                if (dialogPresenter2 == null || (couponList = dialogPresenter2.coupons) == null) {
                    couponList = new ArrayList<>();
                }
                data.put("couponList", couponList);
                data.put("isUnUse", dialog.isUnUse);
                data.put("from", "fromInternal");
                PopupLauncher.LaunchBuilder lbNewBuilder = PopupLauncher.newBuilder(dialog.getActivity());
                lbNewBuilder.putExtra("data", data);
                lbNewBuilder.show(new CouponPanel(dialog.metaApp, new CouponCallback(dialog)), dialog.metaApp);
                EventDescriptor eventDescriptor = EventNames.eventChooseCouponPageShowNg;
                payController = QuameTiaDialog.this.presenter;
                Integer couponNum = (payController == null || (coupons = payController.coupons) == null) ? 0 : coupons.size();
                Map map = MapsKt.mapOf(new Pair<>("coupon_num", couponNum));
                pandora.newEvent(eventDescriptor).putParams(map).send();
                return Unit.INSTANCE;
            }
        }
        CommonUtils.setClickListenerDefault$default(viewFindViewById6, 0, new CouponClick(), 1);
        // The click handler is attached either way. The coupon row is made visible only when the
        // coupon toggle returns 1, and hidden for any other value.
        if (PandoraToggle.INSTANCE.isOpenCoupon() == 1) {
            View viewFindViewById7 = view.findViewById(R.id.ll_coupon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById7, "view.findViewById<LinearLayout>(R.id.ll_coupon)");
            CommonUtils.setVisibleAnimatedDefault$default(viewFindViewById7, false, false, 3);
        } else {
            View viewFindViewById8 = view.findViewById(R.id.ll_coupon);
            Intrinsics.checkNotNullExpressionValue(viewFindViewById8, "view.findViewById<LinearLayout>(R.id.ll_coupon)");
            CommonUtils.hide(viewFindViewById8);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_internal_purchase;
    }

    @Override
    public int getLandscapeLayoutId() {
        return R.layout.view_internal_purchase_land;
    }

    @Override
    public int getDisplayMode() {
        return -1;
    }
}
