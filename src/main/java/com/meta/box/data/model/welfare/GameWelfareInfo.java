/*
 * Mutable holder for a game's welfare listing: a tab flag, a count, a list of groups, an optional
 * group text and a load type. Every constructor path ends in the three-argument constructor, which
 * sets the load type to Refresh. The load type is kept out of Room mapping, so it is runtime state
 * only and never a stored column.
 */
package com.meta.box.data.model.welfare;

import androidx.room.Ignore;

import com.meta.box.data.base.LoadType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GameWelfareInfo {
    /**
     * No constructor sets this; it stays null until setGroupText is called.
     */
    private String groupText;

    @Ignore
    private transient LoadType loadType;
    private int showTab;
    private int welfareCount;
    private List<WelfareGroupInfo> welfareList;

    public GameWelfareInfo(int showTab, int welfareCount, List<WelfareGroupInfo> welfareList) {
        this.showTab = showTab;
        this.welfareCount = welfareCount;
        this.welfareList = welfareList;
        this.loadType = LoadType.Refresh;
    }

    public final String getGroupText() {
        return this.groupText;
    }

    public final LoadType getLoadType() {
        return this.loadType;
    }

    public final int getShowTab() {
        return this.showTab;
    }

    public final int getWelfareCount() {
        return this.welfareCount;
    }

    public final List<WelfareGroupInfo> getWelfareList() {
        return this.welfareList;
    }

    public final void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public final void setLoadType(LoadType loadType) {
        Intrinsics.checkNotNullParameter(loadType, "<set-?>");
        this.loadType = loadType;
    }

    public final void setShowTab(int showTab) {
        this.showTab = showTab;
    }

    public final void setWelfareCount(int welfareCount) {
        this.welfareCount = welfareCount;
    }

    public final void setWelfareList(List<WelfareGroupInfo> welfareList) {
        this.welfareList = welfareList;
    }

    public GameWelfareInfo() {
        // Mask 7 sets all three default bits, giving showTab 0, welfareCount 0, a null list, and
        // loadType Refresh.
        this(0, 0, null, 7, null);
    }

    public GameWelfareInfo(int showTab, int welfareCount, List welfareList, int mask, DefaultConstructorMarker marker) {
        // Each set bit replaces one argument with its default: bit 1 replaces showTab with 0, bit
        // 2 replaces welfareCount with 0, and bit 4 replaces the list with null. For example, mask
        // 5 keeps only the given welfareCount.
        this((mask & 1) != 0 ? 0 : showTab, (mask & 2) != 0 ? 0 : welfareCount, (mask & 4) != 0 ? null : welfareList);
    }
}
