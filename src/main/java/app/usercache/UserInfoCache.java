/*
 * HashMap from openId string to UserInfo, created with initial capacity 256. Its lookup and
 * two-argument remove overrides return false for keys or values of the wrong type instead of
 * passing them to the map.
 */
package app.usercache;

import com.ly123.tes.mgs.quavonia.model.UserInfo;

import java.util.HashMap;

public final class UserInfoCache extends HashMap<String, UserInfo> {
    public UserInfoCache() {
        super(256);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A non-String key returns false without checking the map. This includes null, since
        // instanceof is false for null.
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof UserInfo) {
            return super.containsValue((UserInfo) obj);
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // The entry is removed only when the key is a String, the value is a UserInfo and that
        // pair is present. Anything else returns false and leaves the map unchanged.
        if (obj instanceof String) {
            if (obj2 instanceof UserInfo) {
                return super.remove((String) obj, (UserInfo) obj2);
            }
            return false;
        }
        return false;
    }
}
