/*
 * Lists the names of the public fields of BuildConfigOverrides.buildConfigClass for a developer
 * screen. requestBuildConfigData launches BuildConfigFieldsLoader in the ViewModel scope. The
 * loader reads the fields by reflection and posts their names to a private MutableLiveData.
 * Observers reach that data only through the read-only view returned by getBuildConfigLivedata.
 */
package com.meta.box.ui.developer.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.cleanup.BuildConfigOverrides;

import com.meta.box.data.local.AppDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class BuildConfigViewModel extends ViewModel {

    private final AppDatabase db;

    private final MutableLiveData<List<String>> _buildConfigLivedata = new MutableLiveData<>();
    /**
     * Same object as _buildConfigLivedata, typed as LiveData so outside callers can observe it but
     * cannot post to it.
     */
    private final LiveData<List<String>> buildConfigLivedata = _buildConfigLivedata;

    public BuildConfigViewModel(AppDatabase db) {
        super();
        Intrinsics.checkNotNullParameter(db, "db");
        this.db = db;
    }

    public final LiveData<List<String>> getBuildConfigLivedata() {
        return buildConfigLivedata;
    }

    public final void requestBuildConfigData() {
        // Each call launches an independent coroutine in viewModelScope, so repeated calls each
        // post a freshly built list.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BuildConfigFieldsLoader(null));
    }

    // posts the names of all public fields of the build config class
    @DebugMetadata(c = "com.meta.box.ui.developer.viewmodel.BuildConfigViewModel$requestBuildConfigData$1", f = "BuildConfigViewModel.kt", l = {}, m = "invokeSuspend")
    final class BuildConfigFieldsLoader extends SuspendLambda implements Function2<Object, Object, Object> {

        BuildConfigFieldsLoader(Continuation<? super BuildConfigFieldsLoader> completion) {
            super(2, (Continuation) completion);
        }

        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new BuildConfigFieldsLoader((Continuation) completion);
        }

        // Builds a fresh loader bound to the given continuation and runs its body at once; the
        // first argument is ignored.
        public Object invoke(Object obj, Object obj2) {
            BuildConfigFieldsLoader loader = new BuildConfigFieldsLoader((Continuation) obj2);
            loader.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            BuildConfigOverrides buildConfigOverrides = BuildConfigOverrides.INSTANCE;
            MutableLiveData data = _buildConfigLivedata;
            // getFields returns public fields only, inherited public ones included, in no
            // guaranteed order; an empty array still posts an empty list.
            Field[] fields = BuildConfigOverrides.buildConfigClass.getFields();
            Intrinsics.checkNotNullExpressionValue(fields, "buildConfigClazz.fields");
            ArrayList list = new ArrayList<>(fields.length);
            for (Field field : fields) {
                list.add(field.getName());
            }
            // postValue hands the list to the main thread, so observers see it on a later dispatch
            // rather than during this call.
            data.postValue(list);
            return Unit.INSTANCE;
        }
    }
}
