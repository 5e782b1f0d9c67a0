package com.meta.p4n.tags.enums.initialize;

/**
 * Whose environment an injected value comes from: the host app's or the loaded plugin's.
 */
public enum EnvType {
    HOST,
    PLUGIN
}
