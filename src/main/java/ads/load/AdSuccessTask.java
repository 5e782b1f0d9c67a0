/*
 * Runnable that calls the stored listener's onSuccess; AdLoader posts it via MainThreadPoster.
 */
package ads.load;

public class AdSuccessTask implements Runnable {
    public final AdLoadListener2 callback;

    public AdSuccessTask(AdLoader gdtAdSource, AdLoadListener2 listener) {
        this.callback = listener;
    }

    @Override
    public void run() {
        callback.onSuccess();
    }
}
