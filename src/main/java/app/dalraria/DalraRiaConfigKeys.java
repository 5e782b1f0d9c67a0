/*
 * Builds a shared list of config key strings once, when the class loads. addKey appends a key only
 * if it is not already there, so each key appears once, in insertion order.
 */
package app.dalraria;

import java.util.ArrayList;
import java.util.List;

public final class DalraRiaConfigKeys {

    public static final DalraRiaConfigKeys instance = null;
    public static final List<String> lockConfigKeys;

    public static final void addKey(String key) {
        if (!lockConfigKeys.contains(key)) {
            lockConfigKeys.add(key);
        }
    }

    static {
        // The list goes into the field before any addKey call, because addKey reads that field.
        ArrayList lockKeys = new ArrayList();
        lockConfigKeys = lockKeys;
        addKey("online_game_compliance_configure");
        addKey("single_game_compliance_configure");
        addKey("ts_online_game_compliance_configure");
        addKey("ts_single_game_compliance_configure");
        addKey("bottom_tab_video");
        addKey("l_c_btn_configure");
        addKey("sweet_configure");
        addKey("key_lock_real_name_parents_help");
        addKey("key_lock_real_name_check");
        addKey("user_agreement_no_check_area");
    }

}
