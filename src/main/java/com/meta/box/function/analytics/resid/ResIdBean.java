/*
 * A serializable bean that carries the context of a shown or opened item, such as its list
 * position, request id, type, source and extra data, which ResIdUtils flattens into analytics
 * parameters. Its setters return the same instance, so calls can be chained. The copy constructor
 * copies every field, so a copy keeps the full context.
 */
package com.meta.box.function.analytics.resid;

import java.io.Serializable;
import java.util.Map;

public final class ResIdBean implements Serializable {

    public String gameType;
    public long param1;
    public long param2;
    public int type;
    public String typeId;
    public String paramExtra;
    public String gameId;
    /** The package of the game the item shows, carried along to the page it opens. */
    public String gamePackageName;
    /**
     * Defaults to 1 when a caller never calls setSource; ResIdUtils writes it under the prefixed
     * "source" key.
     */
    public int source = 1;
    public String reqId;
    public int isSpec;
    public int categoryId;
    /**
     * -1 is the value reported when no icon id has been set.
     */
    public int iconId = -1;
    /**
     * Starts as "" because ResIdUtils puts this value into the map without a null check.
     */
    public String rerankMethod = "";
    /**
     * Entries are merged into the analytics map without a prefix, after the fixed keys, so a
     * same-named entry overwrites a fixed key.
     */
    public Map<String, ? extends Object> extra;
    // JSON map whose entries are added, prefixed, to the analytics map
    public String extraJson;

    /**
     * Null maps to "", so the "resType" and "game_type" analytics values are never null.
     */
    public final String getGameType() {
        String str = gameType;
        return str == null ? "" : str;
    }

    public final ResIdBean setExtra(Map<String, ? extends Object> extra) {
        this.extra = extra;
        return this;
    }

    public final ResIdBean setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public final ResIdBean setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public final ResIdBean setParamExtra(String paramExtra) {
        this.paramExtra = paramExtra;
        return this;
    }

    public final ResIdBean setSource(int source) {
        this.source = source;
        return this;
    }

    public final ResIdBean setIsSpec(int isSpec) {
        this.isSpec = isSpec;
        return this;
    }

    public final ResIdBean setType(int type) {
        this.type = type;
        return this;
    }

    public final ResIdBean setIconId(int iconId) {
        this.iconId = iconId;
        return this;
    }

    public final ResIdBean setExtraJson(String extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public final ResIdBean setCategoryID(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /** The item's one-based place in its list (callers give position + 1). */
    public final ResIdBean setParam1(int param1) {
        this.param1 = param1;
        return this;
    }

    public final int getType() {
        return type;
    }

    public ResIdBean() {
    }

    /**
     * Only the map reference in extra is copied, so the copy and the source share one map; resId
     * must not be null.
     */
    public ResIdBean(ResIdBean resId) {
        this.categoryId = resId.categoryId;
        this.param1 = resId.param1;
        this.param2 = resId.param2;
        this.paramExtra = resId.paramExtra;
        this.source = resId.source;
        this.isSpec = resId.isSpec;
        this.gameId = resId.gameId;
        this.reqId = resId.reqId;
        this.type = resId.type;
        this.iconId = resId.iconId;
        this.typeId = resId.typeId;
        this.rerankMethod = resId.rerankMethod;
        this.extra = resId.extra;
        this.extraJson = resId.extraJson;
        this.gameType = resId.gameType;
        this.gamePackageName = resId.gamePackageName;
    }
}
