/*
 * Kotlin one-argument click lambda that passes the floating ball presenter's info to the ball
 * view's listener through onInfoClick. It rejects a null clicked view and returns Unit.
 */
package app.mgs.ball;

import android.view.View;

import com.meta.box.ui.mgs.ball.MgsFloatBallView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FloatBallInfoClickHandler extends Lambda implements Function1 {
   public final MgsFloatBallView ballView;

   public FloatBallInfoClickHandler(MgsFloatBallView view) {
      super(1);
      this.ballView = view;
   }

   @Override
   public Object invoke(Object arg) {
      Intrinsics.checkNotNullParameter((View)arg, "it");
      this.ballView.getListener().onInfoClick(MgsFloatBallView.mgsUserPresenterOf(this.ballView).info);
      return Unit.INSTANCE;
   }
}
