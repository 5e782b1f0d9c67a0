/*
 * Declares the data-layer Koin module. A Function1 body adds six singleton bindings to the module
 * builder, for AppDatabase, MetaUserDao, MetaAppDao, MyGameDao, MetaImUserDao and DataStores. Each
 * binding pairs a root-scope BeanDefinition with a stateless definition object and hands it to
 * SingleDeclarations.declare, which returns the SingleInstanceFactory the module may queue.
 */
package app.di;

import com.meta.box.data.local.AppDatabase;

import app.data.local.MetaAppDao;
import app.data.local.MetaImUserDao;
import app.data.local.MyGameDao;
import app.kv.DataStores;
import app.userdb.MetaUserDao;

public final class DataModule2 {
    /**
     * Built with createdAtStart false, with the body applied once when this static field is
     * initialised; the module must be loaded into Koin before any of these types can be resolved.
     */
    public static final org.koin.core.module.Module module = org.koin.dsl.ModuleDSLKt.module(false, DataModuleBody.INSTANCE);

    /**
     * Module body: Koin calls invoke with the Module being built, and invoke returns Unit.
     */
    public static final class DataModuleBody extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public static final DataModuleBody INSTANCE = new DataModuleBody();

        public DataModuleBody() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            org.koin.core.module.Module moduleBuilder = (org.koin.core.module.Module) module;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
            DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
            // With the root scope qualifier, these singles live in the root scope and can be
            // reached from scopes linked to it.
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
            // There are no secondary types, so each instance is bound only under its own class
            // key; a lookup by a supertype will not find it.
            kotlin.collections.EmptyList defaultOptions = kotlin.collections.EmptyList.INSTANCE;
            // Singles of a module created at start are also queued for eager creation.
            org.koin.core.instance.SingleInstanceFactory databaseInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseFactory, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            // The module is created with false, so this flag is false here and each single is
            // built lazily on its first get.
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(databaseInstance);
            }
            // MetaUserDao follows the same pattern: one definition object, Singleton kind, root
            // scope and no qualifier.
            MetaUserDaoFactory daoFactory = MetaUserDaoFactory.instance;
            org.koin.core.instance.SingleInstanceFactory metaUserDaoInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaUserDao.class), null, daoFactory, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(metaUserDaoInstance);
            }
            // MetaAppDao binding, where MetaAppDaoDefinition supplies the instance on the first
            // lookup.
            MetaAppDaoDefinition metaAppDaoDefinition = MetaAppDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory metaAppDaoInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaAppDao.class), null, metaAppDaoDefinition, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(metaAppDaoInstance);
            }
            // MyGameDao is produced by MetaMyGameDaoDefinition.
            MetaMyGameDaoDefinition metaMyGameDaoDefinition = MetaMyGameDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory myGameDaoInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyGameDao.class), null, metaMyGameDaoDefinition, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(myGameDaoInstance);
            }
            // MetaImUserDao is produced by MetaSimpleUserDaoDefinition; the lookup key is the
            // class given to BeanDefinition, not the factory's name.
            MetaSimpleUserDaoDefinition metaSimpleUserDaoDefinition = MetaSimpleUserDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory metaImUserDaoInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaImUserDao.class), null, metaSimpleUserDaoDefinition, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(metaImUserDaoInstance);
            }
            // Definitions in this package that ask for DataStores, such as those building
            // TTaiInteractor and YouthLimitManager, get this singleton once the module is loaded.
            UserServiceDefinition userServiceDefinition = UserServiceDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory dataStoresInstance = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, userServiceDefinition, org.koin.core.definition.Kind.Singleton, defaultOptions), moduleBuilder);
            if (moduleBuilder.get_createdAtStart()) {
                moduleBuilder.prepareForCreationAtStart(dataStoresInstance);
            }
            // Returning Unit ends the body, and all six bindings are now declared in the module.
            return kotlin.Unit.INSTANCE;
        }
    }
}
