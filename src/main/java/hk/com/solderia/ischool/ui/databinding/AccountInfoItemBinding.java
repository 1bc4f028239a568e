/*
 * Holds typed references to the four child views of account_info_item, so callers do not look them
 * up again and again. inflate builds the layout and passes its root to bind, which finds each
 * child by id in turn and builds the binding only when all of them are found. bind casts the root
 * to LinearLayout, so the layout's root has to be of that type.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.AvatarUploadView;

/**
 * View binding of account_info_item.
 */
public final class AccountInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarUploadView avatarUpload;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final TextView txtAccountName;

  @NonNull
  public final TextView txtName;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private AccountInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarUploadView avatarUpload, @NonNull ImageView imgCountry,
      @NonNull TextView txtAccountName, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.avatarUpload = avatarUpload;
    this.imgCountry = imgCountry;
    this.txtAccountName = txtAccountName;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and the view is added by hand only when asked, so root is the
    // inflated view itself and never the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.account_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path, with id still holding
    // the id that was not found.
    missingId: {
      id = R.id.avatar_upload;
      AvatarUploadView avatarUpload = ViewBindings.findChildViewById(rootView, id);
      if (avatarUpload == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.txt_account_name;
      TextView txtAccountName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountName == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new AccountInfoItemBinding((LinearLayout) rootView, avatarUpload, imgCountry,
          txtAccountName, txtName);
    }
    // Lookups stop at the first miss, so only that id's resource name goes into the exception
    // message, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
