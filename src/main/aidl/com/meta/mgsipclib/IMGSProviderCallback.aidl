// The callback a game (CP) hands CpInvokeProvider with a feature call: the answer comes back
// tagged with the feature's name (sessionId) and the result JSON.
package com.meta.mgsipclib;

interface IMGSProviderCallback {
    void onResult(String sessionId, String result);
}
