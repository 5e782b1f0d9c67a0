package com.meta.android.bobtail.manager.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The advertised app's details that a download ad carries: name, version, developer, privacy
 * policy URL and the permissions it asks for.
 */
public class AdAppInfoBean implements Serializable {

    private String appName;
    private String appVersion;
    private String developerName;
    private String privacyAgreement;
    private List<PermissionInfo> permissions;

    /**
     * Reads a served ad's app info: name, version, developer, privacy policy URL and the
     * permissions [{name, desc}] it asks for.
     */
    public static AdAppInfoBean fromJson(JSONObject json) {
        AdAppInfoBean bean = new AdAppInfoBean();
        bean.appName = json.optString("appName");
        bean.appVersion = json.optString("appVersion");
        bean.developerName = json.optString("developerName");
        bean.privacyAgreement = json.optString("privacyAgreement");
        bean.permissions = new ArrayList<>();
        JSONArray array = json.optJSONArray("permissions");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                bean.permissions.add(new PermissionInfo(item.optString("name"), item.optString("desc")));
            }
        }
        return bean;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public List<PermissionInfo> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<PermissionInfo> permissions) {
        this.permissions = permissions;
    }

    /**
     * One permission the app asks for, with its description.
     */
    public static class PermissionInfo implements Serializable {
        private String name;
        private String desc;

        public PermissionInfo(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }
}
