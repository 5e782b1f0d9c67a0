/*
 * Reads five values in a fixed order and passes them positionally to the CommonParams constructor,
 * so reordering the arguments would swap fields.
 */
package app.metaverse;

import app.bridge.MVCore;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;


import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Builds new common params on every call. Device fields come from metaVerseServiceLazy, account fields
 * from the game repository.
 */
public final class UserInfoProvider extends Lambda<MVCore.CommonParams> implements
        Function0<MVCore.CommonParams> {
    public static final UserInfoProvider INSTANCE = new UserInfoProvider();

    public UserInfoProvider() {
        super(0);
    }

    @Override
    public MVCore.CommonParams invoke() {
        MetaVerseState metaVerseState = MetaVerseState.INSTANCE;

        // The lazy service is read three times; once initialized, each read returns the same
        // cached instance.
        DeviceInfo2 deviceInfo = (DeviceInfo2) MetaVerseState.metaVerseServiceLazy.getValue();
        String channel = deviceInfo.getChannel();

        String subChannel = ((DeviceInfo2) MetaVerseState.metaVerseServiceLazy.getValue()).getSubChannel();

        // This is the device-side effective user id, separate from the account uuid read below.
        String uuid = ((DeviceInfo2) MetaVerseState.metaVerseServiceLazy.getValue()).getEffectiveUserId();

        DataStores dataStores = metaVerseState.getDataStores();
        String token = dataStores.getAccountCache().getLoginToken();
        // A missing login token becomes an empty string, so the params never carry a null token.
        String userToken = token == null ? "" : token;

        // The account uuid is passed on as returned, with no empty-string fallback.
        String userUUID = metaVerseState.getDataStores().getAccountCache().getUuid();

        MVCore.CommonParams commonParams = new MVCore.CommonParams(
                channel,
                subChannel,
                uuid,
                userToken,
                userUUID
        );

        return commonParams;
    }
}
