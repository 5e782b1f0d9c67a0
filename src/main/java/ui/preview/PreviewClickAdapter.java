/*
 * Click listener that passes each clicked view to a stored Kotlin function and throws if the
 * function returns null.
 */
package ui.preview;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickAdapter implements View.OnClickListener {
   public final Function1 function;

   public PreviewClickAdapter(Function1 function) {
      this.function = function;
   }

   @Override
   public final void onClick(View view) {
      Intrinsics.checkNotNullExpressionValue(this.function.invoke(view), "invoke(...)");
   }
}
