/*
 * Two shared mapping functions. RESULT_MAPPER passes a camera capture result to an ImageCapture
 * helper, and PATH_MAPPER returns the path of a SupportSQLiteDatabase. Any kind other than 0 acts
 * as PATH_MAPPER.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ResultToValueFunction implements Function {
    public static final ResultToValueFunction RESULT_MAPPER = new ResultToValueFunction(0);
    public static final ResultToValueFunction PATH_MAPPER = new ResultToValueFunction(1);

    public final int kind;

    public ResultToValueFunction(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ImageCapture.u((CameraCaptureResult) obj);
            default:
                return ((SupportSQLiteDatabase) obj).getPath();
        }
    }
}
