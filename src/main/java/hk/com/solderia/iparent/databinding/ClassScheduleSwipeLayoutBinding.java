/*
 * Binds a layout whose content is merged straight into a caller-supplied parent instead of having
 * a root of its own. inflate adds the layout's children to that parent and then binds against the
 * parent, so getRoot returns the parent itself. bind requires three descendants, the makeup
 * ActionButton, the ClassScheduleRecordView and the LinearLayout that holds the action button,
 * checks them in that order, and throws naming the first one it cannot find.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleRecordView;
import hk.com.solderia.ischool.widget.ActionButton;

public final class ClassScheduleSwipeLayoutBinding implements ViewBinding {
  /**
   * The parent the layout was merged into, hence typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ActionButton actionButtonMakeup;

  @NonNull
  public final ClassScheduleRecordView classRecordView;

  @NonNull
  public final LinearLayout layoutActionButton;

  private ClassScheduleSwipeLayoutBinding(@NonNull View rootView,
      @NonNull ActionButton actionButtonMakeup, @NonNull ClassScheduleRecordView classRecordView,
      @NonNull LinearLayout layoutActionButton) {
    this.rootView = rootView;
    this.actionButtonMakeup = actionButtonMakeup;
    this.classRecordView = classRecordView;
    this.layoutActionButton = layoutActionButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument overload exists: with no root of its own the layout cannot be built
   * detached, so a parent is mandatory.
   */
  @NonNull
  public static ClassScheduleSwipeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated children to parent; its return
    // value is unused because binding works from parent.
    inflater.inflate(R.layout.class_schedule_swipe_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ClassScheduleSwipeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so a break leaves the block carrying the id that just
    // failed.
    missingId: {
      id = R.id.action_button_makeup;
      ActionButton actionButtonMakeup = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonMakeup == null) {
        break missingId;
      }

      id = R.id.class_record_view;
      ClassScheduleRecordView classRecordView = ViewBindings.findChildViewById(rootView, id);
      if (classRecordView == null) {
        break missingId;
      }

      id = R.id.layout_action_button;
      LinearLayout layoutActionButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionButton == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view works as a root as long as all three children are
      // found below it.
      return new ClassScheduleSwipeLayoutBinding(rootView, actionButtonMakeup, classRecordView,
          layoutActionButton);
    }
    // Example: if the button and record view are found but layout_action_button is not, id equals
    // R.id.layout_action_button and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
