/*
 * Holds the current ad configuration and lookup maps built from it: placements by position and
 * provider configs by provider key. updateConfig keeps whichever config has the newer timestamp
 * and then re-indexes both maps from it.
 */
package app.ads2;

import java.util.HashMap;

import ad.config.AdConfig;
import ad.config.AdPlacement;
import ad.config.AdProviderConfig;
import ad.config.GlobalParameter;

import ads.load.AdSource;

import logging.Logger2;

import java.util.List;
import java.util.Map;

public class AdConfigData {

    /**
     * Keyed by adapter name; nothing in this class fills it.
     */
    public final Map<String, AdSource> adaptersByName = new HashMap<>();

    public final Map<Integer, AdPlacement> placementsById = new HashMap<>();

    public final Map<String, AdProviderConfig> configsByKey = new HashMap<>();

    public AdConfig config;

    public String source;

    public static volatile boolean enabled = true;

    /**
     * Returns null when no placement with this position has been indexed.
     */
    public AdPlacement getPlacement(int id) {
        return this.placementsById.get(id);
    }

    public void updateConfig(AdConfig newAdConfig) {
        Logger2.log("AdConfigData", "newAdConfig", newAdConfig);
        AdConfig adConfig = this.config;
        // A config replaces the stored one only if its timestamp is strictly newer. For example,
        // if the stored config has 100, a new one with 90 or 100 is ignored, but the maps are
        // still refilled from the stored config. newAdConfig must be non-null whenever a config is
        // already stored.
        if (adConfig == null || newAdConfig.lastTimestamp > adConfig.lastTimestamp) {
            this.config = newAdConfig;
        }
        this.placementsById.clear();
        this.configsByKey.clear();
        List<AdPlacement> placements = this.config.adPlacements;
        if (placements != null && !placements.isEmpty()) {
            // The maps are cleared first, so only entries from the stored config remain.
            for (AdPlacement placement : this.config.adPlacements) {
                this.placementsById.put(placement.pos, placement);
            }
        }
        GlobalParameter globalParameter = this.config.globalParameter;
        if (globalParameter != null) {
            List<AdProviderConfig> configs = globalParameter.adProviderList;
            if (configs != null) {
                for (AdProviderConfig providerConfig : configs) {
                    this.configsByKey.put(providerConfig.provider, providerConfig);
                }
            }
        }
        Logger2.log("AdConfigData", "updateAdConfig end", this.config);
    }
}
