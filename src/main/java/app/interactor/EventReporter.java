/*
 * Declares suspend-style calls, each taking a Continuation, for an access check with a cached
 * result pair and for reporting resource-id and simple events. DefaultImpls carries the
 * default-argument form of reportResIdEvent, where bits of an int mask choose which arguments take
 * their defaults.
 */
package app.interactor;

import android.content.Context;

import com.meta.box.function.analytics.resid.ResIdBean;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public interface EventReporter {

    public final class DefaultImpls {
        // Only the map default (bit 64) is applied; the sixth argument is passed through as given.
        public static Object reportResIdEventWithDefaults(EventReporter eventReporter, Context context, String str, long j, String str2, ResIdBean resIdBean, String str3, Map map, Continuation continuation, int i, Object obj) {
            String str4 = str3;
            if ((i & 64) != 0) {
                map = new LinkedHashMap();
            }
            Map map2 = map;
            // The trailing obj argument is ignored. The result is whatever the implementation
            // returns, which for a suspend call may be the suspension marker.
            return eventReporter.reportResIdEvent(context, str, j, str2, resIdBean, str4, map2, continuation);
        }
    }

    Object checkAccess(String str, Continuation<? super Boolean> continuation);

    Pair<Boolean, String> getCheckResult();

    Object reportResIdEvent(Context context, String str, long j, String str2, ResIdBean resIdBean, String str3, Map<String, Object> map, Continuation<? super Boolean> continuation);

    Object reportSimpleEvent(Context context, String str, String str2, Continuation<? super Boolean> continuation);
}
