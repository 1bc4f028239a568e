/*
 * Wraps the fragment_center_privacy_policy layout, a ScrollView holding one TextView for the
 * policy text. inflate builds the views and passes the root to bind. bind finds the text view by
 * ID, or throws NullPointerException naming the missing ID.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentCenterPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private FragmentCenterPrivacyPolicyBinding(@NonNull ScrollView rootView,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ScrollView root itself. When attachToParent is true, the
    // root is then added to parent explicitly, so bind sees the same object in both paths.
    View root = inflater.inflate(R.layout.fragment_center_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; getRoot hands it back with that type.
      return new FragmentCenterPrivacyPolicyBinding((ScrollView) rootView, txtPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
