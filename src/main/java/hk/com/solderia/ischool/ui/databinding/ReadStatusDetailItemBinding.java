/*
 * Binds the read_status_detail_item layout, whose root is a LinearLayout holding three image views
 * and three text views. Unlike the parent-rooted bindings, its inflate creates a standalone root,
 * optionally adds it to a parent, and binds against that root, so getRoot returns a view the
 * inflater made for this binding. bind checks each id in turn and throws with the first missing
 * id's resource name; only when all six resolve does it cast the root and build the binding.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of read_status_detail_item.
 */
public final class ReadStatusDetailItemBinding implements ViewBinding {
  /**
   * Narrowed to LinearLayout so getRoot can return that type without a cast at the call site; the
   * cast in bind enforces it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgStatusAvatar;

  @NonNull
  public final ImageView imgStatusCountry;

  @NonNull
  public final ImageView imgStatusRead;

  @NonNull
  public final TextView txtStatusRead;

  @NonNull
  public final TextView txtStatusRelationship;

  @NonNull
  public final TextView txtStatusUsername;

  private ReadStatusDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStatusAvatar, @NonNull ImageView imgStatusCountry,
      @NonNull ImageView imgStatusRead, @NonNull TextView txtStatusRead,
      @NonNull TextView txtStatusRelationship, @NonNull TextView txtStatusUsername) {
    this.rootView = rootView;
    this.imgStatusAvatar = imgStatusAvatar;
    this.imgStatusCountry = imgStatusCountry;
    this.imgStatusRead = imgStatusRead;
    this.txtStatusRead = txtStatusRead;
    this.txtStatusRelationship = txtStatusRelationship;
    this.txtStatusUsername = txtStatusUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadStatusDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a parent; the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadStatusDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself and, when parent is
    // non-null, gives it layout params generated by parent without adding it yet.
    View root = inflater.inflate(R.layout.read_status_detail_item, parent, false);
    // Adding is done here rather than by the inflater; attachToParent true with a null parent
    // fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root, not parent, so lookups stay inside this item even when parent already
    // holds other items with the same ids.
    return bind(root);
  }

  @NonNull
  public static ReadStatusDetailItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_status_avatar;
      ImageView imgStatusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusAvatar == null) {
        break missingId;
      }

      id = R.id.img_status_country;
      ImageView imgStatusCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusCountry == null) {
        break missingId;
      }

      id = R.id.img_status_read;
      ImageView imgStatusRead = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusRead == null) {
        break missingId;
      }

      id = R.id.txt_status_read;
      TextView txtStatusRead = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusRead == null) {
        break missingId;
      }

      id = R.id.txt_status_relationship;
      TextView txtStatusRelationship = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusRelationship == null) {
        break missingId;
      }

      id = R.id.txt_status_username;
      TextView txtStatusUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusUsername == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root of another type surfaces as a
      // ClassCastException rather than a missing-id error.
      return new ReadStatusDetailItemBinding((LinearLayout) rootView, imgStatusAvatar,
          imgStatusCountry, imgStatusRead, txtStatusRead, txtStatusRelationship, txtStatusUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
