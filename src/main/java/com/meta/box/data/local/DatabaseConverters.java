/*
 * Room type converters that store game-detail object lists and string lists in single text
 * columns. Object lists go through one shared, lazily built Gson. A null or empty list is written
 * as an empty string, and empty or null text is read back as null, so an empty list comes back as
 * null. String lists skip Gson and are joined and split on a fixed separator instead.
 */
package com.meta.box.data.local;

import androidx.room.TypeConverter;

import kotlin.LazyKt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.game.BlackItem;
import com.meta.box.data.model.game.GameDetailInformation;
import com.meta.box.data.model.game.GameDetailTabInfo;
import com.meta.box.data.model.game.GameImageInfo;
import com.meta.box.data.model.game.BraroRiaInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DatabaseConverters {

    /**
     * Built by GsonProvider on the first getGson call, then reused by every converter of this
     * instance. Kotlin's default lazy is synchronized, so concurrent first calls still share one
     * Gson.
     */
    public final Lazy gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);

    @TypeConverter
    public final String blackItemsToString(ArrayList<BlackItem> list) {
        // Empty text, not null, stands for no items. The matching reader turns it back into null,
        // not an empty list.
        if (list == null || list.isEmpty()) return "";
        String json = getGson().toJson(list);
        // Fails fast if Gson returned null instead of writing null into the column.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    @TypeConverter
    public final String detailInfoListToString(List<GameDetailInformation> list) {
        if (list == null || list.isEmpty()) return "";
        String json = getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    @TypeConverter
    public final String tabInfoListToString(List<GameDetailTabInfo> list) {
        if (list == null || list.isEmpty()) return "";
        String json = getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    @TypeConverter
    public final String imageInfoListToString(List<GameImageInfo> list) {
        if (list == null || list.isEmpty()) return "";
        String json = getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    @TypeConverter
    public final String videoInfoListToString(List<BraroRiaInfo> list) {
        if (list == null || list.isEmpty()) return "";
        String json = getGson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }

    @TypeConverter
    public final ArrayList<BlackItem> stringToBlackItems(String string) {
        // Null or empty text returns null before Gson is called.
        if (string == null || string.length() == 0) return null;
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // BlackItem objects rather than generic maps. Malformed JSON makes fromJson throw.
        return getGson().fromJson(string, new TypeToken<ArrayList<BlackItem>>() {}.getType());
    }

    @TypeConverter
    public final List<GameDetailInformation> stringToDetailInfoList(String string) {
        if (string == null || string.length() == 0) return null;
        return getGson().fromJson(string, new TypeToken<List<GameDetailInformation>>() {}.getType());
    }

    @TypeConverter
    public final List<GameDetailTabInfo> stringToTabInfoList(String string) {
        if (string == null || string.length() == 0) return null;
        return getGson().fromJson(string, new TypeToken<List<GameDetailTabInfo>>() {}.getType());
    }

    @TypeConverter
    public final List<GameImageInfo> stringToImageInfoList(String string) {
        if (string == null || string.length() == 0) return null;
        return getGson().fromJson(string, new TypeToken<List<GameImageInfo>>() {}.getType());
    }

    @TypeConverter
    public final List<BraroRiaInfo> stringToVideoInfoList(String string) {
        if (string == null || string.length() == 0) return null;
        return getGson().fromJson(string, new TypeToken<List<BraroRiaInfo>>() {}.getType());
    }

    // String lists are stored as one string, entries separated by "#######"
    @TypeConverter
    public final List<String> stringToStringList(String str) {
        // Unlike the object-list readers, empty text gives a new empty list rather than null.
        if (str == null || str.length() == 0) return new ArrayList<>();
        // Splits on every occurrence with no limit, so an entry that itself contains the separator
        // comes back as several entries. For example, a#######b gives [a, b].
        List<String> parts = StringsKt.split(str, new String[]{"#######"}, false, 0);
        return new ArrayList<>(parts);
    }

    @TypeConverter
    public final String stringListToString(List<String> list) {
        if (list == null || list.isEmpty()) return "";
        // A single entry is stored as itself with no separator. So a list holding one empty string
        // is stored as empty text and read back as an empty list.
        if (list.size() == 1) return CollectionsKt.single(list);
        StringBuilder sb = new StringBuilder();
        // A limit of -1 means no truncation, so the "..." marker is never added. For example, [a,
        // b] becomes a#######b.
        CollectionsKt.joinTo(list, sb, "#######", "", "", -1, "...", null);
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "list.joinTo(StringBuilde\u2026IST_SEPARATOR).toString()");
        return joined;
    }
}
