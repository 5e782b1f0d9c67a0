package adapi;

import aderror.AdError2;

/**
 * Told how loading ads for one position ended: with at least one ad ready, or with the error.
 */
public interface AdErrorListener {
    void onLoadFailed(AdError2 error);

    void onLoadSuccess();
}
