/*
 * Ties the header_studener_information layout to typed fields, so callers can reach its images,
 * containers and text views without their own lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each required child by id in a fixed order, then either
 * builds the binding or throws an error naming the first id it could not find. The root
 * LinearLayout is private and exposed through getRoot, and the same object is also published as
 * rllStudentInfo.
 */
package hk.com.solderia.iparent.databinding;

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

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class HeaderStudenerInformationBinding implements ViewBinding {
  /**
   * Set once by the private constructor; getRoot returns it, and bind passes the same object again
   * as rllStudentInfo.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDob;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final LinearLayout layoutDob;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field is always the same
   * object as getRoot().
   */
  @NonNull
  public final LinearLayout rllStudentInfo;

  @NonNull
  public final TextView studentInfoHint;

  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtSchool;

  private HeaderStudenerInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDob, @NonNull iSchoolImageAvatarView imgStudent,
      @NonNull LinearLayout layoutDob, @NonNull LinearLayout rllStudentInfo,
      @NonNull TextView studentInfoHint, @NonNull TextView txtBirthDate,
      @NonNull TextView txtGrade, @NonNull TextView txtSchool) {
    this.rootView = rootView;
    this.imgDob = imgDob;
    this.imgStudent = imgStudent;
    this.layoutDob = layoutDob;
    this.rllStudentInfo = rllStudentInfo;
    this.studentInfoHint = studentInfoHint;
    this.txtBirthDate = txtBirthDate;
    this.txtGrade = txtGrade;
    this.txtSchool = txtSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderStudenerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root's layout attributes are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderStudenerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so parent only supplies layout params
    // here and the add happens below; when attachToParent is true, parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.header_studener_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderStudenerInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_dob;
      ImageView imgDob = ViewBindings.findChildViewById(rootView, id);
      if (imgDob == null) {
        break missingId;
      }

      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layout_dob;
      LinearLayout layoutDob = ViewBindings.findChildViewById(rootView, id);
      if (layoutDob == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no null check is needed; a root that is not a
      // LinearLayout throws ClassCastException here, after the first three lookups and before the
      // remaining ids are checked.
      LinearLayout rllStudentInfo = (LinearLayout) rootView;

      id = R.id.student_info_hint;
      TextView studentInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoHint == null) {
        break missingId;
      }

      id = R.id.txt_birth_date;
      TextView txtBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthDate == null) {
        break missingId;
      }

      id = R.id.txt_grade;
      TextView txtGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtGrade == null) {
        break missingId;
      }

      id = R.id.txt_school;
      TextView txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      return new HeaderStudenerInformationBinding((LinearLayout) rootView, imgDob, imgStudent,
          layoutDob, rllStudentInfo, studentInfoHint, txtBirthDate, txtGrade, txtSchool);
    }
    // Example: if img_dob and img_student are found but layout_dob is not, id still holds
    // R.id.layout_dob, and the message ends with its full resource name in package:id/layout_dob
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
