/*
 * Builds the developer list of toggles declared on PandoraToggle and reports whether developer
 * mode is on. requestPandoraToggleList launches FieldNamesLoader, which scans the declared fields
 * of the superclass of PandoraToggle's runtime class. For each field carrying @DevPandoraToggle,
 * it builds a PandoraToggleBean from the field's current value, the cached preference, the value
 * from Pandora.instance.getAbValue and the annotation's metadata. getType infers the bean's value
 * type from the annotation's default string. getPandoraToggleStatus separately posts the
 * PandoraPrefs developer flag to its own LiveData pair.
 */
package com.meta.box.ui.developer.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.Pandora;

import com.meta.box.function.pandora.DevPandoraToggle;
import com.meta.box.function.pandora.PandoraToggle;

import app.devtools.PandoraToggleBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.text.StringsKt;

import pandora.PandoraPrefs;

/* compiled from: DevPandoraToggleViewModel.kt */
public final class DevPandoraToggleViewModel extends ViewModel {

    private final MutableLiveData<List<PandoraToggleBean>> _pandoraToggleLivedata = new MutableLiveData<>();
    private final LiveData<List<PandoraToggleBean>> pandoraToggleLivedata = _pandoraToggleLivedata;

    private final MutableLiveData<Boolean> _pandoraToggleStatusLivedata = new MutableLiveData<>();
    private final LiveData<Boolean> pandoraToggleStatusLivedata = _pandoraToggleStatusLivedata;

    /**
     * Classifies a string in fixed order: "true" or "false" in any case gives Boolean, digits only
     * gives Number, an optional sign followed by digits and dots gives Float, and anything else
     * gives String. For example, "TRUE" gives Boolean, "42" gives Number, "-1.5" gives Float and
     * "abc" gives String. The pattern allows any run of digits and dots, so "1.2.3" is also
     * classed as Float.
     */
    private final KClass<?> getType(String str) {
        String[] strArr = {"TRUE", "FALSE"};
        boolean z = false;
        int i = 0;
        while (true) {
            if (i >= 2) {
                break;
            }
            if (StringsKt.equals(strArr[i], str, true)) {
                z = true;
                break;
            }
            i++;
        }
        if (z) {
            return Reflection.getOrCreateKotlinClass(Boolean.TYPE);
        }
        // Checked before the float pattern, which also matches plain digits, so an unsigned whole
        // number becomes Number while "-5" falls through to Float.
        if (TextUtils.isDigitsOnly(str)) {
            return Reflection.getOrCreateKotlinClass(Number.class);
        }
        Pattern compile = Pattern.compile("^[-\\+]?[.\\d]*$");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(pattern)");
        if (compile.matcher(str).matches()) {
            return Reflection.getOrCreateKotlinClass(Float.TYPE);
        }
        return Reflection.getOrCreateKotlinClass(String.class);
    }

    public final LiveData<List<PandoraToggleBean>> getPandoraToggleLivedata() {
        return pandoraToggleLivedata;
    }

    public final void getPandoraToggleStatus() {
        MutableLiveData<Boolean> mutableLiveData = _pandoraToggleStatusLivedata;
        PandoraPrefs pandoraPrefs = PandoraPrefs.INSTANCE;
        // Reads the flag at call time, so observers see a new value only after each call, not when
        // the preference itself changes.
        mutableLiveData.postValue(PandoraPrefs.isDeveloperEnabled());
    }

    public final LiveData<Boolean> getPandoraToggleStatusLivedata() {
        return pandoraToggleStatusLivedata;
    }

