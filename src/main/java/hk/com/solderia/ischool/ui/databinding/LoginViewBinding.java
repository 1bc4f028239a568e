/*
 * Gives typed access to the thirteen views of the login_view layout: a ProgressButton, a Button,
 * two EditTexts, a BlurImgBGImageView, two ImageViews and six TextViews. inflate puts the layout's
 * views inside a required parent and binds from there, so getRoot returns that parent. bind looks
 * up the ids one after another in alphabetical order and stops at the first absent one. A layout
 * edit that drops or renames any of these ids therefore surfaces as a NullPointerException naming
 * that id.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.BlurImgBGImageView;
import hk.com.solderia.ischool.widget.ProgressButton;

/**
 * View binding of login_view.
 */
public final class LoginViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressButton btnLogin;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUsername;

  @NonNull
  public final BlurImgBGImageView imgBackground;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView loginLanguageChi;

  @NonNull
  public final TextView loginLanguageEng;

  @NonNull
  public final TextView loginLanguageSchi;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtIcon;

  @NonNull
  public final TextView txtMsg;

  private LoginViewBinding(@NonNull View rootView, @NonNull ProgressButton btnLogin,
      @NonNull Button btnResetPassword, @NonNull EditText editPassword,
      @NonNull EditText editUsername, @NonNull BlurImgBGImageView imgBackground,
      @NonNull ImageView imgCountry, @NonNull ImageView imgIcon, @NonNull TextView loginLanguageChi,
      @NonNull TextView loginLanguageEng, @NonNull TextView loginLanguageSchi,
      @NonNull TextView txtCountryCode, @NonNull TextView txtIcon, @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnResetPassword = btnResetPassword;
    this.editPassword = editPassword;
    this.editUsername = editUsername;
    this.imgBackground = imgBackground;
    this.imgCountry = imgCountry;
    this.imgIcon = imgIcon;
    this.loginLanguageChi = loginLanguageChi;
    this.loginLanguageEng = loginLanguageEng;
    this.loginLanguageSchi = loginLanguageSchi;
    this.txtCountryCode = txtCountryCode;
    this.txtIcon = txtIcon;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying "parent", because the NonNull
    // annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The inflater's return value is not kept because bind
    // searches parent directly.
    inflater.inflate(R.layout.login_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_login;
      // findChildViewById searches only rootView's descendants, and its generic result is cast to
      // ProgressButton on assignment. A Button under this id that is not a ProgressButton
      // therefore fails with ClassCastException.
      ProgressButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_username;
      EditText editUsername = ViewBindings.findChildViewById(rootView, id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.img_background;
      // BlurImgBGImageView is required here. An ordinary ImageView with img_background would fail
      // the implicit cast rather than take the missing-id path.
      BlurImgBGImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The three language labels have separate ids and each one is required, so a layout with
      // fewer of them cannot be bound.
      id = R.id.login_language_chi;
      TextView loginLanguageChi = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageChi == null) {
        break missingId;
      }

      id = R.id.login_language_eng;
      TextView loginLanguageEng = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageEng == null) {
        break missingId;
      }

      id = R.id.login_language_schi;
      TextView loginLanguageSchi = ViewBindings.findChildViewById(rootView, id);
      if (loginLanguageSchi == null) {
        break missingId;
      }

      id = R.id.txt_country_code;
      TextView txtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryCode == null) {
        break missingId;
      }

      id = R.id.txt_icon;
      TextView txtIcon = ViewBindings.findChildViewById(rootView, id);
      if (txtIcon == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the constructor just stores the
      // references.
      return new LoginViewBinding(rootView, btnLogin, btnResetPassword, editPassword, editUsername,
          imgBackground, imgCountry, imgIcon, loginLanguageChi, loginLanguageEng, loginLanguageSchi,
          txtCountryCode, txtIcon, txtMsg);
    }
    // The labelled block is left only by a break, so id holds the failing id, for example
    // txt_country_code when only that view is absent. getResourceName turns it into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
