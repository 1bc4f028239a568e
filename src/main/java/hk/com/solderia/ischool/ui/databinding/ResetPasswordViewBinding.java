/*
 * Binds the reset_password_view layout's two buttons, two EditText fields, a BlurImgBGImageView
 * and a message text. inflate attaches the layout's views straight into the supplied parent and
 * binds against that parent, so the parent becomes the root. bind looks the six ids up in order
 * and throws with the resource name of the first that is absent, otherwise returning a binding
 * with all six set.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;

/**
 * View binding of reset_password_view.
 */
public final class ResetPasswordViewBinding implements ViewBinding {
  /**
   * Typed as plain View because, through inflate, it is the caller's parent, whose concrete type
   * this class does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordRepeat;

  @NonNull
  public final BlurImgBGImageView imgBackground;

  @NonNull
  public final TextView txtMsg;

  private ResetPasswordViewBinding(@NonNull View rootView, @NonNull Button btnCancel,
      @NonNull Button btnResetPassword, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordRepeat, @NonNull BlurImgBGImageView imgBackground,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnResetPassword = btnResetPassword;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordRepeat = editNewPasswordRepeat;
    this.imgBackground = imgBackground;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the argument's name before any inflation, so nothing is added to a hierarchy
    // on this path.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views to parent as a side effect; they stay there even if the bind that
    // follows throws.
    inflater.inflate(R.layout.reset_password_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ResetPasswordViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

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

      id = R.id.img_background;
      // The result is cast to BlurImgBGImageView at this assignment, so a view of another type
      // under img_background raises ClassCastException before the null check runs.
      BlurImgBGImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only with all six views found; the rootView passed in becomes the binding's root
      // without any cast.
      return new ResetPasswordViewBinding(rootView, btnCancel, btnResetPassword, editNewPassword,
          editNewPasswordRepeat, imgBackground, txtMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
