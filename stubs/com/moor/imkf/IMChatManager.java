// Stand-in for the chat manager of the 7moor customer-service SDK (com.moor.imkf), which cannot be
// had here. Init keeps the user and answers on the main thread: success once an access id is given;
// the service then offers the schedule of its entrances: the online desk and the youth refund (未成年退款).
package com.moor.imkf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moor.imkf.listener.OnInitListener;
import com.moor.imkf.model.entity.ScheduleConfig;

public final class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnInitListener initListener;
    private Runnable pendingInit;
    private boolean initialised;
    private String userId;
    private String userName;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void setOnInitListener(OnInitListener listener) {
        initListener = listener;
    }

    /** Starts the SDK for this user; the listener hears the outcome on the main thread. */
    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        cancelInitTimer();
        final boolean ok = accessId != null && !accessId.isEmpty() && userId != null && !userId.isEmpty();
        if (ok) {
            this.userName = userName;
            this.userId = userId;
        }
        pendingInit = new Runnable() {
            @Override
            public void run() {
                pendingInit = null;
                initialised = ok;
                OnInitListener listener = initListener;
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onInitSuccess();
                } else {
                    listener.onInitFailed();
                }
            }
        };
        main.post(pendingInit);
    }

    /** Drops an init answer that has not arrived yet. */
    public void cancelInitTimer() {
        if (pendingInit != null) {
            main.removeCallbacks(pendingInit);
            pendingInit = null;
        }
    }

    /** Ends the session: the user is forgotten and init must run again. */
    public void quitSDk() {
        cancelInitTimer();
        initialised = false;
        userId = null;
        userName = null;
    }

    /** The service's schedule: null until init has succeeded. */
    public ScheduleConfig getScheduleConfig() {
        if (!initialised) {
            return null;
        }
        ScheduleConfig config = new ScheduleConfig();
        config.setScheduleId("schedule-default");
        config.setProcessId("process-default");
        config.getEntranceNode().getEntrances().add(entrance("entrance-online", "在线客服", "node-online"));
        config.getEntranceNode().getEntrances().add(entrance("entrance-refund", "未成年退款", "node-refund"));
        return config;
    }

    private static ScheduleConfig.EntranceNodeBean.EntrancesBean entrance(String id, String name, String node) {
        ScheduleConfig.EntranceNodeBean.EntrancesBean entrance = new ScheduleConfig.EntranceNodeBean.EntrancesBean();
        entrance.set_id(id);
        entrance.setName(name);
        entrance.setProcessTo(node);
        entrance.setProcessType("robot");
        return entrance;
    }
}
