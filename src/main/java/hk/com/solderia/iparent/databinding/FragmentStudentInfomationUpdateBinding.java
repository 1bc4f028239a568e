/*
 * Binds the student-information update layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up thirteen child views by id and gives them, with the root,
 * to the private constructor. Each field is final and set once, so it stays non-null for the life
 * of the binding. Callers reach the whole tree through getRoot, and each widget (the editable
 * school field, the two wheel pickers and the text and image views) through the public fields.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;

import hk.com.solderia.iparent.R;

/**
 * Holds the root LinearLayout and one reference per required child view. Instances come only from
 * bind, because the constructor is private.
 */
public final class FragmentStudentInfomationUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout instead of a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBirthNext;

  @NonNull
  public final ImageView imgGradeNext;

  @NonNull
  public final RelativeLayout tblStudentBirthDay;

  @NonNull
  public final RelativeLayout tblStudentGrade;

  @NonNull
  public final TextView txtBirthDate;

  @NonNull
  public final TextView txtGrade;

  @NonNull
  public final TextView txtLabelBirthDate;

  @NonNull
  public final TextView txtLabelGrade;

  @NonNull
  public final EditText txtSchool;

  @NonNull
  public final TextView txtStudentProfileHeading;

  @NonNull
  public final TextView txtStudentSchoolHeading;

  @NonNull
  public final WheelDatePicker wheelDatePicker;

  @NonNull
  public final WheelPicker wheelPickerStudentGrade;

  /**
   * Stores the views exactly as bind passed them and checks nothing itself, so bind is the only
   * place that makes sure each one exists.
   */
  private FragmentStudentInfomationUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBirthNext, @NonNull ImageView imgGradeNext,
      @NonNull RelativeLayout tblStudentBirthDay, @NonNull RelativeLayout tblStudentGrade,
      @NonNull TextView txtBirthDate, @NonNull TextView txtGrade,
      @NonNull TextView txtLabelBirthDate, @NonNull TextView txtLabelGrade,
      @NonNull EditText txtSchool, @NonNull TextView txtStudentProfileHeading,
      @NonNull TextView txtStudentSchoolHeading, @NonNull WheelDatePicker wheelDatePicker,
      @NonNull WheelPicker wheelPickerStudentGrade) {
    this.rootView = rootView;
    this.imgBirthNext = imgBirthNext;
    this.imgGradeNext = imgGradeNext;
    this.tblStudentBirthDay = tblStudentBirthDay;
    this.tblStudentGrade = tblStudentGrade;
    this.txtBirthDate = txtBirthDate;
    this.txtGrade = txtGrade;
    this.txtLabelBirthDate = txtLabelBirthDate;
    this.txtLabelGrade = txtLabelGrade;
    this.txtSchool = txtSchool;
    this.txtStudentProfileHeading = txtStudentProfileHeading;
    this.txtStudentSchoolHeading = txtStudentSchoolHeading;
    this.wheelDatePicker = wheelDatePicker;
    this.wheelPickerStudentGrade = wheelPickerStudentGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentInfomationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentInfomationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the inflated root
    // itself, not parent, which is what bind needs; parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_student_infomation_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentInfomationUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id names the absent view. For example,
    // if txt_grade is missing, the first five lookups succeed, id holds R.id.txt_grade, and the
    // block exits before txt_label_birth_date is checked.
    missingId: {
      id = R.id.img_birth_next;
      // findChildViewById is generic, so if a view with this id has another type, the assignment
      // throws ClassCastException instead of the missing-view exception below.
      ImageView imgBirthNext = ViewBindings.findChildViewById(rootView, id);
      if (imgBirthNext == null) {
        break missingId;
      }

      id = R.id.img_grade_next;
      ImageView imgGradeNext = ViewBindings.findChildViewById(rootView, id);
      if (imgGradeNext == null) {
        break missingId;
      }

      id = R.id.tbl_student_birth_day;
      RelativeLayout tblStudentBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tblStudentBirthDay == null) {
        break missingId;
      }

      id = R.id.tbl_student_grade;
      RelativeLayout tblStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tblStudentGrade == null) {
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

      id = R.id.txt_label_birth_date;
      TextView txtLabelBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelBirthDate == null) {
        break missingId;
      }

      id = R.id.txt_label_grade;
      TextView txtLabelGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelGrade == null) {
        break missingId;
      }

      id = R.id.txt_school;
      EditText txtSchool = ViewBindings.findChildViewById(rootView, id);
      if (txtSchool == null) {
        break missingId;
      }

      id = R.id.txt_student_profile_heading;
      TextView txtStudentProfileHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentProfileHeading == null) {
        break missingId;
      }

      id = R.id.txt_student_school_heading;
      TextView txtStudentSchoolHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentSchoolHeading == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker;
      WheelDatePicker wheelDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePicker == null) {
        break missingId;
      }

      id = R.id.wheel_picker_student_grade;
      WheelPicker wheelPickerStudentGrade = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerStudentGrade == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new FragmentStudentInfomationUpdateBinding((LinearLayout) rootView, imgBirthNext,
          imgGradeNext, tblStudentBirthDay, tblStudentGrade, txtBirthDate, txtGrade,
          txtLabelBirthDate, txtLabelGrade, txtSchool, txtStudentProfileHeading,
          txtStudentSchoolHeading, wheelDatePicker, wheelPickerStudentGrade);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
