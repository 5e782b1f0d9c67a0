/*
 * Passes load success and failure on to a wrapped AdLoadListener2 and does nothing when that
 * listener is null, so the wrapper can be handed out even without a real listener.
 */
package ad.load;

import ads.load.AdLoadListener2;

public final class AdLoadCallbackWrapper implements AdLoadListener2 {
    public final AdLoadListener2 listener;

    public AdLoadCallbackWrapper(AdLoadListener2 adLoadListener2) {
        this.listener = adLoadListener2;
    }

    @Override
    public void onFailed(int errorCode, String message) {
        // The field is read once into a local, so the null check and the call use the same
        // reference.
        AdLoadListener2 adLoadListener2 = this.listener;
        if (adLoadListener2 != null) {
            adLoadListener2.onFailed(errorCode, message);
        }
    }

    @Override
    public void onSuccess() {
        AdLoadListener2 adLoadListener2 = this.listener;
        if (adLoadListener2 != null) {
            adLoadListener2.onSuccess();
        }
    }
}
