/*
 * Gives fragment code the coroutine scope tied to a fragment's view lifecycle, plus a log-joining
 * step like ColorPalette's that takes an int as its first part.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentScopes {
    /**
     * str is only the message used if the owner is null. Fragment itself throws
     * IllegalStateException when there is no view, so call this while the view exists.
     */
    public static LifecycleCoroutineScope getViewScope(Fragment fragment, String str) {
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, str);
        return LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
    }

    /**
     * sb2 gets i and then str. The joined text goes into stringBuffer, and a new builder holding
     * str2 is returned.
     */
    public static StringBuilder appendLog(StringBuilder sb2, int i, String str, StringBuffer stringBuffer, String str2) {
        sb2.append(i);
        sb2.append(str);
        stringBuffer.append(sb2.toString());
        return new StringBuilder().append(str2);
    }
}
