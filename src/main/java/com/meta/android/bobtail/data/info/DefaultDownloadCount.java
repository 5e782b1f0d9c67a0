package com.meta.android.bobtail.data.info;

import java.util.Random;

/**
 * The download count an app ad shows when the ad server gives none: drawn once, 100,000 to
 * 9,999,999.
 */
public class DefaultDownloadCount {

    private final int count = 100000 + new Random().nextInt(9900000);

    public int getCount() {
        return count;
    }
}
