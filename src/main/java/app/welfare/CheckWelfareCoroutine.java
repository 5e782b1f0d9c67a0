/*
 * Runs when a welfare item is claimed on the game detail screen, and picks the next step. Without
 * an account requirement, a CD key for a game that is not installed opens the download dialog
 * through ShowDownloadDialogCoroutine; every other item is reported through onWelfareGot. With an
 * account requirement, it sends an analytics event describing the game and the item, then
 * navigates to the welfare account dialog. The body runs in one synchronous pass and does not
 * suspend.
 */
package app.welfare;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import app.crash.CrashReporter;
import app.event.EventDescriptor;
import app.analytics.Pandora;
import app.analytics2.EventNames;

import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.ActType;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.party.R;
import com.meta.box.ui.detail.welfare.GameWelfareDelegate;
import com.meta.box.ui.detail.welfare.dialog.GameWelfareAccountDialogFragmentArgs;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.ui.detail.welfare.GameWelfareDelegate$checkGetWelfare$1", f = "GameWelfareDelegate.kt", l = {}, m = "invokeSuspend")
public final class CheckWelfareCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final GameWelfareDelegate delegate;

    public final WelfareInfo info;


    public CheckWelfareCoroutine(GameWelfareDelegate gameWelfareDelegate, WelfareInfo welfareInfo, Continuation<? super CheckWelfareCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.delegate = gameWelfareDelegate;
        this.info = welfareInfo;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs the body at once on a fresh instance, with Unit as the resume value, and returns
        // Unit; the passed continuation is only stored in that instance.
        CheckWelfareCoroutine coroutine = new CheckWelfareCoroutine(this.delegate, this.info, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrashReporter.throwOnFailure(obj);
        MetaAppInfoEntity gameInfo = this.delegate.welfareCallback.getGameInfo();
        if (!this.delegate.requiresAccount()) {
            GameWelfareDelegate gameWelfareDelegate = this.delegate;
            WelfareInfo welfareInfo = this.info;
            Objects.requireNonNull(gameWelfareDelegate);
            if (welfareInfo.isCdKeyType()) {
                GameWelfareDelegate delegate2 = this.delegate;
                Context context = delegate2.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                // A CD key can only be used once the game is installed, so offer the download first.
                if (!GameWelfareDelegate.isPackageInstalled(delegate2, context, gameInfo.getPackageName(), gameInfo.getInstallEnvStatus())) {
                    GameWelfareDelegate delegate3 = this.delegate;
                    WelfareInfo welfareInfo2 = this.info;
                    // launchWhenResumed holds the dialog back until the fragment's lifecycle is at
                    // least RESUMED, so navigation does not happen while the fragment is paused.
                    LifecycleOwnerKt.getLifecycleScope(delegate3.fragment).launchWhenResumed(new ShowDownloadDialogCoroutine(delegate3, welfareInfo2, null));
                } else {
                    this.delegate.welfareCallback.onWelfareGot(this.info);
                }
            } else {
                // Items that are not CD keys, such as coupons or links, need no install check.
                this.delegate.welfareCallback.onWelfareGot(this.info);
            }
        } else {
            long id = gameInfo.getId();
            String packageName = gameInfo.getPackageName();
            int participantCount = this.delegate.welfareCallback.getParticipantCount();
            String actType = this.info.getActType();
            Intrinsics.checkNotNullParameter(actType, "actType");
            // Maps the act type to the event's numeric code: coupon 1, CD key 2, link 3, anything
            // else 0. Example: an item whose actType equals ActType.LINK's value is sent with
            // welfare_type 3.
            String actType2 = Intrinsics.areEqual(actType, ActType.COUPON.getActType()) ? "1" : Intrinsics.areEqual(actType, ActType.CDKEY.getActType()) ? "2" : Intrinsics.areEqual(actType, ActType.LINK.getActType()) ? "3" : "0";
            String activityId = this.info.getActivityId();
            String name = this.info.getName();
            Intrinsics.checkNotNullParameter(packageName, "gamePackage");
            Intrinsics.checkNotNullParameter(activityId, "welfareId");
            Intrinsics.checkNotNullParameter(name, "welfareName");
            // The six parameters identify the game, the participant count and the welfare item;
            // every value is a string, and ids and counts go through String.valueOf.
            Pair[] pairArr = new Pair[6];
            pairArr[0] = new Pair("gameid", String.valueOf(id));
            pairArr[1] = new Pair("game_package", packageName);
            pairArr[2] = new Pair("number", String.valueOf(participantCount));
            pairArr[3] = new Pair("welfare_type", actType2);
            pairArr[4] = new Pair("welfareid", activityId);
            pairArr[5] = new Pair("welfare_name", name);
            Map map = MapsKt.mapOf(pairArr);
            EventNames eventNames = EventNames.instance;
            EventDescriptor event = EventNames.eventGameDetailWelfareAccountPromptShow;
            Intrinsics.checkNotNullParameter(event, "event");
            Pandora pandora = Pandora.instance;
            // The event is sent before navigation, so it is recorded even if the navigate call
            // below throws.
            pandora.newEvent(event).putParams(map).send();
            GameWelfareDelegate gameWelfareDelegate = this.delegate;
            Fragment fragment = gameWelfareDelegate.fragment;
            WelfareInfo welfareInfo = this.info;
            int participantCount2 = gameWelfareDelegate.welfareCallback.getParticipantCount();
            int currentTab = this.delegate.welfareCallback.getCurrentTab();
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(welfareInfo, "welfareInfo");
            // The account dialog receives the game info, the welfare item, the participant count
            // and the current tab as its arguments.
            Bundle bundleArgs = new GameWelfareAccountDialogFragmentArgs(gameInfo, welfareInfo, participantCount2, currentTab).toBundle();
            // findNavController throws IllegalStateException when the fragment has no
            // NavController.
            FragmentKt.findNavController(fragment).navigate(R.id.welfareAccount, bundleArgs, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckWelfareCoroutine(this.delegate, this.info, (Continuation) continuation);
    }
}
