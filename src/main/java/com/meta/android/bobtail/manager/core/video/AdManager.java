package com.meta.android.bobtail.manager.core.video;

import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.manager.bean.base.AdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The video ads (reward and full screen) loaded and not yet shown, each under its position id
 * with the bean it was made from; the player screen finds its ad here by that id.
 */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, IBaseAdInfo> ads = new ConcurrentHashMap<>();
    private final Map<String, AdBean> beans = new ConcurrentHashMap<>();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps a loaded ad; a later ad for the same position replaces it.
     */
    public void addAd(String positionId, IBaseAdInfo ad, AdBean bean) {
        ads.put(positionId, ad);
        beans.put(positionId, bean);
    }

    public IBaseAdInfo getAd(String positionId) {
        return positionId == null ? null : ads.get(positionId);
    }

    public AdBean getAdBean(String positionId) {
        return positionId == null ? null : beans.get(positionId);
    }

    public void removeAd(String positionId) {
        if (positionId != null) {
            ads.remove(positionId);
            beans.remove(positionId);
        }
    }

    /**
     * True while the bean is one of the kept ads.
     */
    public boolean isAdLoaded(AdBean bean) {
        return bean != null && beans.containsValue(bean);
    }

    public boolean isNotExpired(AdBean bean) {
        return bean != null && (bean.getExpireTime() <= 0 || System.currentTimeMillis() < bean.getExpireTime());
    }
}
