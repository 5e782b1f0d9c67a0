// Stand-in for the GroMore ad mediation SDK (com.bytedance.msdk), which is not served here: the network a splash falls back to when the
// mediation config is missing; the stand-in always has its config, so none is used.
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
}
