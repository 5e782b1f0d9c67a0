/*
 * A Runnable that carries two objects whose meaning depends on kind. Depending on kind, it
 * forwards a capture callback, a surface provider with its request, a completer, a failure
 * exception, or a splash ad with its listener to the matching helper. Kinds 0 to 4 are explicit.
 * Every other value delivers a splash ad through SplashAdLoader.
 */
package androidx.camera.core;

import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.meta.android.bobtail.ads.api.ad.ISplashAd;
import com.meta.android.bobtail.manager.bean.ad.AdBean2;
import com.meta.android.bobtail.manager.core.splash.SplashAdLoader;

import app.adconfig.j0_2;

public final class MultiActionTask implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public MultiActionTask(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The locals swap names: obj2 holds first and is passed first in every branch.
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.kind) {
            case 0:
                ImageCapture.e((ImageCapture) obj2, (ImageCapture.OnImageCapturedCallback) obj);
                return;
            case 1:
                Preview.b((Preview.SurfaceProvider) obj2, (SurfaceRequest) obj);
                return;
            case 2:
                LiveDataObservable.c((LiveDataObservable) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            case 3:
                g4.p_2.a holder = (g4.p_2.a) obj2;
                Exception exception = (Exception) obj;
                // The exception goes to the object referenced by the holder's b field, not to the
                // holder itself.
                g4.p_2 owner = holder.b;
                int staticValue = j0_2.a_4;
                owner.y(exception);
                return;
            case 4:
                ErrorHelper.handle(obj2);
                throw null;
            default:
                SplashAdLoader.deliverAd((AdBean2) obj2, (ISplashAd.SplashAdListener) obj);
                return;
        }
    }
}
