/*
 * Builds a new welfare list adapter on each call and gives it the adapter's item diff callback, so
 * list updates can be diffed instead of fully rebound.
 */
package app.welfare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.ui.detail.welfare.GameWelfareAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameWelfareAdapterFactory extends Lambda<BaseQuickAdapter> implements Function0<BaseQuickAdapter> {

    public static final GameWelfareAdapterFactory INSTANCE = new GameWelfareAdapterFactory();

    public GameWelfareAdapterFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final BaseQuickAdapter invoke() {
        BaseQuickAdapter gameWelfareAdapter = new GameWelfareAdapter();
        // Set before returning, so a caller never gets an adapter from this factory without its
        // diff callback.
        gameWelfareAdapter.setDiffCallback(GameWelfareAdapter.DIFF_ITEM_CALLBACK);
        return gameWelfareAdapter;
    }
}
