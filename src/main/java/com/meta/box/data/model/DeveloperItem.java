/*
 * Base for developer-screen list rows. Each row reports its DevItemType's ordinal as the adapter
 * view type, so rows of one kind share a layout.
 */
package com.meta.box.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DeveloperItem implements MultiItemEntity {
    private final DevItemType devItemType;

    protected DeveloperItem(DevItemType devItemType) {
        this.devItemType = devItemType;
    }

    public DeveloperItem(DevItemType devItemType, DefaultConstructorMarker marker) {
        this(devItemType);
    }

    public DevItemType getDevItemType() {
        return this.devItemType;
    }

    @Override
    public int getItemType() {
        // Space gives 0 and Action gives 7. Inserting or reordering DevItemType constants changes
        // the type of every later kind.
        return getDevItemType().ordinal();
    }
}
