/*
 * Submit handler for the real-name dialog. It trims the entered name and ID number, validates
 * them, reports an analytics event and starts verification in a coroutine. The checks run in
 * order: an empty field shows the no-input message, then the name length is checked, then the ID
 * length. Only a pair that passes all three reaches the event and the coroutine, which reports
 * back through a RealNameResultHandler bound to the same dialog.
 */
package app.realname;

import android.text.Editable;
import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.interactor.StartRealNameCoroutine;
import app.interactor.ViewModelHolder;

import com.meta.box.databinding.DialogRealNameGameBinding;
import com.meta.box.party.R;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitRealNameClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final RealNameGameDialog page;

    public SubmitRealNameClick(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.page = realNameGameDialog;
    }

    @Override // xn.Function1
    public Unit invoke(View view) {
        EventDescriptor eventDescriptor;
        Intrinsics.checkNotNullParameter(view, "it");
        DialogRealNameGameBinding dialogRealNameGameBinding = this.page.binding;
        String str = null;
        if (dialogRealNameGameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text = dialogRealNameGameBinding.etIdentifyRealName.getText();
        String obj = text == null ? null : text.toString();
        // Trimming means a name of only spaces counts as empty; for example, "  " becomes "" and
        // fails the no-input check.
        String valueOf = obj == null ? null : kotlin.text.StringsKt.trim(obj).toString();
        DialogRealNameGameBinding dialogRealNameGameBinding2 = this.page.binding;
        if (dialogRealNameGameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Editable text2 = dialogRealNameGameBinding2.etIdentifyNumber.getText();
        if (text2 != null) {
            String obj2 = text2.toString();
            if (obj2 != null) {
                str = kotlin.text.StringsKt.trim(obj2).toString();
            }
        }
        // A null or empty value in either field, after trimming, shows the same no-input message.
        if (valueOf == null || valueOf.length() == 0 || str == null || str.length() == 0) {
            this.page.openLink(this.page.getString2(R.string.real_name_error_name_no_input));
        } else {
            int length = valueOf.length();
            // Accepts names of 2 to 15 characters. Length 2 passes, while lengths 1 and 16 both
            // fail with the too-short message.
            if (2 <= length ? length < 16 : false) {
                // Only the ID length is checked here, and it must be exactly 15 or 18; for
                // example, 17 characters is rejected with the length message.
                if (str.length() == 15 || str.length() == 18) {
                    // isBindIdCard selects the identify-click event, otherwise the modify-save
                    // event. Both carry the source, the package name and type 0.
                    if (this.page.isBindIdCard()) {
                        eventDescriptor = EventNames.eventIdentificationPageIdentifyClick;
                    } else {
                        eventDescriptor = EventNames.eventUserTabIdentificationModifySaveClick;
                    }
                    Pair[] pairArr = new Pair[3];
                    pairArr[0] = new Pair("source", this.page.source);
                    pairArr[1] = new Pair("packagename", this.page.getPackageName2());
                    pairArr[2] = new Pair("type", 0);
                    Map map = kotlin.collections.MapsKt.mapOf(pairArr);
                    Intrinsics.checkNotNullParameter(eventDescriptor, "event");
                    Pandora.INSTANCE.newEvent(eventDescriptor).putParams(map).send();
                    ViewModelHolder viewModelHolder = this.page.getConfig();
                    String packageName2 = this.page.getPackageName2();
                    String gameId = this.page.bean.getSkinVip().getGameId();
                    RealNameResultHandler resultHandler = new RealNameResultHandler(this.page);
                    Objects.requireNonNull(viewModelHolder);
                    Intrinsics.checkNotNullParameter(gameId, "gameId");
                    // The final copies let the lambda capture the validated values. GlobalScope
                    // ties the coroutine to no lifecycle, so closing the dialog does not cancel
                    // it, and it still finishes through the result handler.
                    final String name = valueOf, idCard = str;
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new StartRealNameCoroutine(name, idCard, viewModelHolder, resultHandler, packageName2, gameId).run(continuation));
                } else {
                    this.page.openLink("身份证号码长度应该为15位或18位");
                }
            } else {
                this.page.openLink(this.page.getString2(R.string.real_name_error_name_too_short));
            }
        }
        return Unit.INSTANCE;
    }
}
