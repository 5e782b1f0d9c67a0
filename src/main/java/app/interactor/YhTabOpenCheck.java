/*
 * Singleton Function0 that is true only when PandoraToggle reports the yh tab open and mobile
 * editor mode off; ArchiveInteractor evaluates it once through a lazy holder.
 */
package app.interactor;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YhTabOpenCheck extends Lambda implements Function0 {
    public static final YhTabOpenCheck INSTANCE;
    
    static {
        INSTANCE = new YhTabOpenCheck();
    }
    
    public YhTabOpenCheck() {
        super(0);
    }
    
    @Override
    public final Object invoke() {
        return PandoraToggle.INSTANCE.isYHTabOpen() && !PandoraToggle.INSTANCE.isMobileEditor();
    }
}
