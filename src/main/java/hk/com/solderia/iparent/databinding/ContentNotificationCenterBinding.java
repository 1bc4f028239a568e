/*
 * Binds the content_notification_center layout, whose root is a SwipeRefreshLayout, to typed
 * references for an empty-state text view, a RecyclerView and a ProgressBar. Both inflate methods
 * inflate the layout and end in bind. bind finds three children by id and reuses the root itself
 * as the refresh layout. It then either builds a complete binding or throws, naming the first
 * missing id.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class ContentNotificationCenterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView listNotifications;

  /**
   * Holds the same object as the private root, because bind assigns the cast root to it rather
   * than looking it up.
   */
  @NonNull
  public final SwipeRefreshLayout listNotificationsRefresh;

  @NonNull
  public final ProgressBar progress;

  private ContentNotificationCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView listNotifications,
      @NonNull SwipeRefreshLayout listNotificationsRefresh, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.listNotifications = listNotifications;
    this.listNotificationsRefresh = listNotificationsRefresh;
    this.progress = progress;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.content_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNotificationCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Uses the platform id android.R.id.empty rather than an app id, so the layout must give
      // that id to an AppCompatTextView for this lookup and assignment to succeed.
      id = android.R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list_notifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
        break missingId;
      }

      // The refresh layout is the root, so no lookup is done; a root of any other type fails here
      // with ClassCastException, before the progress lookup runs.
      SwipeRefreshLayout listNotificationsRefresh = (SwipeRefreshLayout) rootView;

      // Also a platform id, so a missing progress bar is reported under the android package's
      // resource name.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ContentNotificationCenterBinding((SwipeRefreshLayout) rootView, empty,
          listNotifications, listNotificationsRefresh, progress);
    }
    // Resolves the failed id to its resource name and throws, so no binding with a null field is
    // ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
