package app.startup2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.cleanup.InstalledPackage;
import app.cleanup.QuaternaryServiceLocator;
import app.event.EventDescriptor;
import app.kv.MmkvBackedStore;
import app.kv.DataStores;

import com.google.gson.Gson;

import kotlin.collections.CollectionsKt;

import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.app.StartupProjectKt$trackInstalledPkgList$1", f = "StartupProject.kt", l = {}, m = "invokeSuspend")
public final class InstalledPackagesReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final /* synthetic */ app.startup.StartupProject $context;

    public InstalledPackagesReporter(app.startup.StartupProject $outer) {
        this($outer, null);
    }


    public InstalledPackagesReporter(app.startup.StartupProject $outer, kotlin.coroutines.Continuation<? super app.startup2.InstalledPackagesReporter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$context = $outer;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new app.startup2.InstalledPackagesReporter(this.$context, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return ((app.startup2.InstalledPackagesReporter) (kotlin.coroutines.Continuation) create(p0, (kotlin.coroutines.Continuation<?>) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        QuaternaryServiceLocator locator = QuaternaryServiceLocator.INSTANCE;
        Context context = this.$context.getApplication();
        MmkvBackedStore configStore = ((DataStores) QuaternaryServiceLocator.service.getValue()).getFileStore();

        // report at most once per calendar day
        long stamp = configStore.mmkv.getLong("day_once_by_timestamp_installed_pkg_list_report_time", 0L);
        boolean dayOnce;
        if (stamp == 0L) {
            configStore.mmkv.putLong("day_once_by_timestamp_installed_pkg_list_report_time", System.currentTimeMillis());
            dayOnce = true;
        } else {
            Calendar now = Calendar.getInstance();
            Calendar adjusted = Calendar.getInstance();
            adjusted.setTimeInMillis(stamp);
            boolean flex = now.get(Calendar.YEAR) == adjusted.get(Calendar.YEAR) &&
                    now.get(Calendar.MONTH) == adjusted.get(Calendar.MONTH) &&
                    now.get(Calendar.DAY_OF_MONTH) == adjusted.get(Calendar.DAY_OF_MONTH);
            if (flex) {
                dayOnce = false;
            } else {
                configStore.mmkv.putLong("day_once_by_timestamp_installed_pkg_list_report_time", System.currentTimeMillis());
                dayOnce = true;
            }
        }

        if (dayOnce) {
            ArrayList list = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                Iterable installedPackages = packageManager.getInstalledPackages(0);
                ArrayList dst = new ArrayList();
                for (Object pi : installedPackages) {
                    // skip system apps
                    if ((((PackageInfo) pi).applicationInfo.flags & 1) == 0) {
                        dst.add(pi);
                    }
                }
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(dst, 10));
                for (Object item : dst) {
                    PackageInfo p4 = (PackageInfo) item;
                    ApplicationInfo applicationInfo = p4.applicationInfo;
                    CharSequence sequence;
                    String label;
                    if (applicationInfo == null || (sequence = applicationInfo.loadLabel(packageManager)) == null
                            || (label = sequence.toString()) == null) {
                        label = "";
                    }

                    long pi_fti = p4.firstInstallTime,
                         pi_lut = p4.lastUpdateTime;

                    result.add(new InstalledPackage(p4.packageName, label, pi_fti, pi_lut));
                }
                list = result;
            } catch (Throwable th) {
                th.printStackTrace();
            }

            if (list != null && !list.isEmpty()) {
                String message = new StringBuilder("installed_pkg_list, data size = ").append(list.size())
                        .toString();
                timber.log.Timber.Forest.v(message, new Object[0]);
                EventDescriptor event = EventNames.installedPkgList;
                String json = new Gson().toJson(list);
                Map params = MapsKt.mapOf(new kotlin.Pair<>("installed_pkg_list", json));
                Pandora.instance.newEvent(event).putParams(params).send();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
