/*
 * Holds the state of one in-game item exchange: the bound PayParams, the le-coin price, the user's
 * balance and the rate that converts prices to le-coins. bindParams must run before getParams or
 * isInsufficient, since both throw while params is unset. bindParams fills that state, reads a
 * rate override from remote configs, logs eventGameItemsExchangeOpen, tells the listener the
 * payment started and launches refreshList on the IO dispatcher. PayCallbackAdapter later reads
 * listener and leCoinAmount from the same instance.
 */
package app.quametia;

import android.app.Application;

import com.meta.box.data.model.pay.CouponInfo;
import com.meta.box.data.model.pay.QuameTiaPayParams;
import com.meta.box.data.model.pay.PayParams;
import com.meta.box.data.model.ttai.TTaiConfig;

import adfree.AdFreeManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.TTaiInteractor;
import app.util2.PackageUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PayController {
    public final kotlin.Lazy<app.interactor.PayInteractor> configService;
    public ArrayList<CouponInfo> coupons;
    public final Application application;
    public long leCoinAmount;
    public PayListener listener;
    public int leCoinRate;
    public final kotlin.Lazy gameConfigService;
    public final kotlin.Lazy resourceService;
    public PayParams params;
    public long userBalance;

    public PayController(Application application) {
        Intrinsics.checkNotNullParameter(application, "metaApp");
        this.application = application;
        new AdFreeManager(application);
        this.resourceService = PackageUtils.createLazy(ResourceServiceProvider.INSTANCE);
        this.configService = PackageUtils.createLazy(ConfigServiceProvider.INSTANCE);
        this.gameConfigService = PackageUtils.createLazy(GameConfigServiceProvider.INSTANCE);
        // Default rate; once bindParams reads a config value, that value stays in this field for
        // later binds.
        this.leCoinRate = 100;
    }

    public final void bindParams(PayParams payParams) {
        this.params = payParams;
        getParams().setLeCoinRate(this.leCoinRate);
        this.leCoinAmount = payParams.getLeCoinAmount(this.leCoinRate);
        QuameTiaPayParams purchasePayParams = payParams.getPurchasePayParams();
        // With no purchase params the balance counts as zero, so isInsufficient reports true
        // whenever the discounted amount is above zero.
        this.userBalance = purchasePayParams == null ? 0L : purchasePayParams.getUserBalanceCount();
        List<TTaiConfig> value = ((TTaiInteractor) this.gameConfigService.getValue()).getPublicConfigs().getValue();
        // A null or empty config list skips the lookup and keeps the current rate.
        if (!(value == null || value.isEmpty())) {
            // The config with id 1333 carries the le-coin rate.
            Iterator<TTaiConfig> it = value.iterator();
            TTaiConfig tTaiConfig;
            while (true) {
                if (!it.hasNext()) {
                    tTaiConfig = null;
                    break;
                }
                tTaiConfig = it.next();
                if (tTaiConfig.getId() == 1333) {
                    break;
                }
            }
            if (tTaiConfig != null) {
                // A non-numeric value makes Integer.parseInt throw NumberFormatException, which
                // escapes bindParams before the event is sent.
                this.leCoinRate = Integer.parseInt(tTaiConfig.getValue());
            }
        }
        String gamePackageName;
        Map eventParams = MapsKt.mapOf(new kotlin.Pair("price", payParams.getPPrice()), new kotlin.Pair("button_price", Long.valueOf(this.leCoinAmount)), new kotlin.Pair("status", !isInsufficient() ? "enough" : "insufficient"), new kotlin.Pair("game_pkg", (gamePackageName = payParams.getGamePackageName()) == null ? "" : gamePackageName));
        EventDescriptor eventDescriptor = EventNames.eventGameItemsExchangeOpen;
        Intrinsics.checkNotNullParameter(eventDescriptor, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(eventDescriptor);
        eventBuilder.putParams(eventParams);
        eventBuilder.send();
        PayListener payListener = this.listener;
        if (payListener != null) {
            payListener.onPayStart(payParams);
        }
        // The coroutine runs in GlobalScope, so it is tied to no lifecycle, and bindParams returns
        // without waiting for the refresh.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RefreshListCoroutineKt.refreshList(this, continuation));
    }

    public final PayParams getParams() {
        PayParams payParams = this.params;
        if (payParams != null) {
            return payParams;
        }
        // throwUninitializedPropertyAccessException always throws; the throw null after it only
        // ends the path for Java's definite-return rule.
        Intrinsics.throwUninitializedPropertyAccessException("params");
        throw null;
    }

    public final boolean isInsufficient() {
        // Converts the discount to le-coins at the current rate, subtracts it from the price and
        // rounds up before comparing with the balance. For example, leCoinAmount 500, preferential
        // price 200 and rate 100 give 500 - 2 × 100 = 300, so a balance of 299 is insufficient and
        // 300 is enough.
        return ((int) ((float) Math.ceil(this.leCoinAmount - ((getParams().getPreferentialPrice() / 100) * this.leCoinRate)))) > this.userBalance;
    }
}
