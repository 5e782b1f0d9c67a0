/*
 * Used by LoadDataAction to sort listed recordings; the right file is passed first to
 * compareValues, which gives the descending order, and a non-File argument throws
 * ClassCastException.
 */
package com.meta.box.ui.screenrecord;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/** Orders files by last modification time, newest first. */
public final class FileModifiedComparator<T> implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(Long.valueOf(((File) right).lastModified()), Long.valueOf(((File) left).lastModified()));
    }
}
