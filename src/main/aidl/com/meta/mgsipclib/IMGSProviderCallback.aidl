package com.meta.mgsipclib;

// Answers a game's feature call made through the MGS content provider: the result JSON of the call named by sessionId.
interface IMGSProviderCallback {
    void onResult(String sessionId, String result);
}
