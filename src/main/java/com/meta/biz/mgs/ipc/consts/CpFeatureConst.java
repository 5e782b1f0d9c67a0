/*
 * Keeps the fixed set of 19 feature names that MgsIPCApi accepts, and any name outside it is
 * refused before a method is looked up. The set is built once, when the class loads.
 */
package com.meta.biz.mgs.ipc.consts;

import androidx.annotation.Keep;

import java.util.HashSet;

import kotlin.collections.MapsKt;

import kotlin.collections.ArraysKt;

@Keep
public final class CpFeatureConst {

    public static final CpFeatureConst INSTANCE = new CpFeatureConst();

    private CpFeatureConst() {
    }

    private static final HashSet<String> featureList;

    static {
        String[] features = {
                "joinRoom",
                "quickJoinRoom",
                "leaveRoom",
                "login",
                "showUserProfile",
                "isFriendShip",
                "queryPlayerAction",
                "showFloatingLayer",
                "reportLogInfo",
                "closeFloatingLayer",
                "getCpRoomIdByRoomShowNum",
                "showExitGameDialog",
                "addFriend",
                "joinTeam",
                "leaveTeam",
                "getMgsVersionCode",
                "pay",
                "editProfile",
                "initConfig"
        };
        // mapCapacity sizes the set so all 19 names fit without a rehash, so keep this number in
        // step with the array above.
        HashSet<String> set = new HashSet<>(MapsKt.mapCapacity(19));
        ArraysKt.toCollection(features, set);
        featureList = set;
    }

    /**
     * Returns the shared set itself, not a copy, so a change made through it alters what every
     * later support check sees.
     */
    public final HashSet<String> getFeatureList() {
        return featureList;
    }
}
