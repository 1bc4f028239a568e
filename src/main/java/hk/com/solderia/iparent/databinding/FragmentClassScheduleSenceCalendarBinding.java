/*
 * Gives typed access to the fragment_class_schedule_sence_calendar layout through seven fields: a
 * calendar view, a schedule bottom navigation view, an inner ConstraintLayout, a TextView, a
 * Guideline, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes its root
 * to bind. bind checks the seven IDs in a fixed order and throws on the first one it cannot find.
 * The constructor runs only when all seven are present.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.classschedule.ClassScheduleBottomNavigationView;
import hk.com.solderia.ischool.widget.calendars.iSchoolCalendarView;

public final class FragmentClassScheduleSenceCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final iSchoolCalendarView calendar;

  @NonNull
  public final ClassScheduleBottomNavigationView classScheduleBottomNavigationView;

  /**
   * Found by searching below the root, so it is a different view from rootView, even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The emptyText field is a TextView found under the ID empty_text.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Private, and reached only through bind, after every lookup has returned a view. This is why
   * the public fields can be used without null checks.
   */
  private FragmentClassScheduleSenceCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull iSchoolCalendarView calendar,
      @NonNull ClassScheduleBottomNavigationView classScheduleBottomNavigationView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView emptyText,
      @NonNull Guideline guideline, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.classScheduleBottomNavigationView = classScheduleBottomNavigationView;
    this.constraintLayout = constraintLayout;
    this.emptyText = emptyText;
    this.guideline = guideline;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, the same instance the seven fields were found under.
    return rootView;
  }

  @NonNull
  public static FragmentClassScheduleSenceCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassScheduleSenceCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params for the root. Attaching happens separately, so
    // the value returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_class_schedule_sence_calendar, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassScheduleSenceCalendarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result from any lookup breaks to the throw after this block, skipping the remaining
    // IDs.
    missingId: {
      id = R.id.calendar;
      iSchoolCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.class_schedule_bottom_navigation_view;
      // The lookup result is assigned to the custom navigation view type. A view of another class
      // under this ID fails with ClassCastException at this line.
      ClassScheduleBottomNavigationView classScheduleBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (classScheduleBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline needs a reference of its own type, so a plain View under guideline would fail
      // here with ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups, so a missing child is
      // reported before a wrong root type.
      return new FragmentClassScheduleSenceCalendarBinding((ConstraintLayout) rootView, calendar,
          classScheduleBottomNavigationView, constraintLayout, emptyText, guideline, recyclerView,
          swipeLayout);
    }
    // id still holds the ID that was not found. getResourceName gives its full resource name, so a
    // missing swipe layout is reported by its swipe_layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
