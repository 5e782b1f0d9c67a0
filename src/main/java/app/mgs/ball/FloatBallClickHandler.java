/*
 * Click action for the floating ball, written as a Kotlin one-argument lambda that receives the
 * clicked View. It reads the ball's presenter state and, when the room has an id, launches a
 * coroutine in the app scope. It launches FloatBallShareTask while sharing and FloatBallOpenTask
 * otherwise. Without a room id the click does nothing.
 */
package app.mgs.ball;

import android.view.View;

import com.meta.box.ui.mgs.ball.MgsFloatBallView;

import coroutine.CoroutineScopes;

import floatball.FloatBallOpenTask;
import floatball.FloatBallShareTask;
import floatball.FloatBallState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FloatBallClickHandler extends Lambda implements Function1 {
   public final MgsFloatBallView ballView;

   public FloatBallClickHandler(MgsFloatBallView view) {
      super(1);
      this.ballView = view;
   }

   @Override
   public Object invoke(Object arg) {
      View view = (View)arg;
      // Rejects a null view with the Kotlin intrinsic check before any state is read.
      Intrinsics.checkNotNullParameter(view, "it");
      FloatBallState state = MgsFloatBallView.mgsUserPresenterOf(this.ballView);
      if (state.sharing) {
         String roomId = state.getRoom().getRoomId();
         if (roomId != null) {
            BuildersKt.launch(CoroutineScopes.INSTANCE.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatBallShareTask(state, roomId));
         }
      } else {
         String roomId = state.getRoom().getRoomId();
         if (roomId != null) {
            BuildersKt.launch(CoroutineScopes.INSTANCE.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatBallOpenTask(state, roomId));
         }
      }

      // Returns Unit because Function1 must return an object, even though this lambda has only
      // side effects.
      return Unit.INSTANCE;
   }
}
