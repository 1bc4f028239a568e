/*
 * Wraps an inflated contact information layout whose root is a ScrollView and exposes eighteen
 * required children: an image, a progress bar, six center text fields and five lines of left and
 * right opening-time text fields. Either inflate overload builds the view tree and hands the root
 * to bind, which searches for every child by id in field order and builds the binding only when
 * all of them were found. The fields are final and set once in the private constructor, so a
 * binding keeps referring to the same views for its whole lifetime.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentContactInfomationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as ScrollView, so callers reach the scroll
   * container without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgShopFront;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView txtCenterAddress;

  @NonNull
  public final TextView txtCenterEmail;

  @NonNull
  public final TextView txtCenterName;

  @NonNull
  public final TextView txtCenterOther;

  @NonNull
  public final TextView txtCenterTel;

  @NonNull
  public final TextView txtCenterWebsite;

  @NonNull
  public final TextView txtOpenTimeLine1Left;

  @NonNull
  public final TextView txtOpenTimeLine1Right;

  @NonNull
  public final TextView txtOpenTimeLine2Left;

  @NonNull
  public final TextView txtOpenTimeLine2Right;

  @NonNull
  public final TextView txtOpenTimeLine3Left;

  @NonNull
  public final TextView txtOpenTimeLine3Right;

  @NonNull
  public final TextView txtOpenTimeLine4Left;

  @NonNull
  public final TextView txtOpenTimeLine4Right;

  @NonNull
  public final TextView txtOpenTimeLine5Left;

  @NonNull
  public final TextView txtOpenTimeLine5Right;

  /**
   * Assigns each argument unchecked; only bind calls it, and only once all eighteen lookups have
   * returned non-null views.
   */
  private FragmentContactInfomationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imgShopFront, @NonNull ProgressBar progress,
      @NonNull TextView txtCenterAddress, @NonNull TextView txtCenterEmail,
      @NonNull TextView txtCenterName, @NonNull TextView txtCenterOther,
      @NonNull TextView txtCenterTel, @NonNull TextView txtCenterWebsite,
      @NonNull TextView txtOpenTimeLine1Left, @NonNull TextView txtOpenTimeLine1Right,
      @NonNull TextView txtOpenTimeLine2Left, @NonNull TextView txtOpenTimeLine2Right,
      @NonNull TextView txtOpenTimeLine3Left, @NonNull TextView txtOpenTimeLine3Right,
      @NonNull TextView txtOpenTimeLine4Left, @NonNull TextView txtOpenTimeLine4Right,
      @NonNull TextView txtOpenTimeLine5Left, @NonNull TextView txtOpenTimeLine5Right) {
    this.rootView = rootView;
    this.imgShopFront = imgShopFront;
    this.progress = progress;
    this.txtCenterAddress = txtCenterAddress;
    this.txtCenterEmail = txtCenterEmail;
    this.txtCenterName = txtCenterName;
    this.txtCenterOther = txtCenterOther;
    this.txtCenterTel = txtCenterTel;
    this.txtCenterWebsite = txtCenterWebsite;
    this.txtOpenTimeLine1Left = txtOpenTimeLine1Left;
    this.txtOpenTimeLine1Right = txtOpenTimeLine1Right;
    this.txtOpenTimeLine2Left = txtOpenTimeLine2Left;
    this.txtOpenTimeLine2Right = txtOpenTimeLine2Right;
    this.txtOpenTimeLine3Left = txtOpenTimeLine3Left;
    this.txtOpenTimeLine3Right = txtOpenTimeLine3Right;
    this.txtOpenTimeLine4Left = txtOpenTimeLine4Left;
    this.txtOpenTimeLine4Right = txtOpenTimeLine4Right;
    this.txtOpenTimeLine5Left = txtOpenTimeLine5Left;
    this.txtOpenTimeLine5Right = txtOpenTimeLine5Right;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactInfomationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent supply layout params while the
    // call still returns the layout's own root; the separate addView then attaches it, and bind
    // always receives that root. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_contact_infomation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactInfomationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id holding the first view
    // that was not found, and no further lookups run.
    missingId: {
      id = R.id.img_shop_front;
      ImageView imgShopFront = ViewBindings.findChildViewById(rootView, id);
      if (imgShopFront == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from android.R.id rather than the imported R.id,
      // so the layout must give the progress bar that id, and a missing one is reported under that
      // name.
      id = android.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_center_address;
      TextView txtCenterAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterAddress == null) {
        break missingId;
      }

      id = R.id.txt_center_email;
      TextView txtCenterEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterEmail == null) {
        break missingId;
      }

      id = R.id.txt_center_name;
      TextView txtCenterName = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterName == null) {
        break missingId;
      }

      id = R.id.txt_center_other;
      TextView txtCenterOther = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterOther == null) {
        break missingId;
      }

      id = R.id.txt_center_tel;
      TextView txtCenterTel = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterTel == null) {
        break missingId;
      }

      id = R.id.txt_center_website;
      TextView txtCenterWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtCenterWebsite == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line1_left;
      TextView txtOpenTimeLine1Left = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine1Left == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line1_right;
      TextView txtOpenTimeLine1Right = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine1Right == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line2_left;
      TextView txtOpenTimeLine2Left = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine2Left == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line2_right;
      TextView txtOpenTimeLine2Right = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine2Right == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line3_left;
      TextView txtOpenTimeLine3Left = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine3Left == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line3_right;
      TextView txtOpenTimeLine3Right = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine3Right == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line4_left;
      TextView txtOpenTimeLine4Left = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine4Left == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line4_right;
      TextView txtOpenTimeLine4Right = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine4Right == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line5_left;
      TextView txtOpenTimeLine5Left = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine5Left == null) {
        break missingId;
      }

      id = R.id.txt_open_time_line5_right;
      TextView txtOpenTimeLine5Right = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTimeLine5Right == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of any other type throws
      // ClassCastException here.
      return new FragmentContactInfomationBinding((ScrollView) rootView, imgShopFront, progress,
          txtCenterAddress, txtCenterEmail, txtCenterName, txtCenterOther, txtCenterTel,
          txtCenterWebsite, txtOpenTimeLine1Left, txtOpenTimeLine1Right, txtOpenTimeLine2Left,
          txtOpenTimeLine2Right, txtOpenTimeLine3Left, txtOpenTimeLine3Right, txtOpenTimeLine4Left,
          txtOpenTimeLine4Right, txtOpenTimeLine5Left, txtOpenTimeLine5Right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
