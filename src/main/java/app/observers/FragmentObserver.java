package app.observers;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.parental.ParentalModelSettingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.mainscene.LockScene;

/**
 * 统一的 LiveData Observer，把回调转发给对应的页面
 * 通过构造函数传入的编号选择要调用的操作
 */
public final class FragmentObserver<T> implements Observer<T> {
    /**
     * 10 reloads the lock scene's config; any other value is the parental settings' update result
     * (15, the other kind the app builds; the other pages observe through their own lambdas).
     */
    private final int kind;
    /**
     * The type of owner must match the cast for its kind, and so must the type of each value.
     * Otherwise onChanged throws ClassCastException.
     */
    private final Object owner;

    public FragmentObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        switch (kind) {
            // Any change of user info triggers a reload of the lock config.
            case 10: {
                LockScene lockScene = (LockScene) owner;
                MetaUserInfo info = (MetaUserInfo) t;
                // Fails as soon as owner is null, before loadLockConfig is reached.
                Intrinsics.checkNotNullParameter(lockScene, "this$0");
                lockScene.loadLockConfig();
                return;
            }
            default: ParentalModelSettingFragment.onUpdateResult((ParentalModelSettingFragment) owner, (Boolean) t); return;
        }
    }
}
