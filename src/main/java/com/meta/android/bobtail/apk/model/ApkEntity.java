/*
 * Plain data holder for a known APK: its title, icon, package, download url, market-jump flag and
 * recommendation counters, plus file size, modify time, file name and local path kept in fields
 * inherited from BaseApkEntity. Only the recommendation count and time can change after
 * construction.
 */
package com.meta.android.bobtail.apk.model;

/**
 * APK实体类
 */
public class ApkEntity extends BaseApkEntity {

    /**
     * Built once as package name, underscore, modify time, e.g. package "com.a.b" with modifyTime
     * 42 gives "com.a.b_42", so the same package with a new modify time gets a different index.
     */
    private String index;
    private String title;
    private String packageName;
    private String icon;
    private String url;
    private boolean allowJumpMarket;
    private int recommendCount;
    private long recommendTime;

    public ApkEntity(String title, String packageName, String icon, String url, boolean allowJumpMarket,
            int recommendCount, long recommendTime, long fileSize, long modifyTime,
            String fileName, String localPath) {
        this.index = packageName + "_" + modifyTime;
        this.title = title;
        this.packageName = packageName;
        this.icon = icon;
        this.url = url;
        this.allowJumpMarket = allowJumpMarket;
        this.recommendCount = recommendCount;
        this.recommendTime = recommendTime;
        // These four fields are inherited from BaseApkEntity and set directly by this constructor.
        this.fileSize = fileSize;
        this.modifyTime = modifyTime;

        this.fileName = fileName;
        this.localPath = localPath;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public void setRecommendTime(long recommendTime) {
        this.recommendTime = recommendTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getIndex() {
        return index;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public long getRecommendTime() {
        return recommendTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAllowJumpMarket() {
        return allowJumpMarket;
    }

    @Override
    public String toString() {
        // allowJumpMarket is printed in quotes like the string fields, e.g.
        // allowJumpMarket='true', while the numbers are printed bare.
        return "ApkEntity{" +
                "index='" + index + '\'' +
                ", title='" + title + '\'' +
                ", packageName='" + packageName + '\'' +
                ", icon='" + icon + '\'' +
                ", url='" + url + '\'' +
                ", allowJumpMarket='" + allowJumpMarket + '\'' +
                ", recommendCount=" + recommendCount +
                ", recommendTime=" + recommendTime +
                ", fileSize=" + fileSize +
                ", modifyTime=" + modifyTime +
                ", fileName='" + fileName + '\'' +
                ", localPath='" + localPath + '\'' +
                '}';
    }
}
