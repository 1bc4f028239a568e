/*
 * Binds the remaining_day_view layout, a FrameLayout root holding a background image, a number
 * text with its LinearLayout wrapper, a today text and a unit text. inflate produces a root whose
 * layout params come from the parent when one is given, optionally adds it to that parent, and
 * binds against the new root. bind resolves the five ids in declared order and stops at the first
 * absent one, throwing with its resource name; only a complete set produces a binding.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of remaining_day_view.
 */
public final class RemainingDayViewBinding implements ViewBinding {
  /**
   * Narrowed to FrameLayout; the cast in bind enforces this after the five lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView classScheduleRemainingDaysBackground;

  @NonNull
  public final TextView classScheduleRemainingDaysNumber;

  @NonNull
  public final LinearLayout classScheduleRemainingDaysNumberWrapper;

  @NonNull
  public final TextView classScheduleRemainingDaysToday;

  @NonNull
  public final TextView classScheduleRemainingDaysUnit;

  private RemainingDayViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView classScheduleRemainingDaysBackground,
      @NonNull TextView classScheduleRemainingDaysNumber,
      @NonNull LinearLayout classScheduleRemainingDaysNumberWrapper,
      @NonNull TextView classScheduleRemainingDaysToday,
      @NonNull TextView classScheduleRemainingDaysUnit) {
    this.rootView = rootView;
    this.classScheduleRemainingDaysBackground = classScheduleRemainingDaysBackground;
    this.classScheduleRemainingDaysNumber = classScheduleRemainingDaysNumber;
    this.classScheduleRemainingDaysNumberWrapper = classScheduleRemainingDaysNumberWrapper;
    this.classScheduleRemainingDaysToday = classScheduleRemainingDaysToday;
    this.classScheduleRemainingDaysUnit = classScheduleRemainingDaysUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainingDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemainingDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return parent instead of the new view; keeping it
    // false guarantees root is the inflated FrameLayout, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.remaining_day_view, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath this new root, so views with the same ids elsewhere in parent
    // cannot be picked up.
    return bind(root);
  }

  @NonNull
  public static RemainingDayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the declaration order; if both the background and the unit view were
      // missing, the error would name class_schedule_remaining_days_background.
      id = R.id.class_schedule_remaining_days_background;
      ImageView classScheduleRemainingDaysBackground = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleRemainingDaysBackground == null) {
        break missingId;
      }

      id = R.id.class_schedule_remaining_days_number;
      TextView classScheduleRemainingDaysNumber = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleRemainingDaysNumber == null) {
        break missingId;
      }

      id = R.id.class_schedule_remaining_days_number_wrapper;
      LinearLayout classScheduleRemainingDaysNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleRemainingDaysNumberWrapper == null) {
        break missingId;
      }

      id = R.id.class_schedule_remaining_days_today;
      TextView classScheduleRemainingDaysToday = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleRemainingDaysToday == null) {
        break missingId;
      }

      id = R.id.class_schedule_remaining_days_unit;
      TextView classScheduleRemainingDaysUnit = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleRemainingDaysUnit == null) {
        break missingId;
      }

      // The FrameLayout cast runs last; a root of a different type passes every lookup and then
      // fails here with a ClassCastException.
      return new RemainingDayViewBinding((FrameLayout) rootView,
          classScheduleRemainingDaysBackground, classScheduleRemainingDaysNumber,
          classScheduleRemainingDaysNumberWrapper, classScheduleRemainingDaysToday,
          classScheduleRemainingDaysUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
