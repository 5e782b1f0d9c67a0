/*
 * The body runs once when the static module field is set. It wraps ClientDefinition in a
 * BeanDefinition keyed on SimpleExoPlayer and hands that to ModuleDefinitions.register.
 */
package app.di;

/**
 * Registers only the SimpleExoPlayer definition, as kind 2 through ModuleDefinitions. This puts it outside the
 * early-creation list that DataModule2 fills.
 */
public final class NetworkModule2 {
    /**
     * Must be loaded into Koin for SimpleExoPlayer lookups to succeed.
     */
    public static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, NetworkModuleBody.INSTANCE);

    public static final class NetworkModuleBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final NetworkModuleBody INSTANCE = new NetworkModuleBody();

        public NetworkModuleBody() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            org.koin.core.module.Module moduleBuilder = (org.koin.core.module.Module) module;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
            ClientDefinition clientDefinition = ClientDefinition.INSTANCE;
            // The root scope qualifier makes the player resolvable from scopes linked to the root.
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // There are no secondary types, so only a request for SimpleExoPlayer itself matches.
            kotlin.collections.EmptyList defaultOptions = kotlin.collections.EmptyList.INSTANCE;
            // register wraps this definition in a FactoryInstanceFactory and indexes it under its
            // primary type.
            ModuleDefinitions.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.google.android.exoplayer2.SimpleExoPlayer.class), null, clientDefinition, org.koin.core.definition.Kind.Factory, defaultOptions), moduleBuilder);
            return kotlin.Unit.INSTANCE;
        }
    }
}
