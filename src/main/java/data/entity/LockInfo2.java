/*
 * Serializable Room entity for the table_lock_info table; it declares no fields.
 */
package data.entity;

import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "table_lock_info")
public final class LockInfo2 implements Serializable {
}
