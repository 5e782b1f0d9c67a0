/*
 * Serializable Room entity for the screen_record_video_info table, declaring no fields.
 */
package data.entity;

import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "screen_record_video_info")
public final class ScreenRecordVideoInfo implements Serializable {

}
