/*
 * Describes one game with identity, download, display and tag fields, all mutable and
 * serializable. An instance starts from the six-value constructor or from the no-argument one,
 * which goes through the mask constructor to default every value; setters fill in the rest. copy
 * overwrites this object's fields from another instance field by field, so an existing object can
 * take another's values without its reference being replaced.
 */
package com.meta.box.data.model.game;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class GameInfo implements Serializable {

    private long id;

    private String packageName;

    private String cdnUrl;

    private String iconId;

    private String iconUrl;

    private String displayName;

    private String reqId;

    private List<String> tags;

    private List<GameTag> tagVos;

    private GameImage image;

    private GameImage bigPicture;

    private float rating;

    private String briefIntro;

    /**
     * appDownCount is set only through setAppDownCount; neither the constructors nor copy touch
     * it.
     */
    private long appDownCount;

    private long fileSize;

    private int preInstall;

    private boolean isHighLight;

    /**
     * A boxed Boolean, so it has a third, null state besides true and false, and callers that
     * unbox the getter's result must handle null.
     */
    private Boolean isNeedLinkNetwork;

    private boolean isLock;

    public GameInfo() {
        // Mask 63 is 0x3F, with all six low bits set, so every argument is replaced: id becomes 0,
        // packageName empty, and the four other strings null.
        this(0L, (String) null, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    public GameInfo(long id, String packageName, String cdnUrl, String iconUrl, String displayName, String iconId) {
        // Only packageName goes through i_2.f here; the other strings may be null.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.id = id;
        this.packageName = packageName;
        this.cdnUrl = cdnUrl;
        this.iconUrl = iconUrl;
        this.displayName = displayName;
        this.iconId = iconId;
    }

    /**
     * Replaces every field except appDownCount, which keeps this instance's value. Lists and
     * GameImage objects are assigned by reference, so afterwards both instances share them and a
     * change to one list shows in the other.
     */
    public final void copy(GameInfo o) {
        Intrinsics.checkNotNullParameter(o, "o");
        this.id = o.id;
        this.packageName = o.packageName;
        this.cdnUrl = o.cdnUrl;
        this.iconUrl = o.iconUrl;
        this.displayName = o.displayName;
        this.iconId = o.iconId;
        this.reqId = o.reqId;
        this.tags = o.tags;
        this.tagVos = o.tagVos;
        this.image = o.image;
        this.rating = o.rating;
        this.briefIntro = o.briefIntro;
        this.fileSize = o.fileSize;
        this.preInstall = o.preInstall;
        this.isHighLight = o.isHighLight;
        this.bigPicture = o.bigPicture;
        this.isNeedLinkNetwork = o.isNeedLinkNetwork;
        this.isLock = o.isLock;
    }

    public final long getAppDownCount() {
        return this.appDownCount;
    }

    public final GameImage getBigPicture() {
        return this.bigPicture;
    }

    public final String getBriefIntro() {
        return this.briefIntro;
    }

    public final String getCdnUrl() {
        return this.cdnUrl;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final String getIconId() {
        return this.iconId;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final GameImage getImage() {
        return this.image;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final int getPreInstall() {
        return this.preInstall;
    }

    public final float getRating() {
        return this.rating;
    }

    public final String getReqId() {
        return this.reqId;
    }

    public final List<GameTag> getTagVos() {
        return this.tagVos;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final boolean isHighLight() {
        return this.isHighLight;
    }

    public final boolean isLock() {
        return this.isLock;
    }

    public final Boolean isNeedLinkNetwork() {
        return this.isNeedLinkNetwork;
    }

    public final void setAppDownCount(long appDownCount) {
        this.appDownCount = appDownCount;
    }

    public final void setBigPicture(GameImage bigPicture) {
        this.bigPicture = bigPicture;
    }

    public final void setBriefIntro(String briefIntro) {
        this.briefIntro = briefIntro;
    }

    public final void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setHighLight(boolean isHighLight) {
        this.isHighLight = isHighLight;
    }

    public final void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(GameImage image) {
        this.image = image;
    }

    public final void setLock(boolean isLock) {
        this.isLock = isLock;
    }

    public final void setNeedLinkNetwork(Boolean isNeedLinkNetwork) {
        this.isNeedLinkNetwork = isNeedLinkNetwork;
    }

    public final void setPackageName(String packageName) {
        // As in the constructor, this is the only string setter that passes its argument through
        // i_2.f.
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setPreInstall(int preInstall) {
        this.preInstall = preInstall;
    }

    public final void setRating(float rating) {
        this.rating = rating;
    }

    public final void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public final void setTagVos(List<GameTag> tagVos) {
        this.tagVos = tagVos;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    // Default-argument constructor: each set bit in mask selects the default for that parameter
    public GameInfo(long id, String packageName, String cdnUrl, String iconUrl, String displayName, String iconId, int mask, DefaultConstructorMarker marker) {
        // The bits map to parameters in order: 1 id, 2 packageName, 4 cdnUrl, 8 iconUrl, 0x10
        // displayName, 0x20 iconId. For example, mask 6 keeps id, iconUrl, displayName and iconId
        // but uses an empty packageName and a null cdnUrl. The 0x20 test is written with == 0 and
        // swapped branches, which gives the same result.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? null : cdnUrl, (mask & 8) != 0 ? null : iconUrl, (mask & 0x10) != 0 ? null : displayName, (mask & 0x20) == 0 ? iconId : null);
    }
}
