/*
 * Collects the nine views of the ischool_date_time_picker layout: two LinearLayouts, two radio
 * buttons, two MakeupDatePicker date pickers, two time pickers of different classes and a
 * placeholder TextView. inflate places the layout inside a required parent and binds from that
 * parent, so the parent serves as the root. bind checks the nine ids in a fixed order and builds
 * the binding only when all of them are present. Each view is stored under its concrete type, so
 * callers need no casts.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.WheelTimePicker;
import hk.com.solderia.ischool.widget.classschedule.MakeupDatePicker;

/**
 * View binding of ischool_date_time_picker.
 */
public final class IschoolDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutAutoCalendar;

  @NonNull
  public final LinearLayout layoutManualCalendar;

  @NonNull
  public final MakeupDatePicker makeupDatePicker;

  /**
   * Typed as the library WheelPicker, whereas manualTimePicker uses the WheelTimePicker widget
   * class, so the two time pickers are reached through different types.
   */
  @NonNull
  public final WheelPicker makeupTimePicker;

  @NonNull
  public final MakeupDatePicker manualDatePicker;

  @NonNull
  public final WheelTimePicker manualTimePicker;

  @NonNull
  public final RadioButton radioBtnAutoCalendar;

  @NonNull
  public final RadioButton radioBtnManualCalendar;

  @NonNull
  public final TextView txtTimePlaceholder;

  private IschoolDateTimePickerBinding(@NonNull View rootView,
      @NonNull LinearLayout layoutAutoCalendar, @NonNull LinearLayout layoutManualCalendar,
      @NonNull MakeupDatePicker makeupDatePicker, @NonNull WheelPicker makeupTimePicker,
      @NonNull MakeupDatePicker manualDatePicker, @NonNull WheelTimePicker manualTimePicker,
      @NonNull RadioButton radioBtnAutoCalendar, @NonNull RadioButton radioBtnManualCalendar,
      @NonNull TextView txtTimePlaceholder) {
    this.rootView = rootView;
    this.layoutAutoCalendar = layoutAutoCalendar;
    this.layoutManualCalendar = layoutManualCalendar;
    this.makeupDatePicker = makeupDatePicker;
    this.makeupTimePicker = makeupTimePicker;
    this.manualDatePicker = manualDatePicker;
    this.manualTimePicker = manualTimePicker;
    this.radioBtnAutoCalendar = radioBtnAutoCalendar;
    this.radioBtnManualCalendar = radioBtnManualCalendar;
    this.txtTimePlaceholder = txtTimePlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IschoolDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front, since the annotation alone does not stop a null at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is passed, so with a non-null parent the inflater attaches the views to it.
    // The returned view is discarded, and parent is bound instead.
    inflater.inflate(R.layout.ischool_date_time_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static IschoolDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_auto_calendar;
      LinearLayout layoutAutoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoCalendar == null) {
        break missingId;
      }

      id = R.id.layout_manual_calendar;
      LinearLayout layoutManualCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutManualCalendar == null) {
        break missingId;
      }

      // Both date pickers share the MakeupDatePicker class and differ only by id.
      id = R.id.makeup_date_picker;
      MakeupDatePicker makeupDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (makeupDatePicker == null) {
        break missingId;
      }

      id = R.id.makeup_time_picker;
      // The generic lookup casts to the declared type at assignment. If makeup_time_picker
      // resolves to a view that is not a WheelPicker, this throws ClassCastException rather than
      // reaching the missing-id path.
      WheelPicker makeupTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (makeupTimePicker == null) {
        break missingId;
      }

      id = R.id.manual_date_picker;
      MakeupDatePicker manualDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (manualDatePicker == null) {
        break missingId;
      }

      id = R.id.manual_time_picker;
      WheelTimePicker manualTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (manualTimePicker == null) {
        break missingId;
      }

      id = R.id.radio_btn_auto_calendar;
      RadioButton radioBtnAutoCalendar = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnAutoCalendar == null) {
        break missingId;
      }

      id = R.id.radio_btn_manual_calendar;
      RadioButton radioBtnManualCalendar = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnManualCalendar == null) {
        break missingId;
      }

      id = R.id.txt_time_placeholder;
      TextView txtTimePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (txtTimePlaceholder == null) {
        break missingId;
      }

      // All nine lookups passed, so every field is non-null as annotated.
      return new IschoolDateTimePickerBinding(rootView, layoutAutoCalendar, layoutManualCalendar,
          makeupDatePicker, makeupTimePicker, manualDatePicker, manualTimePicker,
          radioBtnAutoCalendar, radioBtnManualCalendar, txtTimePlaceholder);
    }
    // Only the first absent id is reported. With both radio buttons missing, id holds
    // radio_btn_auto_calendar because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
