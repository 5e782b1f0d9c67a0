package com.meta.android.bobtail.manager.bean.base;

import com.meta.android.bobtail.manager.core.AdSdkConfigHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One ad as the Bobtail ad server sends it: ids, kind (type and media type), texts and images,
 * the landing page and the advertised app's download.
 */
public class BaseAdBean implements Serializable {

    private String id;
    private String requestId;
    private String unitId;
    private String dspId;
    private int type;
    private int mediaType;
    private String title;
    private String intro;
    private String icon;
    private String mediaUrl;
    private String webUrl;
    private String downloadUrl;
    private String downloadPkg;
    private String clickid;
    private long webAdDelayClickTime;
    private String biddingECPM;
    private boolean bidding;
    private long effectiveTime = 30 * 60 * 1000;
    private AdAppInfoBean adAppInfoBean;
    private BaseAdExtraInfoBean baseAdExtraInfoBean = new BaseAdExtraInfoBean();
    /**
     * The ad server's own values b, gb, p, u, r and ss, sent back with the ad's reports (as sb,
     * sgb, sp, su, sr and ss).
     */
    private String b, gb, p, u, r, ss;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getDspId() {
        return dspId;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDownloadPkg() {
        return downloadPkg;
    }

    public void setDownloadPkg(String downloadPkg) {
        this.downloadPkg = downloadPkg;
    }

    public String getClickid() {
        return clickid;
    }

    public void setClickid(String clickid) {
        this.clickid = clickid;
    }

    public long getWebAdDelayClickTime() {
        return webAdDelayClickTime;
    }

    public void setWebAdDelayClickTime(long webAdDelayClickTime) {
        this.webAdDelayClickTime = webAdDelayClickTime;
    }

    public AdAppInfoBean getAdAppInfoBean() {
        return adAppInfoBean;
    }

    public void setAdAppInfoBean(AdAppInfoBean adAppInfoBean) {
        this.adAppInfoBean = adAppInfoBean;
    }

    public BaseAdExtraInfoBean getBaseAdExtraInfoBean() {
        return baseAdExtraInfoBean;
    }

    /**
     * The bid price (eCPM) as the ad server sends it, digits only.
     */
    public String getBiddingECPM() {
        return biddingECPM;
    }

    public boolean isBidding() {
        return bidding;
    }

    /**
     * How long after loading the ad may still be shown, in milliseconds.
     */
    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    /**
     * True when the advertised app is one the host has installed in its own space
     * (AdSdkConfigHolder's internal installed apps).
     */
    public boolean isInternalInstall() {
        JSONArray installed = AdSdkConfigHolder.getInstance().getInternalInstalledApp();
        for (int i = 0; downloadPkg != null && i < installed.length(); i++) {
            if (downloadPkg.equals(installed.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the server values (b, gb, p, u, r, ss) of the ad's JSON, absent ones "", and the
     * advertised app's info ("appInfo") when the ad has one.
     */
    public void setServerValues(JSONObject json) {
        JSONObject appInfo = json.optJSONObject("appInfo");
        if (appInfo != null) {
            adAppInfoBean = AdAppInfoBean.fromJson(appInfo);
        }
        b = json.optString("b");
        gb = json.optString("gb");
        p = json.optString("p");
        u = json.optString("u");
        r = json.optString("r");
        ss = json.optString("ss");
    }

    public String getB() {
        return b;
    }

    public String getGb() {
        return gb;
    }

    public String getP() {
        return p;
    }

    public String getU() {
        return u;
    }

    public String getR() {
        return r;
    }

    public String getSs() {
        return ss;
    }
}
