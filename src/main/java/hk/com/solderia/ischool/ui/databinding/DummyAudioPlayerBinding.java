/*
 * Binds the dummy_audio_player layout, whose FrameLayout root holds a row layout, a SeekBar field
 * named progress and a start image. inflate builds the tree, optionally attaches it to a parent,
 * and binds it. bind finds layout_dummy, progress and start in order and stops at the first
 * missing one with a NullPointerException that names it. The binding only exposes these views and
 * sets no listeners or state on them.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of dummy_audio_player.
 */
public final class DummyAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutDummy;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  private DummyAudioPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutDummy,
      @NonNull SeekBar progress, @NonNull ImageView start) {
    this.rootView = rootView;
    this.layoutDummy = layoutDummy;
    this.progress = progress;
    this.start = start;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DummyAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DummyAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only contributes layout params; attaching is
    // done by addView, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dummy_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DummyAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_dummy;
      LinearLayout layoutDummy = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummy == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type raises a
      // ClassCastException.
      return new DummyAudioPlayerBinding((FrameLayout) rootView, layoutDummy, progress, start);
    }
    // id still holds the lookup that returned null, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