    public final void requestPandoraToggleList() {
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FieldNamesLoader(null));
    }

    // collect every @DevPandoraToggle field of PandoraToggle
    @DebugMetadata(c = "com.meta.box.ui.developer.viewmodel.DevPandoraToggleViewModel$requestPandoraToggleList$1", f = "DevPandoraToggleViewModel.kt", l = {}, m = "invokeSuspend")
    final class FieldNamesLoader extends SuspendLambda implements Function2<Object, Object, Object> {

        FieldNamesLoader(Continuation<? super FieldNamesLoader> completion) {
            super(2, (Continuation) completion);
        }

        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new FieldNamesLoader((Continuation) completion);
        }

        public Object invoke(Object obj, Object obj2) {
            FieldNamesLoader loader = new FieldNamesLoader((Continuation) obj2);
            loader.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // Scans the superclass of INSTANCE's runtime class, not that class itself;
            // getDeclaredFields returns the superclass's own fields of any visibility but none
            // from classes further up.
            Field[] declaredFields = PandoraToggle.INSTANCE.getClass().getSuperclass().getDeclaredFields();
            Intrinsics.checkNotNullExpressionValue(declaredFields, "PandoraToggle.javaClass.declaredFields");
            List arrayList = new ArrayList();
            for (Field field : declaredFields) {
                Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
                Intrinsics.checkNotNullExpressionValue(declaredAnnotations, "field.declaredAnnotations");
                // Per-field buffer for beans built from this field's annotations; it is appended
                // to the overall list after the inner loop.
                Collection arrayList2 = new ArrayList();
                int length2 = declaredAnnotations.length;
                int i = 0;
                while (true) {
                    if (i >= length2) {
                        break;
                    }
                    Annotation annotation = declaredAnnotations[i];
                    PandoraToggleBean pandoraToggleBean = null;
                    if (annotation instanceof DevPandoraToggle) {
                        Object obj2;
                        try {
                            Field declaredField = field;
                            // setAccessible allows private fields to be read; the value read from
                            // INSTANCE, turned into a string, becomes the toggle key for
                            // PandoraPrefs and getAbValue.
                            declaredField.setAccessible(true);
                            obj2 = declaredField.get(PandoraToggle.INSTANCE).toString();
                        } catch (Throwable th) {
                            obj2 = ResultKt.createFailure(th);
                        }
                        Object crashReporterExt = obj2;
                        // Any failure here, such as a null field value throwing on toString or an
                        // access error, gives an empty key instead of dropping the toggle.
                        if (crashReporterExt instanceof kotlin.Result.Failure) {
                            crashReporterExt = "";
                        }
                        String str = (String) crashReporterExt;
                        PandoraPrefs pandoraPrefs = PandoraPrefs.INSTANCE;
                        // defValue serves as the preference default and again as the fallback when
                        // the lookup returns null, so the cached value passed to the bean is not
                        // null.
                        String cachePandoraToggleBean = (String) PandoraPrefs.getPreference(str, DevPandoraToggle.class.cast(annotation).defValue());
                        if (cachePandoraToggleBean == null) {
                            cachePandoraToggleBean = DevPandoraToggle.class.cast(annotation).defValue();
                        }
                        String cachePandoraToggleBean2 = cachePandoraToggleBean;
                        Object obj3;
                        try {
                            // Queried with the same key; the result is stored in the bean beside
                            // the cached value rather than replacing it.
                            obj3 = (String) Pandora.instance.getAbValue(str, "");
                        } catch (Throwable th2) {
                            obj3 = ResultKt.createFailure(th2);
                        }
                        // On failure, the exception's message takes the value's place, or the
                        // literal "Exception" when that message is null, so the error shows in the
                        // list instead of stopping the scan.
                        Throwable abError = obj3 instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) obj3).exception : null;
                        if (abError != null) {
                            obj3 = abError.getMessage();
                            if (obj3 == null) {
                                obj3 = "Exception";
                            }
                        }
                        String str4 = (String) obj3;
                        DevPandoraToggle cast = DevPandoraToggle.class.cast(annotation);
                        pandoraToggleBean = new PandoraToggleBean(str, cast.name(), cast.desc(), cachePandoraToggleBean2, str4, cast.selectArray(), null, 64);
                        // The type comes from the annotation's defValue, not from the cached or
                        // getAbValue value, so a toggle keeps the type of its default whatever
                        // form its stored value has.
                        KClass<?> type = getType(DevPandoraToggle.class.cast(annotation).defValue());
                        Intrinsics.checkNotNullParameter(type, "<set-?>");
                        pandoraToggleBean.valueType = type;
                    }
                    if (pandoraToggleBean != null) {
                        arrayList2.add(pandoraToggleBean);
                    }
                    i++;
                }
                CollectionsKt.addAll(arrayList, (List) arrayList2);
            }
            // The whole list is posted once after the scan; fields without the annotation add
            // nothing, so an empty list means no annotated fields were found.
            _pandoraToggleLivedata.postValue(arrayList);
            return Unit.INSTANCE;
        }
    }
}
