/*
 * Wraps the fragment_center_calendar layout, whose FrameLayout root holds one iSchoolCalendarView.
 * inflate creates the tree and forwards its root to bind, which finds the calendar by ID and
 * builds the binding. If the calendar is absent, bind throws NullPointerException naming the ID.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.calendars.iSchoolCalendarView;

public final class FragmentCenterCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final iSchoolCalendarView calendar;

  private FragmentCenterCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull iSchoolCalendarView calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root, not parent, comes back and goes to
    // bind.
    View root = inflater.inflate(R.layout.fragment_center_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterCalendarBinding bind(@NonNull View rootView) {
    int id;
    // There is a single required child, so the labeled block breaks on that one lookup only and id
    // always holds R.id.calendar when the error path runs.
    missingId: {
      id = R.id.calendar;
      iSchoolCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; the child lookup has already succeeded
      // by this point.
      return new FragmentCenterCalendarBinding((FrameLayout) rootView, calendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
