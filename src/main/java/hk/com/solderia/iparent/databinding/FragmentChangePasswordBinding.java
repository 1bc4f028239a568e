/*
 * Wraps the fragment_change_password layout, whose root is itself a ChangePasswordView. No child
 * views are looked up: bind only checks the root and casts it, and getRoot returns it with that
 * type.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.ui.authentication.changepassword.ChangePasswordView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ChangePasswordView rootView;

  private FragmentChangePasswordBinding(@NonNull ChangePasswordView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChangePasswordView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ChangePasswordView root; attaching to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // This explicit check gives a null rootView a NullPointerException with the message rootView,
    // in place of a child-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the layout root to be a ChangePasswordView.
    return new FragmentChangePasswordBinding((ChangePasswordView) rootView);
  }
}
