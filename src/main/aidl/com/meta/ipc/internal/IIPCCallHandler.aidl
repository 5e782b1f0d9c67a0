package com.meta.ipc.internal;

import result.KeyValueParcel;
import result.ResultWrapper;

// Answers the server's calls for one key.
interface IIPCCallHandler {
    ResultWrapper call(in KeyValueParcel parcel);
}
