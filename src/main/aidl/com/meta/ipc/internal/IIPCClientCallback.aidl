package com.meta.ipc.internal;

// Told when a function provider comes and goes.
interface IIPCClientCallback {
    void onProviderAvailable(String providerKey);
    void onProviderUnAvailable(String providerKey);
}
