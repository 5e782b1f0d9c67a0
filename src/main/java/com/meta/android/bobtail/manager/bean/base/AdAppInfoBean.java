package com.meta.android.bobtail.manager.bean.base;

import java.io.Serializable;
import java.util.List;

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
