/*
 * Wraps an inflated class schedule layout whose root is a ConstraintLayout and exposes its seven
 * required child views as final fields. Either inflate overload builds the view tree and hands its
 * root to bind, which looks up each child by id in field order, stops at the first one absent and
 * otherwise calls the private constructor. A binding therefore exists only when every child was
 * found, and its fields never change afterwards.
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

public final class FragmentClassScheduleSenceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final iSchoolCalendarView calendar;

  @NonNull
  public final ClassScheduleBottomNavigationView classScheduleBottomNavigationView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Stores its arguments without checking them; bind is the only caller and passes each one only
   * after its null check succeeds.
   */
  private FragmentClassScheduleSenceListBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static FragmentClassScheduleSenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClassScheduleSenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // root of the inflated layout is still returned; attaching later with addView keeps that root
    // as what bind receives. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_class_schedule_sence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassScheduleSenceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view and the
    // later views go unsearched. For example, if calendar and the navigation view are found but
    // constraint_layout is not, the block exits with id equal to R.id.constraint_layout.
    missingId: {
      id = R.id.calendar;
      iSchoolCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.class_schedule_bottom_navigation_view;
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentClassScheduleSenceListBinding((ConstraintLayout) rootView, calendar,
          classScheduleBottomNavigationView, constraintLayout, emptyText, guideline, recyclerView,
          swipeLayout);
    }
    // getResourceName turns the int id into its full name, so the example above yields a message
    // ending in id/constraint_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
