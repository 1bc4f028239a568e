/*
 * Wraps the class schedule list item, whose root element is itself a ClassScheduleSwipeLayout, so
 * bind needs no child lookup and simply casts the root. The root reference and the public
 * swipeLayout field point at the same object. Both inflate overloads create the view, add it to
 * the parent only when asked, and finish in bind.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.views.ClassScheduleSwipeLayout;

public final class ClassScheduleListItemBinding implements ViewBinding {
  @NonNull
  private final ClassScheduleSwipeLayout rootView;

  /**
   * Same instance that getRoot returns.
   */
  @NonNull
  public final ClassScheduleSwipeLayout swipeLayout;

  private ClassScheduleListItemBinding(@NonNull ClassScheduleSwipeLayout rootView,
      @NonNull ClassScheduleSwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ClassScheduleSwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassScheduleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassScheduleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.class_schedule_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassScheduleListItemBinding bind(@NonNull View rootView) {
    // Nothing else in bind would touch rootView before the cast, so this check makes a null root
    // fail with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before a binding exists.
    ClassScheduleSwipeLayout swipeLayout = (ClassScheduleSwipeLayout) rootView;

    return new ClassScheduleListItemBinding((ClassScheduleSwipeLayout) rootView, swipeLayout);
  }
}
