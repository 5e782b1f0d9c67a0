/*
 * Receives the outcome of a start step for a game. On success it launches a coroutine on the main
 * dispatcher, in the fragment's view-lifecycle scope, that runs StartNormalTsGame for the app. On
 * failure it ends the launch with the message and success set to false.
 */
package app.editor;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.ui.FragmentScopes;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LaunchGameCallback
extends Lambda<Unit>
implements Function2<Boolean, String, Unit> {
    public final EditorGameLaunchHelper launchHelper;
    public final MetaAppInfoEntity $appInfo;

    public LaunchGameCallback(EditorGameLaunchHelper editorGameLaunchHelper, MetaAppInfoEntity metaAppInfoEntity) {
        super(2);
        this.launchHelper = editorGameLaunchHelper;
        this.$appInfo = metaAppInfoEntity;
    }

    @Override
    public Unit invoke(Boolean object, String object2) {
        boolean success = object;
        String message = object2;
        if (success) {
            // Because the coroutine is tied to the view lifecycle, it is cancelled when the
            // fragment's view is destroyed.
            LifecycleCoroutineScope scope = FragmentScopes.getViewScope(this.launchHelper.getFragment(), "owner.viewLifecycleOwner");
            BuildersKt.launch(scope, MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, continuation) -> new StartNormalTsGame(this.launchHelper, this.$appInfo).run(continuation));
        } else {
            // No time or status exists on this path, so both are passed as null.
            this.launchHelper.onLaunchEnd(this.$appInfo, null, null, message, false);
        }
        return Unit.INSTANCE;
    }
}
