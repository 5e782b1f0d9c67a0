/*
 * Writes the lock tables to the app log for inspection. It logs an info line marking the start,
 * then a debug line for each lock info entry and each lock event entry, then an info line marking
 * the end. Every line is prefixed with "DALRARIA-LockTest ". With mess "boot", the markers read
 * "testDefaultData boot start---->" and "testDefaultData boot <------end".
 */
package app.evdetra;

import com.meta.box.data.model.lockarea.LockEventEntity;
import com.meta.box.data.model.lockarea.LockInfoEntity;
import com.meta.box.function.dalraria.db.LockEventDBImpl;
import com.meta.box.function.dalraria.db.LockInfoDBImpl;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

public final class DalraRiaTest {
    public static String tag = "";

    public static final void logTestData(String mess) {
        String str = "testDefaultData " + mess + " start---->";
        Intrinsics.checkNotNullParameter(str, "mess");
        String str1 = "DALRARIA-LockTest " + str;
        Object[] args = new Object[0];
        Logger2.appLog.info(str1, args);
        Iterable infoList = LockInfoDBImpl.getInfoList();
        // A null list is skipped without logging, so the start and end markers still appear with
        // nothing between them for that table.
        if (infoList != null) {
            int i = 0;
            for (Object next : infoList) {
                int i2 = i + 1;
                // The counter only goes negative after wrapping past Integer.MAX_VALUE entries,
                // and then the loop stops with an index-overflow exception.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The index is zero-based, so the first entry logs as "   info-0 " followed by the
                // entity's string form.
                String str2 = "   info-" + i + " " + (LockInfoEntity) next;
                Intrinsics.checkNotNullParameter(str2, "mess");
                String str3 = "DALRARIA-LockTest " + str2;
                Object[] args1 = new Object[0];
                Logger2.appLog.debug(str3, args1);
                i = i2;
            }
        }
        Iterable eventList = LockEventDBImpl.getEventList();
        if (eventList != null) {
            int i = 0;
            for (Object next2 : eventList) {
                int i3 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String str2 = "   event-" + i + " " + (LockEventEntity) next2;
                Intrinsics.checkNotNullParameter(str2, "mess");
                String str3 = "DALRARIA-LockTest " + str2;
                Object[] args1 = new Object[0];
                Logger2.appLog.debug(str3, args1);
                i = i3;
            }
        }
        String str4 = "testDefaultData " + mess + " <------end";
        Intrinsics.checkNotNullParameter(str4, "mess");
        String str5 = "DALRARIA-LockTest " + str4;
        Object[] args2 = new Object[0];
        Logger2.appLog.info(str5, args2);
    }
}
