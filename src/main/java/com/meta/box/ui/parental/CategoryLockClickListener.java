/*
 * Handles a tap on a category row's lock label. The tap goes to the adapter's categoryLockCallback
 * as the row position. If it would lock a category while five or fewer are unlocked, a short toast
 * is shown instead.
 */
package com.meta.box.ui.parental;

import android.view.View;

import com.meta.box.data.model.parental.GameCategoryInfo;
import com.meta.box.party.R;

import app.util2.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CategoryLockClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final GameCategoryListAdapter $adapter;
    public final GameCategoryInfo $item;

    public CategoryLockClickListener(GameCategoryInfo gameCategoryInfo, GameCategoryListAdapter gameCategoryListAdapter) {
        super(1);
        this.$item = gameCategoryInfo;
        this.$adapter = gameCategoryListAdapter;
    }

    @Override
    public Unit invoke(View view) {
        // Locking is refused once too few categories would stay unlocked
        if (this.$item.isLock() || this.$adapter.getUnLockCount() > 5) {
            // With six unlocked categories, one may be locked, leaving five; with five, the else
            // branch runs. Locked items always pass this check, so unlocking is never blocked.
            Function1<Integer, Unit> categoryLockCallback = this.$adapter.getCategoryLockCallback();
            if (categoryLockCallback != null) {
                categoryLockCallback.invoke(Integer.valueOf(this.$adapter.getItemPosition(this.$item)));
            }
        } else {
            ToastUtils.INSTANCE.showShortResToast(this.$adapter.getContext(), R.string.parental_game_category_min);
        }
        return Unit.INSTANCE;
    }
}
