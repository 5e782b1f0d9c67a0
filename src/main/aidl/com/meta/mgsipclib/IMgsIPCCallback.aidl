// A game's (CP's) callback for the answers to its feature calls, by the game's api key.
package com.meta.mgsipclib;

import com.meta.mgsipclib.bean.MgsResult;

interface IMgsIPCCallback {
    void onMgsResult(String apiKey, String featureName, in MgsResult result);
}
