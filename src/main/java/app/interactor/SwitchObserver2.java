/*
 * LiveData observer whose behavior is chosen by kind; only kind 0 acts, and any other kind ignores
 * every change. For kind 0, every change logs one message. A second message is logged when the new
 * user's uuid differs from that of the user captured in first.
 */
package app.interactor;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;
import logging.Logger2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Account-change observer chosen by kind: kind 0 logs an account change of the MGS message
 * owner (second).
 */
public final class SwitchObserver2 implements Observer {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchObserver2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                MetaUserInfo previous = (MetaUserInfo) this.first;
                Object owner = this.second;
                MetaUserInfo info = (MetaUserInfo) value;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Object[] args = new Object[0];
                Logger2.AppLog logger = Logger2.appLog;
                logger.log("mgs_message_account", args);
                // A null previous user counts as a null uuid, so a new user with a non-null uuid
                // triggers the update message. Equal uuids log only the first message. The new
                // value itself must be non-null, since its uuid is read without a check.
                if (!Intrinsics.areEqual(previous != null ? previous.getUuid() : null, info.getUuid())) {
                    logger.log("mgs_message_account_update_true");
                }
                return;
            }
        }
    }
}
