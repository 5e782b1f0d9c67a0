package callbacks;

import ad.load.AdLoadController;
import ad.load.AdLoadManager;

import ads.AbsAd;

import android.util.Log;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.meta.android.bobtail.ads.interaction.AdInteractionController;
import com.meta.android.bobtail.helper.AdActionHelper;
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreFragment;
import com.meta.box.ui.virtualspace.mygame.VirtualSpaceMyGameFragment;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import photo.ViewTapListener;

import player.PlaybackPlayer;
import player.PlaybackState;

import util.ListenerList;

/**
 * Adapter for several callback interfaces with no kind switch. Each method casts target to its own
 * type, so an instance works only for the method matching what it was built with.
 */
public final class ForwardingCallback
    implements
    CallbackToFutureAdapter.Resolver,
    ListenerList.Event,
    ViewTapListener,
    AdActionHelper.ResultCallback,
    IDownloadFakeInterrupt,
    SwipeRefreshLayout.OnRefreshListener,
    com.m7.imkfsdk.b_2.a,
    TabLayoutMediator.TabConfigurationStrategy,
    AdLoadManager.LoadListener,
    Logger2.Printer {

  public final Object target;

  public ForwardingCallback(Object target) {
    this.target = target;
  }

  @Override
  public void call(String s) {
    // target is the log tag, and s is logged at debug level.
    Log.d((String) this.target, s);
  }

  @Override
  public void invoke(Object p) {
    PlaybackState state = (PlaybackState) this.target;
    PlaybackPlayer.Listener listener = (PlaybackPlayer.Listener) p;
    // Reports through onPlayerErrorChanged, unlike SwitchCallback's kind 2, which calls
    // onPlayerError.
    listener.onPlayerErrorChanged(state.playbackError);
  }

  @Override
  public void on(int i) {
    // The argument i is ignored, and every call just runs the stored function once.
    Function0 function0 = (Function0) this.target;
    String tag = "$fakeInterrupt";
    Intrinsics.checkNotNullParameter(function0, tag);
    function0.invoke();
  }

  @Override
  public void onAdLoaded(AbsAd ad) {
    // Each loaded ad goes into the controller's pool.
    AdLoadController.addToPool((AdLoadController) this.target, ad);
  }

  @Override
  public void onResult(boolean z, String s) {
    AdInteractionController.handleRetryResult((AdInteractionController) this.target, z, s);
  }

  @Override
  public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
    return Camera2CameraControl.h((Camera2CameraControl) this.target, completer);
  }

  @Override
  public void onViewTap(View v, float x, float y) {
    PictureExternalPreviewActivity.SimpleFragmentAdapter.a((PictureExternalPreviewActivity.SimpleFragmentAdapter) this.target, v, x, y);
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int i) {
    VirtualSpaceMyGameFragment.configureTab((VirtualSpaceMyGameFragment) this.target, tab, i);
  }

  @Override
  public void onRefresh() {
    EditorsChoiceMoreFragment.runRefresh((EditorsChoiceMoreFragment) this.target);
  }
}
