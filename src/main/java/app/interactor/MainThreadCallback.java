/*
 * Calls onItemClicked on the ArticleActionListener it receives, passing the text fixed at
 * construction, null, and 50.
 */
package app.interactor;

import article.ArticleActionListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainThreadCallback extends Lambda implements Function1 {
    public final String text;

    public MainThreadCallback(String text) {
        super(1);
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        ArticleActionListener dispatchOnMainThread = (ArticleActionListener) value;
        // Throws if no listener is passed, so nothing is called.
        Intrinsics.checkNotNullParameter(dispatchOnMainThread, "$this$dispatchOnMainThread");
        dispatchOnMainThread.onItemClicked(this.text, null, 50);
        return Unit.INSTANCE;
    }
}
