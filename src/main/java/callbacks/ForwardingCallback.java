package callbacks;

import ad.load.AdLoadController;
import ad.load.AdLoadManager;
import ads.load.AbsMetaAd;

/**
 * The ad load controller's bidding-load listener (the only role the app builds; the other
 * callbacks run through their own lambdas): each loaded ad goes into the controller's pool.
 */
public final class ForwardingCallback implements AdLoadManager.AdLoadedCallback {

  public final Object target;

  public ForwardingCallback(Object target) {
    this.target = target;
  }

  @Override
  public void onAdLoaded(AbsMetaAd ad) {
    // Each loaded ad goes into the controller's pool.
    AdLoadController.addToPool((AdLoadController) this.target, ad);
  }
}
