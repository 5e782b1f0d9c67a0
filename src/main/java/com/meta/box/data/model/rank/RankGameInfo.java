/*
 * Extends GameInfo with a rank and a list of tag strings, both mutable and left at their defaults
 * until assigned.
 */
package com.meta.box.data.model.rank;

import com.google.gson.annotations.SerializedName;

import com.meta.box.data.model.game.GameInfo;

import java.util.List;

public final class RankGameInfo extends GameInfo {

    /**
     * The JSON key sortNum is read into rank, so the field name differs from the name used in the
     * data.
     */
    @SerializedName("sortNum")
    private long rank;
    private List<String> tagList;

    public final long getRank() {
        return this.rank;
    }

    public final List<String> getTagList() {
        return this.tagList;
    }

    public final void setRank(long rank) {
        this.rank = rank;
    }

    public final void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public RankGameInfo() {
        super(0L, null, null, null, null, null, 63, null);
    }
}
