/*
 * Binds the unread message row, whose only required child is a hint TextView inside a
 * ConstraintLayout root. inflate builds the layout, optionally adds it to a parent and passes the
 * root to bind; bind finds the hint view or throws a NullPointerException with its resource name.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class UnreadMessageListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationMessageHint;

  private UnreadMessageListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationMessageHint) {
    this.rootView = rootView;
    this.notificationMessageHint = notificationMessageHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnreadMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnreadMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.unread_message_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnreadMessageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child there is only one possible failing id, so any failure message names
      // notification_message_hint.
      id = R.id.notification_message_hint;
      TextView notificationMessageHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessageHint == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the child
      // lookup has succeeded.
      return new UnreadMessageListItemBinding((ConstraintLayout) rootView, notificationMessageHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
