/*
 * Describes one recorded ad event, stored as a row of plugin_ad_event_record.
 */
package com.meta.dblegacy.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The _id default of 0 lets Room generate the key on insert.
 */
@Keep
@Entity(tableName = "plugin_ad_event_record")
data class AdEventRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val _id: Long = 0L,
    val id: String,
    val unitId: String,
    val provider: String,
    val adLibType: Int,
    val adType: Int,
    val strategyType: String,
    val price: Int,
    val pos: Int,
    val isShow: Boolean,
    val isExpired: Boolean,
)
