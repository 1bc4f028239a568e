/*
 * Holds typed references to the children of the point_record_item layout under a ConstraintLayout
 * root: a Guideline, an icon image and five texts for title, subtype, amount, issue date and
 * remarks. Inflating goes through inflate and then bind, or bind is called directly on an already
 * inflated view. bind resolves the seven ids in a fixed order and throws on the first one missing,
 * naming it; otherwise it builds the binding with every view non-null.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class PointRecordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required just like the visible views, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineTxt;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView txtAmount;

  @NonNull
  public final AppCompatTextView txtIssueDate;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtSubtype;

  @NonNull
  public final AppCompatTextView txtTitle;

  private PointRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTxt, @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtIssueDate,
      @NonNull AppCompatTextView txtRemarks, @NonNull AppCompatTextView txtSubtype,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.guidelineTxt = guidelineTxt;
    this.imgIcon = imgIcon;
    this.txtAmount = txtAmount;
    this.txtIssueDate = txtIssueDate;
    this.txtRemarks = txtRemarks;
    this.txtSubtype = txtSubtype;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, not attached: the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.point_record_item, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, with id naming the view that was
    // not found.
    missingId: {
      // The guideline is looked up first, so a layout missing it fails here before any other view
      // is checked.
      id = R.id.guideline_txt;
      Guideline guidelineTxt = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTxt == null) {
        break missingId;
      }

      id = R.id.img_icon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_issue_date;
      AppCompatTextView txtIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueDate == null) {
        break missingId;
      }

      id = R.id.txt_remarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txt_subtype;
      AppCompatTextView txtSubtype = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtype == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // seven lookups have succeeded.
      return new PointRecordItemBinding((ConstraintLayout) rootView, guidelineTxt, imgIcon,
          txtAmount, txtIssueDate, txtRemarks, txtSubtype, txtTitle);
    }
    // The resolved name, for example one ending in ":id/txt_remarks", makes the failing view
    // identifiable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
