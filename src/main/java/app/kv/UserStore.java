/*
 * Keeps a signed-in user's settings in MMKV in two ways: KeyDelegate objects for fixed keys, and
 * direct MMKV reads and writes for keys built from the uuid. The constructor wraps each delegated
 * value in a KeyDelegate. That delegate holds a typed store value, chosen by comparing the
 * declared class against each supported type. Each getter or setter passes its delegate the
 * matching entry of the static delegatedProperties table. Per-user keys append getUuid(). The
 * youth-mode keys are built once in the constructor, while the QR code, game, recently-played and
 * share-animation keys are rebuilt on every call, so they follow later setUuid calls. Everything
 * uses the primary store except the login token fallback, which reads the second store.
 */
package app.kv;

import com.tencent.mmkv.MMKV;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class UserStore implements app.kv.KeyedStore {
    /**
     * Property references built once when the class loads, which each accessor hands to its
     * KeyDelegate. The index is fixed per property: uuid 0, userInfo 1, newUser 2, sessionId 3,
     * doMainName 4, sweet 7, bitter 8, isGuestLogout 10. An accessor must pass the index of its
     * own property.
     */
    public static final KProperty<Object>[] delegatedProperties;
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.mmkv.MMKV mmkv;
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.mmkv.MMKV metaAppMmkv;
    /**
     * Each delegate pairs a storage key with a typed value object. The key can differ from the
     * field name: userInfo is saved under meta_user_info and doMainName under domain_name.
     */
    public final app.kv.KeyDelegate uuid;
    public final app.kv.KeyDelegate userInfo;
    public final app.kv.KeyDelegate newUser;
    public final app.kv.KeyDelegate sessionId;
    public final app.kv.KeyDelegate doMainName;
    public final app.kv.KeyDelegate youthsPic;
    public final app.kv.KeyDelegate youthsNick;
    public final app.kv.KeyDelegate sweet;
    public final app.kv.KeyDelegate bitter;
    public final app.kv.KeyDelegate isGuestLogout;

    static {
        // Eleven slots, one per named property, including unreadFriendRequestsCount, which has no
        // delegate field; the order sets the indices the accessors below use.
        KProperty[] properties = new KProperty[11];
        properties[0] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "uuid", "getUuid()Ljava/lang/String;", 0));
        properties[1] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "userInfo", "getUserInfo()Ljava/lang/String;", 0));
        properties[2] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "newUser", "getNewUser()I", 0));
        properties[3] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "sessionId", "getSessionId()Ljava/lang/String;", 0));
        properties[4] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "doMainName", "getDoMainName()Ljava/lang/String;", 0));
        properties[5] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "youthsPic", "getYouthsPic()Ljava/lang/String;", 0));
        properties[6] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "youthsNick", "getYouthsNick()Ljava/lang/String;", 0));
        properties[7] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "sweet", "getSweet()Z", 0));
        properties[8] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "bitter", "getBitter()Z", 0));
        // This slot must stay in place: removing it would move isGuestLogout off index 10, which
        // isGuestLogout() reads.
        properties[9] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "unreadFriendRequestsCount",
                        "getUnreadFriendRequestsCount()I", 0));
        properties[10] = Reflection.mutableProperty1(
                new MutablePropertyReference1Impl(UserStore.class, "isGuestLogout", "isGuestLogout()Z", 0));
        delegatedProperties = properties;
    }
    
    public UserStore(@org.jetbrains.annotations.NotNull()
    com.tencent.mmkv.MMKV mmkv, @org.jetbrains.annotations.NotNull()
    com.tencent.mmkv.MMKV metaAppMmkv) {
        super();
        // The byte[] class object that every type chain below compares against for its byte-array
        // branch.
        Class byteArrayClass = byte[].class;
        // Both stores are checked before anything is assigned, so a null argument fails before any
        // delegate is built.
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        Intrinsics.checkNotNullParameter(metaAppMmkv, "metaAppMmkv");
        this.mmkv = mmkv;
        this.metaAppMmkv = metaAppMmkv;
        // getMmkv() returns the mmkv field assigned just above, so those assignments must come
        // first or every delegate would get a null store.
        MMKV uuidMmkv = getMmkv();
        // Holders for casts in branches that are not taken: the default "" is no Integer, Long,
        // Boolean or Float, so each cast would give null and fall back to 0, 0L, false or 0.0F.
        Integer uuidAsInt;
        Long uuidAsLong;
        Boolean uuidAsBoolean;
        Float uuidAsFloat;
        // The chain compares the declared type with each supported class, and only the matching
        // branch runs. For uuid that is the String branch, so the value is a StringProperty with
        // default "".
        this.uuid = new app.kv.KeyDelegate("uuid",
                Intrinsics.areEqual(String.class, Integer.class)
                ? new IntStoreValue(uuidMmkv,
                (uuidAsInt = (Object) "" instanceof Integer ? (Integer) (Object) "" : null) != null ? uuidAsInt.intValue()
                : 0)
                : Intrinsics.areEqual(String.class, Long.class)
                ? new LongStoreValue(uuidMmkv,
                (uuidAsLong = (Object) "" instanceof Long ? (Long) (Object) "" : null) != null ? uuidAsLong.longValue() : 0L)
                : Intrinsics.areEqual(String.class, Boolean.class)
                ? new BooleanPreference(uuidMmkv,
                (uuidAsBoolean = (Object) "" instanceof Boolean ? (Boolean) (Object) "" : null) != null
                ? uuidAsBoolean.booleanValue() : false)
                : Intrinsics.areEqual(String.class, Float.class)
                ? new FloatProperty(uuidMmkv,
                (uuidAsFloat = (Object) "" instanceof Float ? (Float) (Object) "" : null) != null ? uuidAsFloat.floatValue()
                : 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(uuidMmkv, "")
                : Intrinsics.areEqual(String.class, Set.class)
                ? new StringSetProperty(uuidMmkv, (Object) "" instanceof Set ? (Set) (Object) "" : null)
                : Intrinsics.areEqual(String.class, byteArrayClass)
                ? new ByteArrayPreference(uuidMmkv, (Object) "" instanceof byte[] ? (byte[]) (Object) "" : null)
                : new JsonStoreValue<>(String.class, uuidMmkv, ""));
        // userInfo takes the String branch, which gives a StringProperty with a null default, kept
        // under meta_user_info.
        MMKV userInfoMmkv = getMmkv();
        this.userInfo = new app.kv.KeyDelegate("meta_user_info",
                Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(userInfoMmkv, 0)
                : Intrinsics.areEqual(String.class, Long.class) ? new LongStoreValue(userInfoMmkv, 0L)
                : Intrinsics.areEqual(String.class, Boolean.class) ? new BooleanPreference(userInfoMmkv, false)
                : Intrinsics.areEqual(String.class, Float.class) ? new FloatProperty(userInfoMmkv, 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(userInfoMmkv, null)
                : Intrinsics.areEqual(String.class, Set.class) ? new StringSetProperty(userInfoMmkv, null)
                : Intrinsics.areEqual(String.class, byteArrayClass) ? new ByteArrayPreference(userInfoMmkv, null)
                : new JsonStoreValue<>(String.class, userInfoMmkv, null));
        // This is the IntStoreValue default. Using -1 keeps the unset state distinct from a stored
        // 0.
        Integer defaultNewUser = -1;
        // Only the Integer branch runs, so -1 is unboxed into the IntStoreValue; the other
        // branches would find -1 is not their type and fall back to their zero values.
        MMKV newUserMmkv = getMmkv();
        Long newUserAsLong;
        Boolean newUserAsBoolean;
        Float newUserAsFloat;
        // Kept under meta_new_user; getNewUser and setNewUser both use index 2.
        this.newUser = new app.kv.KeyDelegate("meta_new_user",
                Intrinsics.areEqual(Integer.class, Integer.class)
                ? new IntStoreValue(newUserMmkv, defaultNewUser != null ? defaultNewUser.intValue() : 0)
                : Intrinsics.areEqual(Integer.class, Long.class)
                ? new LongStoreValue(newUserMmkv,
                (newUserAsLong = (Object) defaultNewUser instanceof Long ? (Long) (Object) defaultNewUser : null) != null
                ? newUserAsLong.longValue() : 0L)
                : Intrinsics.areEqual(Integer.class, Boolean.class)
                ? new BooleanPreference(newUserMmkv,
                (newUserAsBoolean = (Object) defaultNewUser instanceof Boolean ? (Boolean) (Object) defaultNewUser : null) != null
                ? newUserAsBoolean.booleanValue() : false)
                : Intrinsics.areEqual(Integer.class, Float.class)
                ? new FloatProperty(newUserMmkv,
                (newUserAsFloat = (Object) defaultNewUser instanceof Float ? (Float) (Object) defaultNewUser : null) != null
                ? newUserAsFloat.floatValue() : 0.0F)
                : Intrinsics.areEqual(Integer.class, String.class)
                ? new StringProperty(newUserMmkv,
                (Object) defaultNewUser instanceof String ? (String) (Object) defaultNewUser : null)
                : Intrinsics.areEqual(Integer.class, Set.class)
                ? new StringSetProperty(newUserMmkv, (Object) defaultNewUser instanceof Set ? (Set) (Object) defaultNewUser : null)
                : Intrinsics.areEqual(Integer.class, byteArrayClass)
                ? new ByteArrayPreference(newUserMmkv,
                (Object) defaultNewUser instanceof byte[] ? (byte[]) (Object) defaultNewUser : null)
                : new JsonStoreValue<>(Integer.class, newUserMmkv, defaultNewUser));
        MMKV sessionIdMmkv = getMmkv();
        // The setter passes null straight through to this StringProperty, whose default is also
        // null.
        this.sessionId = new app.kv.KeyDelegate("sessionId",
                Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(sessionIdMmkv, 0)
                : Intrinsics.areEqual(String.class, Long.class) ? new LongStoreValue(sessionIdMmkv, 0L)
                : Intrinsics.areEqual(String.class, Boolean.class) ? new BooleanPreference(sessionIdMmkv, false)
                : Intrinsics.areEqual(String.class, Float.class) ? new FloatProperty(sessionIdMmkv, 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(sessionIdMmkv, null)
                : Intrinsics.areEqual(String.class, Set.class) ? new StringSetProperty(sessionIdMmkv, null)
                : Intrinsics.areEqual(String.class, byteArrayClass) ? new ByteArrayPreference(sessionIdMmkv, null)
                : new JsonStoreValue<>(String.class, sessionIdMmkv, null));
        // Same String chain as sessionId: a StringProperty with a null default, under domain_name.
        MMKV domainNameMmkv = getMmkv();
        this.doMainName = new app.kv.KeyDelegate("domain_name",
                Intrinsics.areEqual(String.class, Integer.class) ? new IntStoreValue(domainNameMmkv, 0)
                : Intrinsics.areEqual(String.class, Long.class) ? new LongStoreValue(domainNameMmkv, 0L)
                : Intrinsics.areEqual(String.class, Boolean.class) ? new BooleanPreference(domainNameMmkv, false)
                : Intrinsics.areEqual(String.class, Float.class) ? new FloatProperty(domainNameMmkv, 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(domainNameMmkv, null)
                : Intrinsics.areEqual(String.class, Set.class) ? new StringSetProperty(domainNameMmkv, null)
                : Intrinsics.areEqual(String.class, byteArrayClass) ? new ByteArrayPreference(domainNameMmkv, null)
                : new JsonStoreValue<>(String.class, domainNameMmkv, null));
        // Youth-mode keys are scoped to the current uuid
        String youthsPicKey = new StringBuilder("key_youths_pic").append(getUuid()).toString();
        // getUuid() above reads this.uuid, which is why the uuid delegate is built first. The key
        // is fixed now: with uuid u1 it is key_youths_picu1, and it stays so even after setUuid
        // changes the uuid.
        MMKV youthsPicMmkv = getMmkv();
        Integer picAsInt;
        Long picAsLong;
        Boolean picAsBoolean;
        Float picAsFloat;
        // Takes the String branch: a StringProperty with default "".
        this.youthsPic = new app.kv.KeyDelegate(youthsPicKey,
                Intrinsics.areEqual(String.class, Integer.class)
                ? new IntStoreValue(youthsPicMmkv,
                (picAsInt = (Object) "" instanceof Integer ? (Integer) (Object) "" : null) != null ? picAsInt.intValue()
                : 0)
                : Intrinsics.areEqual(String.class, Long.class)
                ? new LongStoreValue(youthsPicMmkv,
                (picAsLong = (Object) "" instanceof Long ? (Long) (Object) "" : null) != null ? picAsLong.longValue() : 0L)
                : Intrinsics.areEqual(String.class, Boolean.class)
                ? new BooleanPreference(youthsPicMmkv,
                (picAsBoolean = (Object) "" instanceof Boolean ? (Boolean) (Object) "" : null) != null
                ? picAsBoolean.booleanValue() : false)
                : Intrinsics.areEqual(String.class, Float.class)
                ? new FloatProperty(youthsPicMmkv,
                (picAsFloat = (Object) "" instanceof Float ? (Float) (Object) "" : null) != null ? picAsFloat.floatValue()
                : 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(youthsPicMmkv, "")
                : Intrinsics.areEqual(String.class, Set.class)
                ? new StringSetProperty(youthsPicMmkv, (Object) "" instanceof Set ? (Set) (Object) "" : null)
                : Intrinsics.areEqual(String.class, byteArrayClass)
                ? new ByteArrayPreference(youthsPicMmkv, (Object) "" instanceof byte[] ? (byte[]) (Object) "" : null)
                : new JsonStoreValue<>(String.class, youthsPicMmkv, ""));
        // Built like the picture key, with no separator: uuid u1 gives key_youths_nicku1, fixed
        // from this point on.
        String youthsNickKey = new StringBuilder("key_youths_nick").append(getUuid()).toString();
        MMKV youthsNickMmkv = getMmkv();
        Integer nickAsInt;
        Long nickAsLong;
        Boolean nickAsBoolean;
        Float nickAsFloat;
        // Also a StringProperty with default "", under the key built just above.
        this.youthsNick = new app.kv.KeyDelegate(youthsNickKey,
                Intrinsics.areEqual(String.class, Integer.class)
                ? new IntStoreValue(youthsNickMmkv,
                (nickAsInt = (Object) "" instanceof Integer ? (Integer) (Object) "" : null) != null ? nickAsInt.intValue()
                : 0)
                : Intrinsics.areEqual(String.class, Long.class)
                ? new LongStoreValue(youthsNickMmkv,
                (nickAsLong = (Object) "" instanceof Long ? (Long) (Object) "" : null) != null ? nickAsLong.longValue() : 0L)
                : Intrinsics.areEqual(String.class, Boolean.class)
                ? new BooleanPreference(youthsNickMmkv,
                (nickAsBoolean = (Object) "" instanceof Boolean ? (Boolean) (Object) "" : null) != null
                ? nickAsBoolean.booleanValue() : false)
                : Intrinsics.areEqual(String.class, Float.class)
                ? new FloatProperty(youthsNickMmkv,
                (nickAsFloat = (Object) "" instanceof Float ? (Float) (Object) "" : null) != null ? nickAsFloat.floatValue()
                : 0.0F)
                : Intrinsics.areEqual(String.class, String.class) ? new StringProperty(youthsNickMmkv, "")
                : Intrinsics.areEqual(String.class, Set.class)
                ? new StringSetProperty(youthsNickMmkv, (Object) "" instanceof Set ? (Set) (Object) "" : null)
                : Intrinsics.areEqual(String.class, byteArrayClass)
                ? new ByteArrayPreference(youthsNickMmkv, (Object) "" instanceof byte[] ? (byte[]) (Object) "" : null)
                : new JsonStoreValue<>(String.class, youthsNickMmkv, ""));
        // Shared default for sweet and bitter. Both take the Boolean branch and get a
        // BooleanPreference with false.
        Boolean defaultFlag = Boolean.FALSE;
        MMKV sweetMmkv = getMmkv();
        Integer sweetAsInt;
        Long sweetAsLong;
        Float sweetAsFloat;
        // Kept under key_user_sweet; getSweet and setSweet use index 7.
        this.sweet = new app.kv.KeyDelegate("key_user_sweet",
                Intrinsics.areEqual(Boolean.class, Integer.class)
                ? new IntStoreValue(sweetMmkv,
                (sweetAsInt = (Object) defaultFlag instanceof Integer ? (Integer) (Object) defaultFlag : null) != null
                ? sweetAsInt.intValue() : 0)
                : Intrinsics.areEqual(Boolean.class, Long.class)
                ? new LongStoreValue(sweetMmkv,
                (sweetAsLong = (Object) defaultFlag instanceof Long ? (Long) (Object) defaultFlag : null) != null
                ? sweetAsLong.longValue() : 0L)
                : Intrinsics.areEqual(Boolean.class, Boolean.class) ? new BooleanPreference(sweetMmkv, false)
                : Intrinsics.areEqual(Boolean.class, Float.class)
                ? new FloatProperty(sweetMmkv,
                (sweetAsFloat = (Object) defaultFlag instanceof Float ? (Float) (Object) defaultFlag : null) != null
                ? sweetAsFloat.floatValue() : 0.0F)
                : Intrinsics.areEqual(Boolean.class, String.class)
                ? new StringProperty(sweetMmkv, (Object) defaultFlag instanceof String ? (String) (Object) defaultFlag : null)
                : Intrinsics.areEqual(Boolean.class, Set.class)
                ? new StringSetProperty(sweetMmkv, (Object) defaultFlag instanceof Set ? (Set) (Object) defaultFlag : null)
                : Intrinsics.areEqual(Boolean.class, byteArrayClass)
                ? new ByteArrayPreference(sweetMmkv, (Object) defaultFlag instanceof byte[] ? (byte[]) (Object) defaultFlag : null)
                : new JsonStoreValue<>(Boolean.class, sweetMmkv, defaultFlag));
        MMKV bitterMmkv = getMmkv();
        Integer bitterAsInt;
        Long bitterAsLong;
        Float bitterAsFloat;
        // Kept under key_user_bitter; getBitter and setBitter use index 8.
        this.bitter = new app.kv.KeyDelegate("key_user_bitter",
                Intrinsics.areEqual(Boolean.class, Integer.class)
                ? new IntStoreValue(bitterMmkv,
                (bitterAsInt = (Object) defaultFlag instanceof Integer ? (Integer) (Object) defaultFlag : null) != null
                ? bitterAsInt.intValue() : 0)
                : Intrinsics.areEqual(Boolean.class, Long.class)
                ? new LongStoreValue(bitterMmkv,
                (bitterAsLong = (Object) defaultFlag instanceof Long ? (Long) (Object) defaultFlag : null) != null
                ? bitterAsLong.longValue() : 0L)
                : Intrinsics.areEqual(Boolean.class, Boolean.class) ? new BooleanPreference(bitterMmkv, false)
                : Intrinsics.areEqual(Boolean.class, Float.class)
                ? new FloatProperty(bitterMmkv,
                (bitterAsFloat = (Object) defaultFlag instanceof Float ? (Float) (Object) defaultFlag : null) != null
                ? bitterAsFloat.floatValue() : 0.0F)
                : Intrinsics.areEqual(Boolean.class, String.class)
                ? new StringProperty(bitterMmkv, (Object) defaultFlag instanceof String ? (String) (Object) defaultFlag : null)
                : Intrinsics.areEqual(Boolean.class, Set.class)
                ? new StringSetProperty(bitterMmkv, (Object) defaultFlag instanceof Set ? (Set) (Object) defaultFlag : null)
                : Intrinsics.areEqual(Boolean.class, byteArrayClass)
                ? new ByteArrayPreference(bitterMmkv, (Object) defaultFlag instanceof byte[] ? (byte[]) (Object) defaultFlag : null)
                : new JsonStoreValue<>(Boolean.class, bitterMmkv, defaultFlag));
        // The unread friend request count accessor is built but never stored
        new StringBuilder("key_unread_friend_request_count_").append(getUuid());
        // Building the discarded key above still calls getUuid(), so this step also needs the uuid
        // delegate in place.
        MMKV unreadCountMmkv = getMmkv();
        if (Intrinsics.areEqual(Integer.class, Integer.class)) {
            new IntStoreValue(unreadCountMmkv, 0);
        } else if (Intrinsics.areEqual(Integer.class, Long.class)) {
            new LongStoreValue(unreadCountMmkv, 0L);
        } else if (Intrinsics.areEqual(Integer.class, Boolean.class)) {
            new BooleanPreference(unreadCountMmkv, false);
        } else if (Intrinsics.areEqual(Integer.class, Float.class)) {
            new FloatProperty(unreadCountMmkv, 0.0F);
        } else if (Intrinsics.areEqual(Integer.class, String.class)) {
            new StringProperty(unreadCountMmkv, null);
        } else if (Intrinsics.areEqual(Integer.class, Set.class)) {
            new StringSetProperty(unreadCountMmkv, null);
        } else if (Intrinsics.areEqual(Integer.class, byteArrayClass)) {
            new ByteArrayPreference(unreadCountMmkv, null);
        } else {
            new JsonStoreValue<>(Integer.class, unreadCountMmkv, null);
        }
        MMKV guestLogoutMmkv = getMmkv();
        // The Boolean branch runs, so guest logout starts as a BooleanPreference defaulting to
        // false.
        this.isGuestLogout = new app.kv.KeyDelegate("key_user_is_guest_logout",
                Intrinsics.areEqual(Boolean.class, Integer.class) ? new IntStoreValue(guestLogoutMmkv, 0)
                : Intrinsics.areEqual(Boolean.class, Long.class) ? new LongStoreValue(guestLogoutMmkv, 0L)
                : Intrinsics.areEqual(Boolean.class, Boolean.class) ? new BooleanPreference(guestLogoutMmkv, false)
                : Intrinsics.areEqual(Boolean.class, Float.class) ? new FloatProperty(guestLogoutMmkv, 0.0F)
                : Intrinsics.areEqual(Boolean.class, String.class) ? new StringProperty(guestLogoutMmkv, null)
                : Intrinsics.areEqual(Boolean.class, Set.class) ? new StringSetProperty(guestLogoutMmkv, null)
                : Intrinsics.areEqual(Boolean.class, byteArrayClass) ? new ByteArrayPreference(guestLogoutMmkv, null)
                : new JsonStoreValue<>(Boolean.class, guestLogoutMmkv, null));
    }
    
    /**
     * @return MMKV
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.tencent.mmkv.MMKV getMmkv() {
        // Returns the primary store, never metaAppMmkv. The constructor calls it once per
        // delegate, and the KeyedStore supertype declares it.
        return mmkv;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getMyQrCode() {
        // Key is key_my_qr_code followed directly by the current uuid, e.g. key_my_qr_codeu1 for
        // uuid u1; null when nothing is stored for that uuid.
        return mmkv.getString(new StringBuilder("key_my_qr_code").append(getUuid()).toString(), null);
    }
    
    public final int getNewUser() {
        // Index 2 is newUser; the boxed result is read through Number and unboxed to int.
        return ((Number) newUser.getValue(this, delegatedProperties[2])).intValue();
    }
    
    /**
     * Falls back to the meta app store when no token is saved here.
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getLoginToken() {
        // The primary store is always checked first.
        String token = mmkv.getString("login_token", null);
        // A null, empty or whitespace-only token counts as missing; for example "  " falls through
        // to the second store.
        if (token != null && !StringsKt.isBlank(token)) {
            return token;
        }
        // The fallback value is returned as is, so the result can still be null or blank.
        return metaAppMmkv.getString("login_token", null);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getUserInfo() {
        // Index 1 is userInfo, whose value lives under meta_user_info.
        return (String) userInfo.getValue(this, delegatedProperties[1]);
    }
    
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getUuid() {
        // Each per-call per-user key in this class is built from this value at the moment of the
        // call, so setUuid changes what later calls read and write.
        return (String) uuid.getValue(this, delegatedProperties[0]);
    }

    /** The signed-in user's id, which is the uuid. */
    public final java.lang.String getUserId() {
        return getUuid();
    }
    
    /**
     * 游戏是否玩过
     */
    public final boolean hasPlayedGame(long gameId) {
        // Key joins the prefix, uuid, an underscore and the id: uuid u1 and game 42 give
        // key_user_is_played_game_prefix_u1_42. Returns false when that key was never written.
        return mmkv.getBoolean(new StringBuilder("key_user_is_played_game_prefix_").append(getUuid()).append('_')
                .append(gameId).toString(), false);
    }
    
    public final boolean isShareAnimShown() {
        // Becomes true once setShowShareAnim(false) stores true here for the current uuid; the key
        // has no separator before the uuid.
        return mmkv.getBoolean(new StringBuilder("key_is_shown_share_anim_").append(getUuid()).toString(), false);
    }

    /** Whether the share animation is still to be shown to this uuid: the flag isShareAnimShown reads, turned round. */
    public final boolean getShowShareAnim() {
        return !isShareAnimShown();
    }

    public final void setShowShareAnim(boolean show) {
        // Stores the negation so both methods share one key. show=true writes false, and
        // getShowShareAnim then returns true; a never-written key also reads as show.
        mmkv.putBoolean(new StringBuilder("key_is_shown_share_anim_").append(getUuid()).toString(), !show);
    }
    
    /**
     * 标记游戏是否玩过
     */
    public final void markGamePlayed(long gameId) {
        // Writes true to the same key hasPlayedGame reads, so for uuid u1 and game 42,
        // hasPlayedGame(42) then returns true.
        mmkv.putBoolean(new StringBuilder("key_user_is_played_game_prefix_").append(getUuid()).append('_')
                .append(gameId).toString(), true);
    }
    
    /** Keeps, per user, the id of the game last opened from the recently played row. */
    public final void putRecentlyPlayedFirstPlayedGameId(long gameId) {
        // Key is the prefix followed directly by the uuid; each call overwrites the previous id
        // stored for that uuid.
        mmkv.putLong(new StringBuilder("key_recently_played_first_played_game_id_").append(getUuid()).toString(), gameId);
    }
    
    public final void markMyGameClicked(long gameId) {
        // Same layout as the played-game flag with its own prefix: uuid u1 and game 7 give
        // key_user_is_clicked_my_game_prefix_u1_7.
        mmkv.putBoolean(new StringBuilder("key_user_is_clicked_my_game_prefix_").append(getUuid()).append('_')
                .append(gameId).toString(), true);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String key(@org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        // Hands the work to the interface's default implementation, passing this store as the
        // receiver.
        return app.kv.KeyedStore.DefaultImpls.key(this, key);
    }
    
    /**
     * @param qrCode String?
     */
    public final void setMyQrCode(@org.jetbrains.annotations.Nullable()
    java.lang.String qrCode) {
        // Writes to the same uuid-suffixed key getMyQrCode reads; a null qrCode is passed to MMKV
        // unchanged.
        mmkv.putString(new StringBuilder("key_my_qr_code").append(getUuid()).toString(), qrCode);
    }
    
    public final void setNewUser(int value) {
        // Boxes the int for the delegate at index 2, the same index getNewUser reads.
        newUser.setValue(this, delegatedProperties[2], Integer.valueOf(value));
    }
    
    /**
     * @param sessionId String?
     */
    public final void setSessionId(@org.jetbrains.annotations.Nullable()
    java.lang.String sessionId) {
        // Index 3 is sessionId, the same slot getSessionId reads.
        this.sessionId.setValue(this, delegatedProperties[3], sessionId);
    }
    
    public final void setLoginToken(@org.jetbrains.annotations.Nullable()
    java.lang.String token) {
        // Writes only to the primary store. After setLoginToken(null) or a blank token,
        // getLoginToken can still return the second store's token.
        mmkv.putString("login_token", token);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getStoreName() {
        // Fixed name this store reports through its KeyedStore getter.
        return "meta";
    }

    public final void setUuid(java.lang.String uuid) {
        // Moves the per-call per-user keys to the new uuid, but not the youth-mode keys fixed in
        // the constructor.
        this.uuid.setValue(this, delegatedProperties[0], uuid);
    }

    public final void setUserInfo(java.lang.String userInfo) {
        // Index 1; the value is written under meta_user_info.
        this.userInfo.setValue(this, delegatedProperties[1], userInfo);
    }

    public final java.lang.String getSessionId() {
        // Index 3, the same delegate setSessionId writes.
        return (String) sessionId.getValue(this, delegatedProperties[3]);
    }

    public final void setDoMainName(java.lang.String doMainName) {
        // Index 4 is doMainName, kept under domain_name.
        this.doMainName.setValue(this, delegatedProperties[4], doMainName);
    }

    public final boolean getSweet() {
        // Index 7; the delegate's result is cast to Boolean and unboxed.
        return (Boolean) sweet.getValue(this, delegatedProperties[7]);
    }

    public final void setSweet(boolean sweet) {
        // Autoboxes the flag for the delegate at index 7.
        this.sweet.setValue(this, delegatedProperties[7], sweet);
    }

    public final boolean getBitter() {
        // Index 8, the same delegate setBitter writes; the result is unboxed like getSweet's.
        return (Boolean) bitter.getValue(this, delegatedProperties[8]);
    }

    public final void setBitter(boolean bitter) {
        this.bitter.setValue(this, delegatedProperties[8], bitter);
    }

    public final boolean isGuestLogout() {
        // Index 10 is isGuestLogout, whose delegate was built with a false default.
        return (Boolean) isGuestLogout.getValue(this, delegatedProperties[10]);
    }
}
