/*
 * Finds the hour and minute wheel pickers of the wheel_time_picker layout and keeps them for typed
 * access. inflate adds the layout's views straight into the given parent and then binds against
 * that parent, so the parent becomes the root. bind works on any view that already holds both
 * pickers and throws at once if either is missing.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of wheel_time_picker.
 */
public final class WheelTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final WheelPicker minutesPicker;

  private WheelTimePickerBinding(@NonNull View rootView, @NonNull WheelPicker hourPicker,
      @NonNull WheelPicker minutesPicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutesPicker = minutesPicker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once because the views need a container and that container also
    // serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the views to it, so the parent,
    // not the return value, is what gets bound.
    inflater.inflate(R.layout.wheel_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static WheelTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after a break the message names the first picker
    // not found; the hour picker is checked first.
    missingId: {
      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutes_picker;
      WheelPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      return new WheelTimePickerBinding(rootView, hourPicker, minutesPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
