/*
 * Gives typed access to the five views of the ischool_audio_player layout, whose root must be a
 * RelativeLayout. Callers either inflate through one of the two inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks each id up in a fixed order. It then
 * either builds the object or throws a NullPointerException naming the first id it could not find.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

public final class IschoolAudioPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView total;

  private IschoolAudioPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView current,
      @NonNull LinearLayout layoutBottom, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.layoutBottom = layoutBottom;
    this.progress = progress;
    this.start = start;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IschoolAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent is given, so nothing is attached and no parent
    // supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IschoolAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that inflate returns the layout's own root rather than
    // parent; when parent is given, it is used only to create layout params. Calling with
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.ischool_audio_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IschoolAudioPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order current, layout_bottom, progress, start, total. The first null
    // result breaks out of the block with id still holding that view's id, and the lookups after
    // it are never made.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root that holds every id but is not a
      // RelativeLayout therefore raises a ClassCastException here instead of the missing-id
      // exception.
      return new IschoolAudioPlayerBinding((RelativeLayout) rootView, current, layoutBottom,
          progress, start, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
