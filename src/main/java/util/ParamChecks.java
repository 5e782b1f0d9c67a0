package util;

import yn.i_2;

public final class ParamChecks {

    public static void checkPairs(
            String type1, String id1,
            String type2, String id2,
            String type3, String id3
    ) {
        i_2.f(type1, id1);

        i_2.f(type2, id2);

        i_2.f(type3, id3);
    }
}
