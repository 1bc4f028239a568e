/*
 * Binds the view_center_policy layout: an included empty view wrapped in an EmptyViewBinding, a
 * RecyclerView and a RadioGroup. inflate attaches the layout's views into the given parent and
 * binds against that parent, and bind resolves empty, list_policy and radio_gp_policy in that
 * order, throwing with the first missing id's resource name.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of view_center_policy.
 */
public final class ViewCenterPolicyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Holds the nested binding built from the view under R.id.empty, not the raw view.
   */
  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView listPolicy;

  @NonNull
  public final RadioGroup radioGpPolicy;

  private ViewCenterPolicyBinding(@NonNull View rootView, @NonNull EmptyViewBinding empty,
      @NonNull RecyclerView listPolicy, @NonNull RadioGroup radioGpPolicy) {
    this.rootView = rootView;
    this.empty = empty;
    this.listPolicy = listPolicy;
    this.radioGpPolicy = radioGpPolicy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCenterPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_center_policy, parent);
    // The root given to bind is parent itself, so getRoot later returns the caller's own view
    // group.
    return bind(parent);
  }

  @NonNull
  public static ViewCenterPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Built before list_policy is looked up, so a failure inside EmptyViewBinding.bind is raised
      // ahead of the remaining checks.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.list_policy;
      RecyclerView listPolicy = ViewBindings.findChildViewById(rootView, id);
      if (listPolicy == null) {
        break missingId;
      }

      id = R.id.radio_gp_policy;
      RadioGroup radioGpPolicy = ViewBindings.findChildViewById(rootView, id);
      if (radioGpPolicy == null) {
        break missingId;
      }

      // Reached only when all three ids resolved and the nested binding was built.
      return new ViewCenterPolicyBinding(rootView, binding_empty, listPolicy, radioGpPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
