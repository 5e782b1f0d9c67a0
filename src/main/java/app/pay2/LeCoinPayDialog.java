/*
 * Popup page showing a coin payment prompt with the current balance and the amount to pay, both
 * read from the page's parameter map. onBindView finds the buttons and text views and attaches the
 * click handlers. onViewReady writes into the text views that onBindView assigned and throws if
 * they are still unset, so it must run after it. Cancel only dismisses the popup; confirm
 * dismisses it and then notifies the payment callback.
 */
package app.pay2;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import app.popup.PopupPage;
import app.pay.PayPageCallback;
import app.ui.handlers.CommonUtils;

import com.meta.box.party.R;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LeCoinPayDialog extends PopupPage {
    public final Application application;
    /**
     * Receives onEnter when the user confirms. It is never null-checked, so a null callback only
     * fails when the confirm button is pressed.
     */
    public final PayPageCallback payCallback;
    public TextView tvAmount;
    public TextView tvBalance;

    public final class CancelClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public CancelClickListener() {
            super(1);
        }

        @Override // xn.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            LeCoinPayDialog.this.dismiss();
            return Unit.INSTANCE;
        }
    }

    public final class SureClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public SureClickListener() {
            super(1);
        }

        @Override // xn.Function1
        public Unit invoke(View view) {
            Intrinsics.checkNotNullParameter(view, "it");
            LeCoinPayDialog.this.dismiss();
            // This runs after dismiss, so the callback sees the popup already closed.
            LeCoinPayDialog.this.payCallback.onEnter();
            return Unit.INSTANCE;
        }
    }

    public LeCoinPayDialog(Application application, PayPageCallback payPageCallback) {
        // Only the application is checked; payPageCallback may be null here.
        Intrinsics.checkNotNullParameter(application, "metaApp");
        this.application = application;
        this.payCallback = payPageCallback;
    }

    @Override // app.popup.PopupPage
    public int getDisplayMode() {
        return -1;
    }

    @Override // app.popup.PopupPage
    public int getLandscapeLayoutId() {
        return R.layout.view_lecoin_pay_land;
    }

    @Override // app.popup.PopupPage
    public int getLayoutId() {
        return R.layout.view_lecoin_pay;
    }

    @Override // app.popup.PopupPage
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is followed by a not-null check, so the layout being bound must contain all
        // four ids or binding throws.
        View cancelButton = view.findViewById(R.id.cancel_button);
        Intrinsics.checkNotNullExpressionValue(cancelButton, "view.findViewById<ImageView>(R.id.cancel_button)");
        CommonUtils.setClickListenerDefault$default(cancelButton, 0, new CancelClickListener(), 1);
        View sureButton = view.findViewById(R.id.tv_lecoin_pay_sure);
        Intrinsics.checkNotNullExpressionValue(sureButton, "view.findViewById<TextVi\u2026(R.id.tv_lecoin_pay_sure)");
        CommonUtils.setClickListenerDefault$default(sureButton, 0, new SureClickListener(), 1);
        View findViewById = view.findViewById(R.id.tv_pay_balance);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<TextView>(R.id.tv_pay_balance)");
        this.tvBalance = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_lecoin_amount);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_lecoin_amount)");
        this.tvAmount = (TextView) findViewById2;
    }

    @Override // app.popup.PopupPage
    public void onViewReady() {
        // Values arrive in a HashMap under _GAME_PAGE_DATA_. A missing map becomes an empty one,
        // so a missing balance or amount shows as 0.
        HashMap hashMap = getParamOr("_GAME_PAGE_DATA_", new HashMap<>());
        // The cast assumes the stored values are Long; a value boxed as another type, such as
        // Integer, throws ClassCastException here.
        Long balance = (Long) hashMap.get("balance");
        if (balance == null) {
            balance = 0L;
        }
        long longValue = balance.longValue();
        TextView textView = this.tvBalance;
        if (textView != null) {
            // The balance is passed to the pay_lecoin_balance string as decimal text; for example,
            // a balance of 120 becomes the argument "120".
            textView.setText(this.application.getString(R.string.pay_lecoin_balance, String.valueOf(longValue)));
        } else {
            // Reached only when onBindView has not run yet. The call throws
            // UninitializedPropertyAccessException, so the throw null after it never executes.
            Intrinsics.throwUninitializedPropertyAccessException("tvBalance");
            throw null;
        }
        TextView textView2 = this.tvAmount;
        if (textView2 != null) {
            Application application = this.application;
            Object[] objArr = new Object[1];
            Long payAmount = (Long) hashMap.get("pay_amount");
            if (payAmount == null) {
                payAmount = 0L;
            }
            objArr[0] = String.valueOf(payAmount.longValue());
            textView2.setText(application.getString(R.string.pay_pay_lecoin_amount, objArr));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvAmount");
        throw null;
    }
}
