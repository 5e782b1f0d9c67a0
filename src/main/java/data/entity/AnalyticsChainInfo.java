/*
 * Room entity mapped to the analytics_chain_info table; it declares no fields.
 */
package data.entity;

import androidx.room.Entity;

@Entity(tableName = "analytics_chain_info")
public final class AnalyticsChainInfo {

}
