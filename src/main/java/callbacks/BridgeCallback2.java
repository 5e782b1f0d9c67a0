package callbacks;

import android.content.ClipData;
import android.content.Context;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.android.bobtail.ads.interaction.AdInteractionController;
import com.meta.android.bobtail.task.queue.TaskQueue;
import com.meta.android.bobtail.helper.AdActionHelper;
import com.meta.android.bobtail.helper.RequestSender;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.im.friendrequest.FriendRequestListFragment;
import com.meta.box.ui.virtualspace.local.LocalGameFragment;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;

import app.crash.CrashReporter;

import java.io.File;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import listener.EventHook;

import pickerview.ViewCreatedListener;

/**
 * One adapter for many callback interfaces. The expected type of target depends on which method is
 * called, and any other type fails with ClassCastException. A given instance only works for the
 * interface whose method matches its target.
 */
public final class BridgeCallback2 implements CallbackToFutureAdapter.Resolver, Predicate, RequestSender.Condition,
    AdActionHelper.ResultCallback, xcrash.e_2, IDownloadZipRebuildFilter, ViewCreatedListener, EventHook,
    SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

  public final Object target;

  public BridgeCallback2(Object target) {
    this.target = target;
  }

  @Override
  public void b(String s, String s1, Throwable p) {
    // Here target must be a Context. The crash at logPath s is reported with the flag set to
    // false.
    Context context = (Context) this.target;
    String tag = "$context";
    Intrinsics.checkNotNullParameter(context, tag);
    Intrinsics.checkNotNullExpressionValue(s, "logPath");
    CrashReporter.reportCrash(context, s, p, false);
  }

  @Override
  public File saveTo(String s) {
    // Here target must be an INetInstaller, and its result is returned unchanged.
    INetInstaller installer = (INetInstaller) this.target;
    File addZipRebuildFilter = installer.addZipRebuildFilter(s);
    return addZipRebuildFilter;
  }

  @Override
  public void onViewCreated(View v) {
    EditProfileFragment.onTimePickerViewCreated((EditProfileFragment) this.target, v);
  }

  @Override
  public void onResult(boolean z, String s) {
    AdInteractionController.handleActionResult((AdInteractionController) this.target, z, s);
  }

  @Override
  public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
    return Camera2CameraControl.f((Camera2CameraControl) this.target, completer);
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int i) {
    LocalGameFragment.initTabView((LocalGameFragment) this.target, tab, i);
  }

  @Override
  public void onRefresh() {
    FriendRequestListFragment.refreshRequestData((FriendRequestListFragment) this.target);
  }

  /**
   * Here target must be a Map, and the answer comes entirely from TaskQueue.validate.
   */
  @Override
  public boolean run() {
    return TaskQueue.validate((Map) this.target);
  }

  /**
   * Bridges the androidx Predicate to a java.util.function.Predicate target. Every input must be a
   * ClipData.Item.
   */
  @Override
  public boolean test(Object x) {
    return ((java.util.function.Predicate<ClipData.Item>) this.target).test((ClipData.Item) x);
  }
}
