package app.di;

/**
 * Registers only the e4.s1_2 definition, as kind 2 through ModuleHelper. This puts it outside the
 * early-creation list that DataModule2 fills.
 */
public final class NetworkModule2 {
    public static final kp.a module = k9.a.n(false, NetworkModuleBody.INSTANCE, 1);

    public static final class NetworkModuleBody extends yn.j_2 implements xn.l_2 {
        public static final NetworkModuleBody INSTANCE = new NetworkModuleBody();

        public NetworkModuleBody() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            kp.a moduleBuilder = (kp.a) module;
            yn.i_2.f(moduleBuilder, "$this$module");
            ClientDefinition clientDefinition = ClientDefinition.INSTANCE;
            mp.b_2 qualifier = np.b_2.e;
            nn.p_2 defaultOptions = nn.p_2.a;
            // Kind 2 goes with the factory helper, so each lookup calls ClientDefinition again.
            ModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(e4.s1_2.class), null, clientDefinition, 2, defaultOptions), moduleBuilder);
            return mn.n_2.a;
        }
    }
}
