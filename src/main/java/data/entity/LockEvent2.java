package data.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;

/**
 * Composite key (key, event). ForeignKey action CASCADE means deleting or rekeying a LockInfo2
 * row changes its events too.
 */
@Entity(foreignKeys = {@ForeignKey(childColumns = {"key"}, entity = LockInfo2.class, onDelete = ForeignKey.CASCADE, onUpdate = ForeignKey.CASCADE, parentColumns = {"key"})}, primaryKeys = {"key", "event"}, tableName = "table_lock_event")
public final class LockEvent2 {
}
