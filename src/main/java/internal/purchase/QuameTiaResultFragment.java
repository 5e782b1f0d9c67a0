/*
 * Shows the outcome of an in-game item purchase as a popup page and reports which button closed
 * it. onBindView looks up the views and wires the close and enter buttons. onViewReady reads the
 * result and product name from the page parameters into fields and fills the views. Either button
 * logs an event built from those fields and then dismisses the page, so the logged result reflects
 * what onViewReady read.
 */
package internal.purchase;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.popup.PopupPage;
import app.ui.handlers.CommonUtils;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuameTiaResultFragment extends PopupPage {

    public final Application application;
    public TextView payResultView;
    public TextView productNameView;
    /**
     * Starts as FALSE, so a page closed before onViewReady runs logs a failure.
     */
    public Boolean purchaseSuccess;
    public String productName;

    public QuameTiaResultFragment(Application metaApp) {
        super();
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        application = metaApp;
        purchaseSuccess = Boolean.FALSE;
    }

    public static void logPurchaseEvent(QuameTiaResultFragment fragment, String from) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity; game_pkg then falls back to an empty string.
        String packageName = activity != null ? activity.getPackageName() : null;
        // Only an explicit TRUE counts as success, so FALSE and null both log failure.
        HashMap<String, Object> params = MapsKt.<String, Object>hashMapOf(
                new Pair<>("result", Intrinsics.areEqual(fragment.purchaseSuccess, Boolean.TRUE) ? "success" : "failure"),
                new Pair<>("button_click", from),
                new Pair<>("game_pkg", packageName == null ? "" : packageName)
        );

        // Runs only for an explicit FALSE, so a null purchaseSuccess logs failure without a
        // failure_reason. The value sent under failure_reason is productName, or an empty string
        // when that is null.
        if (Intrinsics.areEqual(fragment.purchaseSuccess, Boolean.FALSE)) {
            String productName = fragment.productName;
            params.put("failure_reason", productName != null ? productName : "");
        }
        Pandora.INSTANCE.newEvent(EventNames.eventGameItemsExchangeResultButtonClick).putParams(params).send();
    }

    @Override
    public void onViewReady() {
        // A missing page data map yields an empty map, so result is absent and the page shows as
        // failed.
        HashMap<String, Object> pageData = getParamOr("_GAME_PAGE_DATA_", new HashMap<String, Object>());
        Object purchaseSuccess = pageData.get("result");
        // A non-Boolean result value throws ClassCastException here; productName is likewise cast
        // to String.
        this.purchaseSuccess = purchaseSuccess != null ? (Boolean) purchaseSuccess : Boolean.FALSE;
        String productName = this.productName = (String) pageData.get("productName");
        // The view fields stay null until onBindView assigns them, hence the checks.
        if (productNameView != null) {
            productNameView.setText(productName);
        }
        if (purchaseSuccess != null ? (Boolean) purchaseSuccess : false) {
            if (payResultView != null) {
                payResultView.setText(application.getString(com.meta.box.party.R.string.internal_purchase_success));
            }
        } else {
            if (payResultView != null) {
                payResultView.setText(application.getString(com.meta.box.party.R.string.internal_purchase_failed));
            }
        }
    }

    @Override
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View cancelButton = view.findViewById(com.meta.box.party.R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(cancelButton, "view.findViewById<ImageView>(R.id.cancel_button)");
        CommonUtils.setClickListenerDefault(cancelButton, 0, new CloseClickListener(), 1);
        TextView tvInternalResult = view.findViewById(com.meta.box.party.R.id.tv_internal_result);
        // The result text view is wired as the enter button only when the bound layout contains
        // it.
        if (tvInternalResult != null) {
            CommonUtils.setClickListenerDefault(tvInternalResult, 0, new EnterClickListener(), 1);
        }

        productNameView = view.findViewById(com.meta.box.party.R.id.tv_product_name);
        payResultView = view.findViewById(com.meta.box.party.R.id.tv_pay_result);
    }

    final class CloseClickListener extends Lambda implements Function1 {
        CloseClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            // Logging runs before dismiss and records close as the button_click value.
            logPurchaseEvent(QuameTiaResultFragment.this, "close");
            QuameTiaResultFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    final class EnterClickListener extends Lambda implements Function1 {
        EnterClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            View it = (View) o;
            Intrinsics.checkNotNullParameter(it, "it");
            logPurchaseEvent(QuameTiaResultFragment.this,  "enter");
            QuameTiaResultFragment.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    @Override
    public int getLayoutId() {
        return com.meta.box.party.R.layout.view_internal_purchase_result;
    }

    @Override
    public int getLandscapeLayoutId() {
        return com.meta.box.party.R.layout.view_internal_purchase_result_land;
    }

    @Override
    public int getDisplayMode() {
        return -1;
    }
}
