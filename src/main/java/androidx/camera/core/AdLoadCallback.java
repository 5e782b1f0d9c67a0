/*
 * One object serves three callback interfaces over the same two stored values, and each interface
 * casts them differently. invoke() reads them as an event and a request state and calls g0 and
 * then j with the constant 2 on the listener it is given. attachCompleter() reads them as a
 * CameraX instance and a Context. onResult() forwards an ad result to a web activity or a
 * landing-page view. Only onResult() looks at kind, so which method is valid depends on what the
 * constructor received.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.meta.android.bobtail.manager.bean.base.BaseAdBean;
import com.meta.android.bobtail.ui.activity.BobtailWebActivity;
import com.meta.android.bobtail.ui.view.LandingPageView;
import com.meta.android.bobtail.util.AdActionHelper;

import app.callback.m0_2;

import i4.d_2;

import app.adconfig.q;

public final class AdLoadCallback implements CallbackToFutureAdapter.Resolver, q.a, AdActionHelper.AdLoadListener2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public AdLoadCallback(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void invoke(Object obj) {
        m0_2.a event = (m0_2.a) this.first;
        d_2 requestState = (d_2) this.second;
        m0_2 listener = (m0_2) obj;
        listener.g0(event, requestState);
        listener.j(event, 2, requestState);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CameraX.a((CameraX) this.first, (Context) this.second, completer);
    }

    @Override
    public void onResult(boolean success, String message) {
        // Only kind 2 reaches the web activity; every other value, including 0 and 1, goes to the
        // landing-page view.
        switch (this.kind) {
            case 2:
                BobtailWebActivity.handleResultOf((BobtailWebActivity) this.first, (BaseAdBean) this.second, success, message);
                return;
            default:
                LandingPageView.handleResult((LandingPageView) this.first, (BaseAdBean) this.second, success, message);
                return;
        }
    }
}
