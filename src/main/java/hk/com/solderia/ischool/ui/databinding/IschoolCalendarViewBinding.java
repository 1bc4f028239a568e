/*
 * Binds the ischool_calendar_view layout into a required parent and exposes its list, its week
 * LinearLayout and an empty-state section. The empty-state view is itself wrapped by
 * EmptyViewBinding, so callers reach its parts through a nested binding instead of a raw view.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of ischool_calendar_view.
 */
public final class IschoolCalendarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout week;

  private IschoolCalendarViewBinding(@NonNull View rootView, @NonNull EmptyViewBinding empty,
      @NonNull RecyclerView list, @NonNull LinearLayout week) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.week = week;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IschoolCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are attached to parent and then found from parent, which makes parent the
    // root returned by getRoot.
    inflater.inflate(R.layout.ischool_calendar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static IschoolCalendarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested bind runs before list and week are looked up, so any failure inside it comes
      // before those two are checked.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.week;
      LinearLayout week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new IschoolCalendarViewBinding(rootView, binding_empty, list, week);
    }
    // id still holds the first of empty, list or week that was not found. For example, with empty
    // present and list absent, it holds list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
