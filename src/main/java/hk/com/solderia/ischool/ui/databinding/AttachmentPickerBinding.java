/*
 * Binds the single RecyclerView of attachment_picker, which is inflated directly into a caller's
 * parent. inflate attaches the layout to that parent and then binds the parent, so the binding's
 * root is the parent view. bind throws a NullPointerException naming recycler_view if it is
 * absent.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of attachment_picker.
 */
public final class AttachmentPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private AttachmentPickerBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", because the layout is attached to it and
    // it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching through the two-argument inflate puts the layout's views under parent, which is
    // why parent is searched next.
    inflater.inflate(R.layout.attachment_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static AttachmentPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is kept uncast, so any view holding the id can be bound.
      return new AttachmentPickerBinding(rootView, recyclerView);
    }
    // Reached only when recycler_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
