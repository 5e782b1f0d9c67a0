/*
 * Handles each received OAID string. A usable value updates the in-memory device token, then the
 * persisted "key_android_oaid" entry, then the live data, in that order; anything else changes
 * nothing.
 */
package app.interactor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores a received OAID on the device info, in the device store and in oaidLiveData.
 */
public final class OaidSaveLambda extends Lambda implements Function1 {
    public final DeviceInfo2 owner;

    public OaidSaveLambda(DeviceInfo2 deviceInfo) {
        super(1);
        this.owner = deviceInfo;
    }

    @Override
    public Object invoke(Object value) {
        String it = (String) value;
        boolean isNullOrEmpty = it == null || it.length() == 0;
        if(!isNullOrEmpty) {
            String s = "NA";
            // "NA" is turned away just like null and empty, so it never replaces a stored token or
            // persisted value.
            if(!Intrinsics.areEqual(s, it)) {
                this.owner.deviceToken = it;
                this.owner.metaKv.getDeviceIdStore().mmkv.putString("key_android_oaid", it);
                // postValue may be called from any thread; observers receive the value later on
                // the main thread.
                this.owner.getOaidLiveData().postValue(it);
            }
        }
        return Unit.INSTANCE;
    }
}
