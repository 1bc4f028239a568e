/*
 * Binds simple_list_item_multiple_choice_two: inflate creates the tree and bind finds a
 * CheckedTextView and a TextView under the LinearLayout root. Unlike the app's other bindings, the
 * ids it looks up are the platform's android.R.id.text1 and text2, not the app's own R.id values.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

/**
 * View binding of simple_list_item_multiple_choice_two.
 */
public final class SimpleListItemMultipleChoiceTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView text1;

  @NonNull
  public final TextView text2;

  private SimpleListItemMultipleChoiceTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemMultipleChoiceTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemMultipleChoiceTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is only added to parent when attachToParent is true, so a null parent is allowed
    // only with false.
    View root = inflater.inflate(R.layout.simple_list_item_multiple_choice_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemMultipleChoiceTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The platform id is required here; a view carrying the app's own text1 id would not be
      // found and would raise the missing-view exception.
      id = android.R.id.text1;
      // The view found must be a CheckedTextView; a plain TextView with this id throws
      // ClassCastException on assignment rather than the missing-view exception.
      CheckedTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new SimpleListItemMultipleChoiceTwoBinding((LinearLayout) rootView, text1, text2);
    }
    // Names whichever of the two ids was being looked up when the block was left, text1 first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
