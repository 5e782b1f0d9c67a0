/*
 * Two shared mapping functions. LIST_MAPPER passes a List to an ImageCapture helper.
 * DATABASE_MAPPER reports whether a SupportSQLiteDatabase has a transaction open, boxed as a
 * Boolean. Any kind other than 0 behaves like DATABASE_MAPPER.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class DatabaseFunction implements Function {
    public static final DatabaseFunction LIST_MAPPER = new DatabaseFunction(0);
    public static final DatabaseFunction DATABASE_MAPPER = new DatabaseFunction(1);
    public final int kind;

    public DatabaseFunction(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageCapture.s((List) obj);
            default:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).inTransaction());
        }
    }
}
