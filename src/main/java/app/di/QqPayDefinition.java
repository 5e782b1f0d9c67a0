package app.di;

import android.app.Application;
import android.text.TextUtils;

/**
 * Returns an rm.c_2 built from the Application taken out of the calling scope.
 */
public final class QqPayDefinition extends yn.j_2 implements xn.p_2 {
    public static final QqPayDefinition instance = new QqPayDefinition();

    public QqPayDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        Application application = androidx.camera.camera2.internal.b0_2.a($this$single, "$this$single", (lp.a) parametersHolder, "it", $this$single);
        kp.a moduleBuilder = AppModuleHolder.module;
        yn.i_2.f(application, "context");
        rm.c_2 instance2 = null;
        if (!TextUtils.isEmpty("YOUR_QQ_PAY_APP_ID")) {
            instance2 = new rm.c_2(application);
        }
        // If instance2 were null, this check would stop creation before a null result is returned.
        yn.i_2.e(instance2, "getInstance(context, BuildConfig.QQ_APP_PAY_ID)");
        return instance2;
    }
}
