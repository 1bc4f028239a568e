/*
 * Binds the change_password_view layout, giving typed access to the old-password, new-password and
 * repeat fields and to the change-password text view. inflate places the layout's content inside a
 * caller's parent and binds against that parent, so getRoot returns the parent itself. bind looks
 * up the four views in a fixed order (new password, repeat, old password, then the text view) and
 * throws on the first one missing, naming its resource.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of change_password_view.
 */
public final class ChangePasswordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordRepeat;

  @NonNull
  public final EditText editOldPassword;

  @NonNull
  public final TextView txtChangePassword;

  private ChangePasswordViewBinding(@NonNull View rootView, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordRepeat, @NonNull EditText editOldPassword,
      @NonNull TextView txtChangePassword) {
    this.rootView = rootView;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordRepeat = editNewPasswordRepeat;
    this.editOldPassword = editOldPassword;
    this.txtChangePassword = txtChangePassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The runtime check is needed because @NonNull does not stop a null parent, and without a
    // container there is nothing for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate attach the content, and its return value is unused
    // because bind works on parent.
    inflater.inflate(R.layout.change_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChangePasswordViewBinding bind(@NonNull View rootView) {
    int id;
    // Only a complete set of four views reaches the constructor. For example, if
    // edit_new_password_repeat is absent, the first lookup passes, id becomes the repeat id, the
    // break fires, and the error names that id.
    missingId: {
      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_repeat;
      EditText editNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.edit_old_password;
      EditText editOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (editOldPassword == null) {
        break missingId;
      }

      id = R.id.txt_change_password;
      TextView txtChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePassword == null) {
        break missingId;
      }

      return new ChangePasswordViewBinding(rootView, editNewPassword, editNewPasswordRepeat,
          editOldPassword, txtChangePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
