/*
 * Holds process-wide payment state and routes a pay request to the client for its version. A
 * static block registers four clients once. launch hands the request and result callback to the
 * first client whose version equals the request's, and sets the paying and ready flags before
 * starting it. The three flags are static atomics read through the is-methods; toggleOn is written
 * by the pay manager and the manual close callback.
 */
package app.pay;

import android.app.Activity;

import com.meta.box.data.model.pay.RenraRelVersion;
import com.meta.box.data.model.pay.PayParams;

import app.fennovio.BasePayClient;
import app.fennovio.InternalPayClient;
import app.fennovio.JoinV1PayClient;
import app.fennovio.JoinV2PayClient;
import app.fennovio.OwnPayClient;
import app.util2.GsonHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PayController {

    public static final PayController INSTANCE = null;
    public static final AtomicBoolean paying    = new AtomicBoolean();
    public static final AtomicBoolean sdkReady  = new AtomicBoolean();
    public static final AtomicBoolean toggleOn  = new AtomicBoolean();
    /**
     * Clients are checked in insertion order, so if two report the same version the earlier one
     * wins.
     */
    public static final List<BasePayClient>       handlers = new ArrayList<>();

    public static WeakReference<Activity> topActivity;

    static {
        handlers.add(new JoinV1PayClient());
        handlers.add(new JoinV2PayClient());
        handlers.add(new OwnPayClient());
        handlers.add(new InternalPayClient());
    }

    /**
     * 发起支付请求
     */
    public static final void launch(PayParams params, PayResultCallback callback) {
        timber.log.Timber.Forest.d("PayController%s", new Object[]{GsonHolder.GSON.toJson(params)});
        // When no client matches the version, launch returns without calling the callback or
        // changing any flag.
        for (BasePayClient bc : handlers) {
            RenraRelVersion ver = params.getRenraRelVersion();
            if (bc.getVersion() == ver) {
                // The client's listener is overwritten, so only the latest caller gets results.
                // paying is set before startPay, so a repeat startPay is rejected; sdkReady lets the
                // order be polled until a result reaches the game (which clears both).
                bc.listener = callback;
                paying.set(true);
                sdkReady.set(true);
                bc.startPay(params);
                break;
            }
        }
    }

    public static final Activity getTopActivity() {
        WeakReference<Activity> wr = topActivity;
        // Null when no activity was stored or the stored one has been garbage collected.
        return wr != null ? wr.get() : null;
    }

    public static final boolean isSdkReady()  { return sdkReady.get(); }
    public static final boolean isToggleOn()   { return toggleOn.get(); }
    public static final boolean isPaying()     { return paying.get(); }
}
