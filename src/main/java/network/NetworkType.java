/*
 * Kinds of network connection passed to NetworkListener.onNetworkChanged, plus UNKNOWN.
 */
package network;

public enum NetworkType {
    WIFI,
    VPN,
    ETHERNET,
    CELLULAR,
    BLUETOOTH,
    UNKNOWN
}
