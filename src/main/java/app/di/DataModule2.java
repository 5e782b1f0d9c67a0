package app.di;

import com.meta.box.data.local.AppDatabase;

import app.data.local.MetaAppDao;
import app.data.local.MetaImUserDao;
import app.data.local.MyGameDao;
import app.kv.DataStores;
import app.userdb.MetaUserDao;

/**
 * Declares six definitions under one qualifier and option set: AppDatabase, four DAOs and
 * DataStores.
 */
public final class DataModule2 {
    public static final org.koin.core.module.Module module = k9.a.n(false, DataModuleBody.INSTANCE, 1);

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
            // All six definitions share this qualifier, so each type is looked up without a name.
            org.koin.core.qualifier.StringQualifier qualifier = org.koin.core.registry.ScopeRegistry.e;
            kotlin.collections.EmptyList defaultOptions = kotlin.collections.EmptyList.INSTANCE;
            // Singles of a module created at start are also queued for eager creation.
            org.koin.core.instance.SingleInstanceFactory databaseInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseFactory, 1, defaultOptions), moduleBuilder);
            // The check is repeated after every registration, so a definition added later needs
            // the same step to be created early.
            if (moduleBuilder.a) {
                moduleBuilder.c.add(databaseInstance);
            }
            // MetaUserDao comes from MetaUserDaoFactory, not from a Definition class.
            MetaUserDaoFactory daoFactory = MetaUserDaoFactory.instance;
            org.koin.core.instance.SingleInstanceFactory metaUserDaoInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaUserDao.class), null, daoFactory, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaUserDaoInstance);
            }
            MetaAppDaoDefinition metaAppDaoDefinition = MetaAppDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory metaAppDaoInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaAppDao.class), null, metaAppDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaAppDaoInstance);
            }
            MetaMyGameDaoDefinition metaMyGameDaoDefinition = MetaMyGameDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory myGameDaoInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyGameDao.class), null, metaMyGameDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(myGameDaoInstance);
            }
            MetaSimpleUserDaoDefinition metaSimpleUserDaoDefinition = MetaSimpleUserDaoDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory metaImUserDaoInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaImUserDao.class), null, metaSimpleUserDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaImUserDaoInstance);
            }
            // DataStores is built by UserServiceDefinition.
            UserServiceDefinition userServiceDefinition = UserServiceDefinition.INSTANCE;
            org.koin.core.instance.SingleInstanceFactory dataStoresInstance = SingleModuleHelper.register(new org.koin.core.definition.BeanDefinition<>(qualifier, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, userServiceDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(dataStoresInstance);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
