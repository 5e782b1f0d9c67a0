package util;

import kotlin.jvm.internal.Intrinsics;

public final class ParamChecks {

    public static void checkPairs(
            String type1, String id1,
            String type2, String id2,
            String type3, String id3
    ) {
        Intrinsics.checkNotNullParameter(type1, id1);

        Intrinsics.checkNotNullParameter(type2, id2);

        Intrinsics.checkNotNullParameter(type3, id3);
    }
}
