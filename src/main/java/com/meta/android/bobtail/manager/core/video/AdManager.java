package com.meta.android.bobtail.manager.core.video;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.bobtail.ad.http.ApiEndpoints;
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo;
import com.meta.android.bobtail.ads.api.param.AdRequestParam;
import com.meta.android.bobtail.manager.bean.ad.RewardVideoBean;
import com.meta.android.bobtail.manager.bean.base.AdBean;
import com.meta.android.bobtail.manager.core.fullscreen.FullScreenVideoImpl;
import com.meta.android.bobtail.manager.core.rewardvideo.RewardVideoImpl;
import com.meta.android.bobtail.network.http.HttpClientImpl;
import com.meta.android.bobtail.network.http.HttpRequest;
import com.meta.android.bobtail.network.http.HttpResponse;
import com.meta.android.bobtail.util.AppInfoUtil;
import com.meta.android.bobtail.util.AsyncExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
     * Asks the ad server for one video ad of the unit, off the main thread. The answer is a JSON
     * array whose first element is the ad; it is kept under the unit id and handed to the listener
     * on the main thread. A failed request reports its code; an empty or unreadable answer 1002.
     */
    public void load(boolean isReward, IBaseAdInfo.AdLoadListener<?> listener, AdRequestParam param) {
        Handler main = new Handler(Looper.getMainLooper());
        String unitId = param.getUnitId();
        String url = ApiEndpoints.apiUrl("ad/v1/bobtail/video") + "?unitId=" + Uri.encode(unitId)
                + "&reward=" + isReward + "&uid=" + Uri.encode(String.valueOf(AppInfoUtil.getUid()));
        AsyncExecutor.execute(() -> {
            HttpResponse response = HttpClientImpl.getInstance().execute(
                    new HttpRequest.Builder().setUrl(url).setJsonResponse(true).build());
            if (response == null || !response.isSuccess() || response.getCode() != 200) {
                int code = response == null ? 1000 : response.getCode();
                String msg = response == null ? "network abnormal" : response.getMessage();
                main.post(() -> listener.onError(code, msg));
                return;
            }
            AdBean bean = isReward ? new RewardVideoBean() : new AdBean();
            try {
                JSONObject json = new JSONArray(response.getData()).getJSONObject(0);
                bean.setId(json.getString("id"));
                bean.setRequestId(json.optString("requestId"));
                bean.setUnitId(unitId);
                bean.setType(json.optInt("type"));
                bean.setTitle(json.optString("title"));
                bean.setIntro(json.optString("intro"));
                bean.setIcon(json.optString("icon"));
                bean.setMediaUrl(json.getString("mediaUrl"));
                bean.setWebUrl(json.optString("webUrl"));
                bean.setDownloadUrl(json.optString("downloadUrl"));
                bean.setDownloadPkg(json.optString("downloadPkg"));
                bean.setServerValues(json);
                bean.getDspExtra().fromJson(json);
            } catch (JSONException e) {
                main.post(() -> listener.onError(1002, "parse error or unfilled"));
                return;
            }
            IBaseAdInfo ad = isReward ? new RewardVideoImpl((RewardVideoBean) bean, unitId) : new FullScreenVideoImpl(bean, unitId);
            addAd(unitId, ad, bean);
            main.post(() -> listener.onAdLoaded(ad));
        });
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
