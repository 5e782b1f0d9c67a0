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
    public static final kp.a module = k9.a.n(false, DataModuleBody.INSTANCE, 1);

    public static final class DataModuleBody extends yn.j_2 implements xn.l_2 {
        public static final DataModuleBody INSTANCE = new DataModuleBody();

        public DataModuleBody() {
            super(1);
        }

        @Override
        public Object invoke(Object module) {
            kp.a moduleBuilder = (kp.a) module;
            yn.i_2.f(moduleBuilder, "$this$module");
            DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
            // All six definitions share this qualifier, so each type is looked up without a name.
            mp.b_2 qualifier = np.b_2.e;
            nn.p_2 defaultOptions = nn.p_2.a;
            // Singles of a module created at start are also queued for eager creation.
            ip.e_2 databaseInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(AppDatabase.class), null, databaseFactory, 1, defaultOptions), moduleBuilder);
            // The check is repeated after every registration, so a definition added later needs
            // the same step to be created early.
            if (moduleBuilder.a) {
                moduleBuilder.c.add(databaseInstance);
            }
            // MetaUserDao comes from MetaUserDaoFactory, not from a Definition class.
            MetaUserDaoFactory daoFactory = MetaUserDaoFactory.instance;
            ip.e_2 metaUserDaoInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(MetaUserDao.class), null, daoFactory, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaUserDaoInstance);
            }
            MetaAppDaoDefinition metaAppDaoDefinition = MetaAppDaoDefinition.INSTANCE;
            ip.e_2 metaAppDaoInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(MetaAppDao.class), null, metaAppDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaAppDaoInstance);
            }
            MetaMyGameDaoDefinition metaMyGameDaoDefinition = MetaMyGameDaoDefinition.INSTANCE;
            ip.e_2 myGameDaoInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(MyGameDao.class), null, metaMyGameDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(myGameDaoInstance);
            }
            MetaSimpleUserDaoDefinition metaSimpleUserDaoDefinition = MetaSimpleUserDaoDefinition.INSTANCE;
            ip.e_2 metaImUserDaoInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(MetaImUserDao.class), null, metaSimpleUserDaoDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(metaImUserDaoInstance);
            }
            // DataStores is built by UserServiceDefinition.
            UserServiceDefinition userServiceDefinition = UserServiceDefinition.INSTANCE;
            ip.e_2 dataStoresInstance = SingleModuleHelper.register(new gp.a<>(qualifier, yn.z_2.a(DataStores.class), null, userServiceDefinition, 1, defaultOptions), moduleBuilder);
            if (moduleBuilder.a) {
                moduleBuilder.c.add(dataStoresInstance);
            }
            return mn.n_2.a;
        }
    }
}
