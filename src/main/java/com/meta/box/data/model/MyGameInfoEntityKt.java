/*
 * Converts in both directions between MyGameInfoEntity and MetaAppInfoEntity. Only the fields the
 * two types share are copied, and every other field gets a placeholder.
 */
package com.meta.box.data.model;

import com.meta.box.data.model.game.MetaAppInfoEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MyGameInfoEntityKt {
    public static final MetaAppInfoEntity toMetaAppInfo(MyGameInfoEntity myGameInfoEntity) {
        Intrinsics.checkNotNullParameter(myGameInfoEntity, "<this>");
        long gameId = myGameInfoEntity.getGameId();
        long appDownCount = myGameInfoEntity.getAppDownCount();
        String briefIntro = myGameInfoEntity.getBriefIntro();
        long fileSize = myGameInfoEntity.getFileSize();
        String name = myGameInfoEntity.getName();
        // The same name value is read twice and passed in two separate constructor slots, so both
        // of those fields in the result hold the game's name.
        String name2 = myGameInfoEntity.getName();
        String iconUrl = myGameInfoEntity.getIconUrl();
        String packageName = myGameInfoEntity.getPackageName();
        // A missing package name becomes the empty string, so the result always gets a non-null
        // package name.
        if (packageName == null) {
            packageName = "";
        }
        // Only the id, package, name, icon, size, CDN URL, download count and brief intro are
        // carried over. All other arguments are null, zero or false placeholders, so none of those
        // values survive the conversion.
        return new MetaAppInfoEntity(gameId, packageName, name2, name, iconUrl, null, 0L, fileSize, myGameInfoEntity.getCdnUrl(), 0L, null, null, null, null, null, appDownCount, 0L, 0.0, briefIntro, null, null, 0, 0L, null, 0L, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public static final MyGameInfoEntity toMyGameInfo(MetaAppInfoEntity metaAppInfoEntity) {
        Intrinsics.checkNotNullParameter(metaAppInfoEntity, "<this>");
        // The display name becomes the name, and the remaining time, count and rating slots are
        // zeros. A round trip through toMetaAppInfo and back therefore loses everything except the
        // shared fields.
        return new MyGameInfoEntity(metaAppInfoEntity.getId(), metaAppInfoEntity.getAppDownCount(), metaAppInfoEntity.getBriefIntro(), 0L, metaAppInfoEntity.getFileSize(), metaAppInfoEntity.getDisplayName(), metaAppInfoEntity.getIconUrl(), metaAppInfoEntity.getPackageName(), 0L, 0L, 0L, 0.0f, metaAppInfoEntity.getCdnUrl(), 0L, 0L);
    }
}
