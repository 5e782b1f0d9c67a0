package data.entity;

import androidx.room.Entity;
import androidx.room.Index;

/**
 * The unique index rejects a second row with the same gid and packageName pair.
 */
@Entity(indices = {@Index(unique = true, value = {"gid", "packageName"})}, tableName = "table_meta_app_info")
public final class MetaAppInfo {

}
