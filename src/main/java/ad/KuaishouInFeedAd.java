/*
 * Declares no members of its own; the ad listeners hold this type.
 */
package ad;

import app.ad.kuaishou2.AbstractKuaishouFeedAd;

public class KuaishouInFeedAd extends AbstractKuaishouFeedAd {}
