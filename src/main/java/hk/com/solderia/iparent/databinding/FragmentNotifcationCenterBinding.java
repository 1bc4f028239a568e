/*
 * Binds the notification center layout to twelve typed view fields plus its ConstraintLayout root.
 * inflate creates the tree from fragment_notifcation_center without attaching it, adds it to the
 * parent on request, and passes the root to bind. bind looks up each view in a fixed order and
 * stops at the first missing one, throwing with that view's resource name, so only a complete set
 * reaches the private constructor. The fields are final and set once, so they keep pointing at the
 * views found at bind time.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

public final class FragmentNotifcationCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so binding a tree with
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier, a helper that positions other views rather than drawing content of
   * its own.
   */
  @NonNull
  public final Barrier barrierPoint;

  /**
   * Found under the framework id android.R.id.empty rather than an app id, so the layout must
   * declare it with that id.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final AppCompatImageView imgMembership;

  @NonNull
  public final ConstraintLayout layoutPoint;

  @NonNull
  public final FrameLayout layoutRecycelerView;

  @NonNull
  public final RecyclerView listNotifications;

  @NonNull
  public final SwipeRefreshLayout listNotificationsRefresh;

  @NonNull
  public final BlurImgBGImageView notificationBackground;

  /**
   * Also found under a framework id, android.R.id.progress.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView txtNotificationCenterDate;

  @NonNull
  public final AppCompatTextView txtNotificationCenterPoint;

  @NonNull
  public final AppCompatTextView txtNotificationCenterPointLabel;

  /**
   * Private; bind is the only caller, and only after all twelve lookups have succeeded.
   */
  private FragmentNotifcationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPoint, @NonNull TextView empty,
      @NonNull AppCompatImageView imgMembership, @NonNull ConstraintLayout layoutPoint,
      @NonNull FrameLayout layoutRecycelerView, @NonNull RecyclerView listNotifications,
      @NonNull SwipeRefreshLayout listNotificationsRefresh,
      @NonNull BlurImgBGImageView notificationBackground, @NonNull ProgressBar progress,
      @NonNull AppCompatTextView txtNotificationCenterDate,
      @NonNull AppCompatTextView txtNotificationCenterPoint,
      @NonNull AppCompatTextView txtNotificationCenterPointLabel) {
    this.rootView = rootView;
    this.barrierPoint = barrierPoint;
    this.empty = empty;
    this.imgMembership = imgMembership;
    this.layoutPoint = layoutPoint;
    this.layoutRecycelerView = layoutRecycelerView;
    this.listNotifications = listNotifications;
    this.listNotificationsRefresh = listNotificationsRefresh;
    this.notificationBackground = notificationBackground;
    this.progress = progress;
    this.txtNotificationCenterDate = txtNotificationCenterDate;
    this.txtNotificationCenterPoint = txtNotificationCenterPoint;
    this.txtNotificationCenterPointLabel = txtNotificationCenterPointLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotifcationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotifcationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, with attach set to false; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifcation_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotifcationCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in field order and stop at the first miss; for example, if both barrier_point
    // and empty are absent, only barrier_point is named in the exception and the later ids are
    // never checked.
    missingId: {
      id = R.id.barrier_point;
      Barrier barrierPoint = ViewBindings.findChildViewById(rootView, id);
      if (barrierPoint == null) {
        break missingId;
      }

      id = android.R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_membership;
      // The result is cast to the local's type on assignment, so a view that exists under this id
      // but has an incompatible class throws ClassCastException instead of the missing-view
      // exception.
      AppCompatImageView imgMembership = ViewBindings.findChildViewById(rootView, id);
      if (imgMembership == null) {
        break missingId;
      }

      id = R.id.layout_point;
      ConstraintLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.layout_recyceler_view;
      FrameLayout layoutRecycelerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecycelerView == null) {
        break missingId;
      }

      id = R.id.list_notifications;
      RecyclerView listNotifications = ViewBindings.findChildViewById(rootView, id);
      if (listNotifications == null) {
        break missingId;
      }

      id = R.id.list_notifications_refresh;
      SwipeRefreshLayout listNotificationsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (listNotificationsRefresh == null) {
        break missingId;
      }

      id = R.id.notification_background;
      BlurImgBGImageView notificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (notificationBackground == null) {
        break missingId;
      }

      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_notification_center_date;
      AppCompatTextView txtNotificationCenterDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCenterDate == null) {
        break missingId;
      }

      id = R.id.txt_notification_center_point;
      AppCompatTextView txtNotificationCenterPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCenterPoint == null) {
        break missingId;
      }

      id = R.id.txt_notification_center_point_label;
      AppCompatTextView txtNotificationCenterPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCenterPointLabel == null) {
        break missingId;
      }

      // Every local is non-null here; the cast ties the root type to the layout's top-level
      // element.
      return new FragmentNotifcationCenterBinding((ConstraintLayout) rootView, barrierPoint, empty,
          imgMembership, layoutPoint, layoutRecycelerView, listNotifications,
          listNotificationsRefresh, notificationBackground, progress, txtNotificationCenterDate,
          txtNotificationCenterPoint, txtNotificationCenterPointLabel);
    }
    // The message carries the full resource name of the first missing id, such as the entry
    // txt_notification_center_date if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
