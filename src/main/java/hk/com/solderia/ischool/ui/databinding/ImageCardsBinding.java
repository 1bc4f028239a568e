/*
 * Wraps the image_cards layout so callers get its RecyclerView as a typed field. inflate adds the
 * layout's views straight into a required parent and then binds against that parent, so getRoot
 * returns the caller's own parent view rather than a newly created one.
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
 * View binding of image_cards.
 */
public final class ImageCardsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ImageCardsBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // the message "parent" before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag makes the inflater attach the new views to it; the
    // returned view is ignored because bind then searches parent for them.
    inflater.inflate(R.layout.image_cards, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        // A missing view leaves id at recycler_view, which the code after the block turns into a
        // resource name for the exception.
        break missingId;
      }

      return new ImageCardsBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
