/*
 * Collects a game's details in mutable fields and converts them with getGameInfo into a
 * MetaAppInfoEntity. Fields are filled one by one through setters. Most strings start out empty
 * rather than null, resid starts as a fresh ResIdBean, and numbers start at zero. getGameInfo
 * reads the current values at call time, so it must be called after the setters whose values
 * should appear in the result.
 */
package com.meta.box.data.model.game;

import com.meta.box.function.analytics.resid.ResIdBean;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailArg implements Serializable {
    private long appVersionCode;
    /**
     * centralDirectorySHA1, installEnvStatus, regenerationMode, updateImplementation and images
     * have no starting value and stay null until set.
     */
    private String centralDirectorySHA1;
    private long fileSize;
    private long id;
    private List<GameImageInfo> images;
    private String installEnvStatus;
    private double rating;
    private String regenerationMode;
    private String updateImplementation;
    /**
     * Each instance gets its own ResIdBean; setResid passes a replacement through i_2.f before
     * storing it.
     */
    private ResIdBean resid = new ResIdBean();
    /**
     * These six strings start empty. Their setters, other than setPackageName and setDescription,
     * store null unchecked, so the getters can still return null.
     */
    private String cdnUrl = "";
    private String packageName = "";
    private String iconUrl = "";
    private String displayName = "";
    private String na = "";
    private String description = "";

    public final long getAppVersionCode() {
        return this.appVersionCode;
    }

    public final String getCdnUrl() {
        return this.cdnUrl;
    }

    public final String getCentralDirectorySHA1() {
        return this.centralDirectorySHA1;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final MetaAppInfoEntity getGameInfo() {
        // Copies each field into a local first, then passes the locals by position to the
        // MetaAppInfoEntity constructor. The argument order must match that constructor exactly,
        // because many neighbouring parameters share the type String or long and a swap would
        // still compile.
        long id = this.id;
        String cdnUrl = this.cdnUrl;
        String packageName = this.packageName;
        String iconUrl = this.iconUrl;
        String displayName = this.displayName;
        List<GameImageInfo> images = this.images;
        double rating = this.rating;
        long fileSize = this.fileSize;
        String na = this.na;
        String description = this.description;
        String installEnvStatus = this.installEnvStatus;
        String regenerationMode = this.regenerationMode;
        String updateImplementation = this.updateImplementation;
        long appVersionCode = this.appVersionCode;
        String centralDirectorySHA1 = this.centralDirectorySHA1;
        // Positions for data this class does not hold get null, 0, 0L or false, and resid is not
        // passed at all, so the returned entity carries none of it. A new entity is built on every
        // call, so two calls return two distinct objects.
        return new MetaAppInfoEntity(id, packageName, null, displayName, iconUrl, null, appVersionCode, fileSize, cdnUrl, 0L, installEnvStatus, null, null, centralDirectorySHA1, null, 0L, 0L, rating, null, null, null, 0, 0L, null, 0L, null, na, false, null, null, images, null, null, description, regenerationMode, updateImplementation, null, null, null, null, null, null, null);
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final List<GameImageInfo> getImages() {
        return this.images;
    }

    public final String getInstallEnvStatus() {
        return this.installEnvStatus;
    }

    public final String getNa() {
        return this.na;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final double getRating() {
        return this.rating;
    }

    public final String getRegenerationMode() {
        return this.regenerationMode;
    }

    public final ResIdBean getResid() {
        return this.resid;
    }

    public final String getUpdateImplementation() {
        return this.updateImplementation;
    }

    public final void setAppVersionCode(long appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public final void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public final void setCentralDirectorySHA1(String centralDirectorySHA1) {
        this.centralDirectorySHA1 = centralDirectorySHA1;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImages(List<GameImageInfo> images) {
        this.images = images;
    }

    public final void setInstallEnvStatus(String installEnvStatus) {
        this.installEnvStatus = installEnvStatus;
    }

    public final void setNa(String na) {
        this.na = na;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setRating(double rating) {
        this.rating = rating;
    }

    public final void setRegenerationMode(String regenerationMode) {
        this.regenerationMode = regenerationMode;
    }

    public final void setResid(ResIdBean resid) {
        Intrinsics.checkNotNullParameter(resid, "<set-?>");
        this.resid = resid;
    }

    public final void setUpdateImplementation(String updateImplementation) {
        this.updateImplementation = updateImplementation;
    }
}
