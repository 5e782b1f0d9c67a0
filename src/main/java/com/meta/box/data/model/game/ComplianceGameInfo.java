/*
 * Holds one game's listing data in serializable form, each field tagged with a c_2 annotation
 * whose string matches the field name. The constructor takes all seven values and hands the three
 * strings, each paired with its name, to ParamChecks.checkPairs before assigning any field.
 * Afterwards every field except online can be replaced through a setter. The string setters pass
 * their argument through i_2.f first, while setTagList accepts null. toString renders all fields
 * on one line.
 */
package com.meta.box.data.model.game;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import util.ParamChecks;

import kotlin.jvm.internal.Intrinsics;

public final class ComplianceGameInfo implements Serializable {

    @SerializedName("displayName")
    private String displayName;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("id")
    private long id;

    /**
     * Final with no setter, so the value passed to the constructor stays fixed for the object's
     * life.
     */
    @SerializedName("online")
    private final boolean online;

    @SerializedName("packageName")
    private String packageName;

    @SerializedName("rating")
    private double rating;

    @SerializedName("tagList")
    private List<String> tagList;

    public ComplianceGameInfo(String displayName, String iconUrl, long id, boolean online, String packageName, double rating, List<String> tagList) {
        // Runs before any assignment, so the three strings are handled before any field of the
        // object is set.
        ParamChecks.checkPairs(displayName, "displayName", iconUrl, "iconUrl", packageName, "packageName");
        this.displayName = displayName;
        this.iconUrl = iconUrl;
        this.id = id;
        this.online = online;
        this.packageName = packageName;
        this.rating = rating;
        this.tagList = tagList;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final long getId() {
        return this.id;
    }

    public final boolean getOnline() {
        return this.online;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final double getRating() {
        return this.rating;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final void setDisplayName(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setIconUrl(String iconUrl) {
        Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
        this.iconUrl = iconUrl;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setRating(double rating) {
        this.rating = rating;
    }

    public final void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and booleans are not; for example
        // id 7, rating 4.5 and online true appear as id=7, rating=4.5 and online=true.
        StringBuilder builder = new StringBuilder("ComplianceGameInfo(displayName='");
        builder.append(this.displayName);
        builder.append("', iconUrl='");
        builder.append(this.iconUrl);
        builder.append("', id=");
        builder.append(this.id);
        builder.append(", online=");
        builder.append(this.online);
        builder.append(", packageName='");
        builder.append(this.packageName);
        builder.append("', rating=");
        builder.append(this.rating);
        builder.append(", tagList=");
        return builder.append(this.tagList).append(')').toString();
    }
}
