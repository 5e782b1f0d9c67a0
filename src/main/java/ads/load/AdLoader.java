/*
 * Template for an AdSource: load guards the request and wraps the caller's listener, and
 * subclasses do the actual work in loadAd. A success sets loaded, after which later load calls
 * report success again without calling loadAd. Each result reaches the caller's listener through a
 * runnable posted via MainThreadPoster. The bid callbacks do nothing unless a subclass overrides
 * them.
 */
package ads.load;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import ad.config.AdInfo2;
import aderror.AdError2;
import util.MainThreadPoster;

public abstract class AdLoader implements AdSource {
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    @Override
    public void load(Context context, AdRequest request, final AdLoadListener2 listener) {
        // Already loaded, so success is reported without reloading; with a null listener the call
        // does nothing.
        if ((loaded.get())) {
            if (listener != null) {
                MainThreadPoster.post(new AdSuccessTask(this, listener));
            }
            return;
        }
        if (context == null) {
            AdError2 error = AdError2.NULL_CONTEXT;
            notifyFailed(listener, error.code, error.message);
            return;
        }
        // The wrapper given to loadAd is never null, so subclasses can call it without checks;
        // loaded is set before the success is posted, so isLoaded already returns true when the
        // caller hears of it.
        AdLoadListener2 adListener = new AdLoadListener2() {
            @Override
            public void onSuccess() {
                loaded.set(true);
                if (listener != null) {
                    MainThreadPoster.post(new AdSuccessTask(AdLoader.this, listener));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                notifyFailed(listener, code, message);
            }
        };
        loadAd(context, request, adListener);
    }

    public abstract void loadAd(Context context, AdRequest request, @NonNull AdLoadListener2 listener);

    @Override
    public boolean isLoaded(){
        return loaded.get();
    }

    public final void notifyFailed(final AdLoadListener2 listener, final int code, final String message) {
        // A null listener is ignored; otherwise the failure is posted rather than called directly,
        // so it never runs inside the caller's stack.
        if (listener == null) {
            return;
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailed(code, message);
            }
        });
    }

    @Override
    public void onBidResult(AdInfo2 winInfo, AdInfo2 losInfo) {
    }

    @Override
    public void onBidLoss(AdInfo2 info) {
    }
}
