/*
 * Serves as six callback interfaces in one object, forwarding each call to the object in target.
 * Only invoke and attachCompleter branch on kind. The other methods ignore kind and always cast
 * target to one fixed type, so a target of the wrong type fails with ClassCastException.
 */
package callbacks;

import android.util.Log;
import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import codec.BufferedDecoder;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.adapter.PictureSimpleFragmentAdapter;

import decoder.OutputBuffer;

import java.util.List;
import java.util.Objects;

import logging.Logger2;

import photo.ViewTapListener;

import player.PlaybackPlayer;
import player.PlaybackState;

import repository.CommunityRepository;

import app.picker.SelectionListener;

import util.ListenerList;

public final class SwitchCallback implements CallbackToFutureAdapter.Resolver, ListenerList.Event, OutputBuffer.Owner,
    SelectionListener, ViewTapListener, Logger2.Printer {

  public final Object target;

  /**
   * In invoke, 2 selects the playback-error branch, and in attachCompleter, 0 selects the camera
   * branch; any other value falls to the default branch of each switch.
   */
  public final int kind;

  public SwitchCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void release(OutputBuffer buffer) {

    Object obj = this.target;

    BufferedDecoder impl = (BufferedDecoder) obj;
    BufferedDecoder.DecodedBuffer impl2 = (BufferedDecoder.DecodedBuffer) buffer;
    Objects.requireNonNull(impl);
    // Flags and data are cleared before the buffer joins the decoder's free list, so a reused
    // buffer carries no stale flags or data reference.
    impl2.flags = 0;
    impl2.data = null;
    impl.freeBuffers.add(impl2);
  }

  @Override
  public void call(String s) {

    // Here target holds the log tag; each printed line is written at warning level.
    String tag = (String) this.target;
    Log.w(tag, s);
  }

  @Override
  public void invoke(Object p) {
    switch (kind) {
      case 2: {
        PlaybackState impl = (PlaybackState) this.target;
        PlaybackPlayer.Listener impl2 = (PlaybackPlayer.Listener) p;
        // p is one listener; it receives the error stored in the target state.
        impl2.onPlayerError(impl.playbackError);
        break;
      }
      default: {
        // Any kind other than 2: target is the event and p the repository that receives it.
        CommunityRepository.Event impl = (CommunityRepository.Event) this.target;
        CommunityRepository impl2 = (CommunityRepository) p;
        impl2.onEvent(impl);
        break;
      }
    }
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

    switch (kind) {
      case 0:
        return Camera2CameraControl.e((Camera2CameraControl) this.target, completer);
      default:
        return DeferrableSurface.b((DeferrableSurface) this.target, completer);
    }
  }

  @Override
  public void onViewTap(View v, float x, float y) {
    PictureSimpleFragmentAdapter.c((PictureSimpleFragmentAdapter) this.target, v, x, y);
  }

  @Override
  public void onItemSelected(List list, int i, boolean z) {
    PictureSelectorActivity.g((PictureSelectorActivity) this.target, list, i, z);
  }
}
