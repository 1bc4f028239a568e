/*
 * Binds the recycler_view_bottom_sheet_dialog layout: a LinearLayout root with a title text, a
 * RecyclerView and an included empty view wrapped in its own EmptyViewBinding. inflate builds a
 * detached root and adds it to the parent only when asked, then bind resolves empty, recycler_view
 * and txt_title in that order, throwing with the first missing id's resource name.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of recycler_view_bottom_sheet_dialog.
 */
public final class RecyclerViewBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewBinding empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtTitle;

  private RecyclerViewBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewBinding empty, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; nothing is added to any hierarchy on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the new LinearLayout itself rather than parent.
    View root = inflater.inflate(R.layout.recycler_view_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Found as a plain View; typed access to it comes through the EmptyViewBinding made from it
      // on the next step.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is made before the remaining lookups, so any failure raised inside
      // EmptyViewBinding.bind occurs ahead of the checks for recycler_view and txt_title.
      EmptyViewBinding binding_empty = EmptyViewBinding.bind(empty);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The nested binding, not the raw view found for R.id.empty, is what the empty field holds.
      return new RecyclerViewBottomSheetDialogBinding((LinearLayout) rootView, binding_empty,
          recyclerView, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
