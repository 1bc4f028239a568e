/*
 * Binds the enrollment-record header layout to twenty-two typed fields: row containers for class,
 * time, dates, payment and total, plus the text views that show each value. inflate builds the
 * tree and passes its root to bind. bind looks up every child in a fixed order, stops at the first
 * one it cannot find, and otherwise passes all of them to the private constructor. The finished
 * binding holds only final references, so the row containers and text views can be read or hidden
 * by callers without further null checks.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

/**
 * Its root is a RelativeLayout. Some of the bound containers are LinearLayouts and others
 * RelativeLayouts, and each field's declared type must match the view in the layout.
 */
public final class HeaderEnrollmentRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutClass;

  @NonNull
  public final RelativeLayout layoutClassTime;

  @NonNull
  public final RelativeLayout layoutEndDate;

  @NonNull
  public final RelativeLayout layoutLineEnrollmentDate;

  @NonNull
  public final RelativeLayout layoutLineStudent;

  @NonNull
  public final RelativeLayout layoutLineSubject;

  @NonNull
  public final RelativeLayout layoutPaid;

  /**
   * Declared as a LinearLayout, unlike most row containers, so the view with id layout_payment
   * must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout layoutPayment;

  @NonNull
  public final RelativeLayout layoutStartDate;

  /**
   * Another LinearLayout container; its lookup in bind assigns to this type, so a different view
   * type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutStartEndDate;

  @NonNull
  public final LinearLayout layoutTimeClass;

  @NonNull
  public final RelativeLayout layoutTotal;

  /**
   * Bound as a RelativeLayout under the root; it is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout tblEnrollmentRecord;

  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtClassTime;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEnrollmentDate;

  @NonNull
  public final TextView txtPaid;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStudentName;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTotal;

  /**
   * Takes all twenty-three views in the order bind found them and only stores them; any change to
   * the field list must keep this parameter order and the call in bind in step.
   */
  private HeaderEnrollmentRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutClass, @NonNull RelativeLayout layoutClassTime,
      @NonNull RelativeLayout layoutEndDate, @NonNull RelativeLayout layoutLineEnrollmentDate,
      @NonNull RelativeLayout layoutLineStudent, @NonNull RelativeLayout layoutLineSubject,
      @NonNull RelativeLayout layoutPaid, @NonNull LinearLayout layoutPayment,
      @NonNull RelativeLayout layoutStartDate, @NonNull LinearLayout layoutStartEndDate,
      @NonNull LinearLayout layoutTimeClass, @NonNull RelativeLayout layoutTotal,
      @NonNull RelativeLayout tblEnrollmentRecord, @NonNull TextView txtClass,
      @NonNull TextView txtClassTime, @NonNull TextView txtEndDate,
      @NonNull TextView txtEnrollmentDate, @NonNull TextView txtPaid,
      @NonNull TextView txtStartDate, @NonNull TextView txtStudentName,
      @NonNull TextView txtSubject, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.layoutClass = layoutClass;
    this.layoutClassTime = layoutClassTime;
    this.layoutEndDate = layoutEndDate;
    this.layoutLineEnrollmentDate = layoutLineEnrollmentDate;
    this.layoutLineStudent = layoutLineStudent;
    this.layoutLineSubject = layoutLineSubject;
    this.layoutPaid = layoutPaid;
    this.layoutPayment = layoutPayment;
    this.layoutStartDate = layoutStartDate;
    this.layoutStartEndDate = layoutStartEndDate;
    this.layoutTimeClass = layoutTimeClass;
    this.layoutTotal = layoutTotal;
    this.tblEnrollmentRecord = tblEnrollmentRecord;
    this.txtClass = txtClass;
    this.txtClassTime = txtClassTime;
    this.txtEndDate = txtEndDate;
    this.txtEnrollmentDate = txtEnrollmentDate;
    this.txtPaid = txtPaid;
    this.txtStartDate = txtStartDate;
    this.txtStudentName = txtStudentName;
    this.txtSubject = txtSubject;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the header root as a RelativeLayout, narrower than the View that ViewBinding
    // declares.
    return rootView;
  }

  @NonNull
  public static HeaderEnrollmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEnrollmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the header root itself, which bind expects;
    // parent, if non-null, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.header_enrollment_record, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEnrollmentRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order of the constructor's parameters, and id is updated before each
    // one. For example, if only txt_paid is absent, seventeen lookups succeed, id ends as
    // R.id.txt_paid, and txt_start_date and later are never searched.
    missingId: {
      id = R.id.layout_class;
      // findChildViewById is generic, so a view with this id but another type makes the assignment
      // throw ClassCastException, not the missing-view exception.
      RelativeLayout layoutClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutClass == null) {
        break missingId;
      }

      id = R.id.layout_class_time;
      RelativeLayout layoutClassTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassTime == null) {
        break missingId;
      }

      id = R.id.layout_end_date;
      RelativeLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_line_enrollment_date;
      RelativeLayout layoutLineEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.layout_line_student;
      RelativeLayout layoutLineStudent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineStudent == null) {
        break missingId;
      }

      id = R.id.layout_line_subject;
      RelativeLayout layoutLineSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutLineSubject == null) {
        break missingId;
      }

      id = R.id.layout_paid;
      RelativeLayout layoutPaid = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaid == null) {
        break missingId;
      }

      id = R.id.layout_payment;
      // Assigned as a LinearLayout; a RelativeLayout with this id would fail the cast here.
      LinearLayout layoutPayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayment == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_start_end_date;
      LinearLayout layoutStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartEndDate == null) {
        break missingId;
      }

      id = R.id.layout_time_class;
      LinearLayout layoutTimeClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeClass == null) {
        break missingId;
      }

      id = R.id.layout_total;
      RelativeLayout layoutTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotal == null) {
        break missingId;
      }

      id = R.id.tbl_enrollment_record;
      RelativeLayout tblEnrollmentRecord = ViewBindings.findChildViewById(rootView, id);
      if (tblEnrollmentRecord == null) {
        break missingId;
      }

      id = R.id.txt_class;
      TextView txtClass = ViewBindings.findChildViewById(rootView, id);
      if (txtClass == null) {
        break missingId;
      }

      id = R.id.txt_class_time;
      TextView txtClassTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassTime == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_enrollment_date;
      TextView txtEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      id = R.id.txt_subject;
      TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
      if (txtSubject == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the cast of the root to RelativeLayout
      // throws ClassCastException for any other root type.
      return new HeaderEnrollmentRecordBinding((RelativeLayout) rootView, layoutClass,
          layoutClassTime, layoutEndDate, layoutLineEnrollmentDate, layoutLineStudent,
          layoutLineSubject, layoutPaid, layoutPayment, layoutStartDate, layoutStartEndDate,
          layoutTimeClass, layoutTotal, tblEnrollmentRecord, txtClass, txtClassTime, txtEndDate,
          txtEnrollmentDate, txtPaid, txtStartDate, txtStudentName, txtSubject, txtTotal);
    }
    // Converts the id of the missing view into its resource name so the message identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
