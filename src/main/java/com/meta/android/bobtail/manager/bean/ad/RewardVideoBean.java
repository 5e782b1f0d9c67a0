package com.meta.android.bobtail.manager.bean.ad;

import com.meta.android.bobtail.manager.bean.base.AdBean;

/**
 * A rewarded video ad as the ad server sends it; its fields are those of every video ad.
 */
public class RewardVideoBean extends AdBean {
}
