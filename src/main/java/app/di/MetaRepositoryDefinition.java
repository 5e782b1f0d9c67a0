/*
 * Koin invokes this with its scope and parameters. invoke resolves each dependency from that scope
 * without a qualifier and passes it straight to the MetaRepository constructor. The parameters are
 * never forwarded to the lookups or the constructor. The single INSTANCE holds no state, so it can
 * be reused for every call.
 */
package app.di;

import api2.MetaApi;
import app.data.local.MetaAppDao;
import app.data.local.MyGameDao;
import app.data.local.SimpleDiskLruCache;
import app.data.local.MetaImUserDao;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import app.userdb.MetaUserDao;
import com.meta.box.data.local.AppDatabase;
import com.meta.box.data.repository.MetaRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a MetaRepository from ten dependencies: the API, DataStores, the database and its DAOs,
 * a disk cache, device info and the video-feed repository.
 */
public final class MetaRepositoryDefinition extends Lambda implements Function2 {
    public static final MetaRepositoryDefinition INSTANCE = new MetaRepositoryDefinition();

    public MetaRepositoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Null arguments are rejected here, before any of the ten lookups.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments are evaluated left to right, so the API is resolved first and the
        // FeedVideoRepository last. For example, if the disk cache has no definition, the API,
        // DataStores, database and three DAOs have already been resolved when Scope.get throws,
        // and no repository is returned. Each cast assumes the object registered for that type is
        // an instance of it.
        return new MetaRepository((MetaApi) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApi.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (AppDatabase) koinScope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (MetaUserDao) koinScope.get(Reflection.getOrCreateKotlinClass(MetaUserDao.class), null, null), (MetaAppDao) koinScope.get(Reflection.getOrCreateKotlinClass(MetaAppDao.class), null, null), (MyGameDao) koinScope.get(Reflection.getOrCreateKotlinClass(MyGameDao.class), null, null), (SimpleDiskLruCache) koinScope.get(Reflection.getOrCreateKotlinClass(SimpleDiskLruCache.class), null, null), (DeviceInfo2) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null), (MetaImUserDao) koinScope.get(Reflection.getOrCreateKotlinClass(MetaImUserDao.class), null, null), (repository.FeedVideoRepository) koinScope.get(Reflection.getOrCreateKotlinClass(repository.FeedVideoRepository.class), null, null));
    }
}
