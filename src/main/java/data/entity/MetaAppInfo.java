package data.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Two rows may share a gid or a package name, but not both. An id of 0 lets Room assign the key on
 * insert.
 */
@Entity(indices = {@Index(unique = true, value = {"gid", "packageName"})}, tableName = "table_meta_app_info")
public final class MetaAppInfo {
    // The app table of the old database (meta_app_db): the columns MergeOldDatabaseJob reads.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long gid;
    public String appName;
    public String displayName;
    public String packageName;
    public String apkUrl;
    public String na;
    public String cdnUrl;
    public long appVersionCode;
    public String appVersionName;
    public long fileSize;
    public String iconUrl;
    public String briefIntro;
    public String description;
    public String imageUrls;
    public long appDownCount;
    public String installEnvStatus;
    public long playCount;
    public long totalPlayTime;
    public long updateTimestamp;
}
