package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleDSLKt;

/** The app's modules register interactors as shared singles and view models as new-per-request factories. */
public class KoinRegistrationTest {

    @Test
    public void singlesAreSharedAndBuiltAtStartFactoriesAreNewEachTime() {
        AtomicInteger built = new AtomicInteger();
        Module module = ModuleDSLKt.module(true, m -> {
            SingleInstanceFactory single = SingleDeclarations.declare(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AtomicInteger.class), null, (scope, parameters) -> new AtomicInteger(built.incrementAndGet()), Kind.Singleton, CollectionsKt.emptyList()), m);
            if (m.get_createdAtStart()) {
                m.prepareForCreationAtStart(single);
            }
            ModuleDefinitions.register(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StringBuilder.class), null, (scope, parameters) -> new StringBuilder(), Kind.Factory, CollectionsKt.emptyList()), m);
            return Unit.INSTANCE;
        });
        KoinApplication app = KoinApplication.Companion.init().modules(module);
        app.createEagerInstances();
        Koin koin = app.getKoin();
        assertEquals(1, built.get());

        Object first = koin.get(Reflection.getOrCreateKotlinClass(AtomicInteger.class), null, null);
        assertSame(first, koin.get(Reflection.getOrCreateKotlinClass(AtomicInteger.class), null, null));
        assertEquals(1, built.get());
        assertNotSame(koin.get(Reflection.getOrCreateKotlinClass(StringBuilder.class), null, null), koin.get(Reflection.getOrCreateKotlinClass(StringBuilder.class), null, null));
        assertSame(first, ScopeLookup.get(koin.getScopeRegistry().getRootScope(), "$this$single", org.koin.core.parameter.ParametersHolderKt.emptyParametersHolder(), "it", AtomicInteger.class, null, null));
        assertThrows(NullPointerException.class, () -> ScopeLookup.get(koin.getScopeRegistry().getRootScope(), "$this$single", null, "it", AtomicInteger.class, null, null));
        app.close();
    }
}
