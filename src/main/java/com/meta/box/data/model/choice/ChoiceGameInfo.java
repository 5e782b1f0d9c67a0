/*
 * Extends GameInfo with display fields: title, description, image URL, label, label colour and an
 * int type, all fixed at construction, plus a router and a tag list that can be set later. The
 * no-argument constructor goes through the mask constructor with every bit set, so each field
 * takes its default. The full constructor throws on any null string.
 */
package com.meta.box.data.model.choice;

import com.meta.box.data.model.game.GameInfo;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChoiceGameInfo extends GameInfo {
    private final String description;
    private final int type;
    private final String imageUrl;
    private final String label;
    private final String labelColor;
    private String router;
    /**
     * The router and tagList are never assigned by any constructor, so both stay null until their
     * setters are called.
     */
    private List<String> tagList;
    private final String title;

    /**
     * The mask 63 is binary 111111, which sets all six bits, so title, description, imageUrl and
     * label become "", labelColor becomes "#00000000" and type becomes 1.
     */
    public ChoiceGameInfo() {
        this(null, null, null, null, null, 0, 63, null);
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getType() {
        return this.type;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getLabelColor() {
        return this.labelColor;
    }

    public final String getRouter() {
        return this.router;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRouter(String router) {
        this.router = router;
    }

    public final void setTagList(List<String> list) {
        this.tagList = list;
    }

    public ChoiceGameInfo(String title, String description, String imageUrl, String label, String labelColor, int type) {
        super(0L, null, null, null, null, null, 63, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(labelColor, "labelColor");
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.label = label;
        this.labelColor = labelColor;
        this.type = type;
    }

    // Bits of defaultMask select which arguments fall back to their defaults
    public ChoiceGameInfo(String title, String description, String imageUrl, String label, String labelColor, int type, int defaultMask, DefaultConstructorMarker marker) {
        // For example, mask 17 (1 + 16) replaces only title with "" and labelColor with
        // "#00000000", and passes the other four arguments through. A null that is not covered by
        // a set bit reaches the full constructor and throws there.
        this((defaultMask & 1) != 0 ? "" : title, (defaultMask & 2) != 0 ? "" : description, (defaultMask & 4) != 0 ? "" : imageUrl, (defaultMask & 8) != 0 ? "" : label, (defaultMask & 16) != 0 ? "#00000000" : labelColor, (defaultMask & 32) != 0 ? 1 : type);
    }
}
