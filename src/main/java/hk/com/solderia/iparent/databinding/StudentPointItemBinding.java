/*
 * Binds the student point row, which shows a student avatar, a title, a point value with its
 * label, an expiry text and a divider. inflate builds the layout, optionally adds it to a parent,
 * and hands the root to bind; bind can also be called directly on an existing view. bind checks
 * its children in a fixed order, from the avatar to the divider, and the first one it cannot find
 * ends binding with a NullPointerException carrying that view's resource name. The root must be a
 * ConstraintLayout.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class StudentPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final LinearLayoutCompat layoutStudent;

  @NonNull
  public final AppCompatTextView txtExpiry;

  @NonNull
  public final AppCompatTextView txtPoint;

  @NonNull
  public final AppCompatTextView txtPointLabel;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final View viewDivider;

  private StudentPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull iSchoolImageAvatarView imgStudent, @NonNull LinearLayoutCompat layoutStudent,
      @NonNull AppCompatTextView txtExpiry, @NonNull AppCompatTextView txtPoint,
      @NonNull AppCompatTextView txtPointLabel, @NonNull AppCompatTextView txtTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.layoutStudent = layoutStudent;
    this.txtExpiry = txtExpiry;
    this.txtPoint = txtPoint;
    this.txtPointLabel = txtPointLabel;
    this.txtTitle = txtTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView, so the binding is built
    // the same way whether or not the row is attached; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.student_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentPointItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id
    // identifies exactly that view.
    missingId: {
      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layout_student;
      LinearLayoutCompat layoutStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudent == null) {
        break missingId;
      }

      id = R.id.txt_expiry;
      AppCompatTextView txtExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtExpiry == null) {
        break missingId;
      }

      id = R.id.txt_point;
      AppCompatTextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_point_label;
      AppCompatTextView txtPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPointLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Typed as a plain View, so the divider is accepted whatever widget class the layout uses
      // for it.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens only after all seven children are found, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new StudentPointItemBinding((ConstraintLayout) rootView, imgStudent, layoutStudent,
          txtExpiry, txtPoint, txtPointLabel, txtTitle, viewDivider);
    }
    // Reached only through a break, turning the failing id into a readable name such as
    // package:id/txt_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
