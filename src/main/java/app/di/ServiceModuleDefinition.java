package app.di;

import api2.MetaApi;
import mn.Unit;
import xn.Function1;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Declares only MetaApi as a singleton, using the same qualifier and kind as every declaration in
 * DataModuleDefinition.
 */
public final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition instance = new ServiceModuleDefinition();

    public ServiceModuleDefinition() {
        super(1);
    }

    /**
     * The receiver must be a kp.a, or the cast fails. Returns Unit.INSTANCE as the function type
     * requires.
     */
    @Override
    public final Object invoke(Object receive) {
        kp.a receiver = (kp.a) receive;
        Intrinsics.f(receiver, "$this$module");
        ip.e_2 metaApiBean = SingleDeclarations.declare(new gp.a(np.b_2.e, Reflection.a(MetaApi.class), null, MetaApiDefinition.INSTANCE, 1, nn.p_2.a), receiver);
        // Queued for eager creation when the module is created at start
        if (receiver.a) {
            receiver.c.add(metaApiBean);
        }
        return Unit.INSTANCE;
    }
}
