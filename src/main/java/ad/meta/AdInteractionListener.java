/*
 * Events an ad reports while showing: an error, a click, a close, and its display along with
 * string parameters.
 */
package ad.meta;

import androidx.annotation.NonNull;

import aderror.AdError2;

import java.util.Map;

public interface AdInteractionListener {
   void onAdError(@NonNull AdError2 err);

   void onAdClick();

   void onAdClose();

   void onAdShow(Map<String, String> params);
}
