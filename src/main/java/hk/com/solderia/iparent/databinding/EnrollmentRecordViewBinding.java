/*
 * Binds the enrollment record layout to thirty-six typed fields: groups, a guideline, images and
 * texts. The layout's views are inflated straight into a parent that the caller supplies. inflate
 * requires that parent, attaches the layout to it and then calls bind on the parent itself, so
 * lookups search the parent's subtree and getRoot returns the parent. bind fetches each id in
 * field order and throws NullPointerException with the resource name of the first one absent. The
 * private constructor runs only after all lookups succeed.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class EnrollmentRecordViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind received, which after inflate is the
   * caller's parent and not a view from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * These are ConstraintLayout Group widgets. Setting a group's visibility applies it to every
   * view the group references, so callers can show or hide a set of views as one unit instead of
   * toggling each image and text.
   */
  @NonNull
  public final Group groupClass;

  @NonNull
  public final Group groupClassClassTime;

  @NonNull
  public final Group groupClassTime;

  @NonNull
  public final Group groupEndDate;

  @NonNull
  public final Group groupEnrollmentDate;

  @NonNull
  public final Group groupPaid;

  @NonNull
  public final Group groupRemarks;

  @NonNull
  public final Group groupStartDate;

  @NonNull
  public final Group groupStartEndDate;

  @NonNull
  public final Group groupStudent;

  @NonNull
  public final Group groupSubject;

  @NonNull
  public final Group groupTotal;

  @NonNull
  public final Group groupTotalPaid;

  /**
   * A Guideline is a positioning helper that is never drawn; it is exposed because it carries an
   * id.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * CircleImageView, from the de.hdodenhof library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgClass;

  @NonNull
  public final CircleImageView imgClassTime;

  @NonNull
  public final CircleImageView imgEndDate;

  @NonNull
  public final CircleImageView imgEnrollmentDate;

  @NonNull
  public final CircleImageView imgInvoiceRemarks;

  /**
   * imgNext is a plain ImageView, unlike the circular image fields around it, and bind must look
   * it up with that type.
   */
  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final CircleImageView imgPaid;

  @NonNull
  public final CircleImageView imgStartDate;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final CircleImageView imgSubject;

  @NonNull
  public final CircleImageView imgTotal;

  @NonNull
  public final TextView txtClass;

  @NonNull
  public final TextView txtClassTime;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtEnrollmentDate;

  @NonNull
  public final TextView txtInvoiceRemarks;

  @NonNull
  public final TextView txtPaid;

  /**
   * txtRemainingMakeupQuota is declared as AppCompatTextView while the other text fields are plain
   * TextView. Each declared type must match both the view in the layout and the variable bind
   * assigns it to.
   */
  @NonNull
  public final AppCompatTextView txtRemainingMakeupQuota;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStudentName;

  @NonNull
  public final TextView txtSubject;

  @NonNull
  public final TextView txtTotal;

  /**
   * Private, so every instance comes from bind. Arguments follow field order exactly, and swapping
   * two of the same type, such as two TextViews or two Groups, would compile but wire the wrong
   * views.
   */
  private EnrollmentRecordViewBinding(@NonNull View rootView, @NonNull Group groupClass,
      @NonNull Group groupClassClassTime, @NonNull Group groupClassTime,
      @NonNull Group groupEndDate, @NonNull Group groupEnrollmentDate, @NonNull Group groupPaid,
      @NonNull Group groupRemarks, @NonNull Group groupStartDate, @NonNull Group groupStartEndDate,
      @NonNull Group groupStudent, @NonNull Group groupSubject, @NonNull Group groupTotal,
      @NonNull Group groupTotalPaid, @NonNull Guideline guideline2,
      @NonNull CircleImageView imgClass, @NonNull CircleImageView imgClassTime,
      @NonNull CircleImageView imgEndDate, @NonNull CircleImageView imgEnrollmentDate,
      @NonNull CircleImageView imgInvoiceRemarks, @NonNull ImageView imgNext,
      @NonNull CircleImageView imgPaid, @NonNull CircleImageView imgStartDate,
      @NonNull iSchoolImageAvatarView imgStudent, @NonNull CircleImageView imgSubject,
      @NonNull CircleImageView imgTotal, @NonNull TextView txtClass, @NonNull TextView txtClassTime,
      @NonNull TextView txtEndDate, @NonNull TextView txtEnrollmentDate,
      @NonNull TextView txtInvoiceRemarks, @NonNull TextView txtPaid,
      @NonNull AppCompatTextView txtRemainingMakeupQuota, @NonNull TextView txtStartDate,
      @NonNull TextView txtStudentName, @NonNull TextView txtSubject, @NonNull TextView txtTotal) {
    this.rootView = rootView;
    this.groupClass = groupClass;
    this.groupClassClassTime = groupClassClassTime;
    this.groupClassTime = groupClassTime;
    this.groupEndDate = groupEndDate;
    this.groupEnrollmentDate = groupEnrollmentDate;
    this.groupPaid = groupPaid;
    this.groupRemarks = groupRemarks;
    this.groupStartDate = groupStartDate;
    this.groupStartEndDate = groupStartEndDate;
    this.groupStudent = groupStudent;
    this.groupSubject = groupSubject;
    this.groupTotal = groupTotal;
    this.groupTotalPaid = groupTotalPaid;
    this.guideline2 = guideline2;
    this.imgClass = imgClass;
    this.imgClassTime = imgClassTime;
    this.imgEndDate = imgEndDate;
    this.imgEnrollmentDate = imgEnrollmentDate;
    this.imgInvoiceRemarks = imgInvoiceRemarks;
    this.imgNext = imgNext;
    this.imgPaid = imgPaid;
    this.imgStartDate = imgStartDate;
    this.imgStudent = imgStudent;
    this.imgSubject = imgSubject;
    this.imgTotal = imgTotal;
    this.txtClass = txtClass;
    this.txtClassTime = txtClassTime;
    this.txtEndDate = txtEndDate;
    this.txtEnrollmentDate = txtEnrollmentDate;
    this.txtInvoiceRemarks = txtInvoiceRemarks;
    this.txtPaid = txtPaid;
    this.txtRemainingMakeupQuota = txtRemainingMakeupQuota;
    this.txtStartDate = txtStartDate;
    this.txtStudentName = txtStudentName;
    this.txtSubject = txtSubject;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, because this layout can only be inflated into an
   * existing parent.
   */
  @NonNull
  public static EnrollmentRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before any inflation happens, since the @NonNull annotation alone is not enforced at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to a non-null parent. Its return value
    // is ignored because bind is given parent directly.
    inflater.inflate(R.layout.enrollment_record_view, parent);
    // Binding the parent means the lookups search everything under it, including any views the
    // parent already held, and getRoot returns the parent.
    return bind(parent);
  }

  @NonNull
  public static EnrollmentRecordViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Groups are looked up first, then the guideline, images and texts, matching field order;
      // when several views are missing, the first in this order is the one reported.
      id = R.id.group_class;
      Group groupClass = ViewBindings.findChildViewById(rootView, id);
      if (groupClass == null) {
        break missingId;
      }

      id = R.id.group_class_class_time;
      Group groupClassClassTime = ViewBindings.findChildViewById(rootView, id);
      if (groupClassClassTime == null) {
        break missingId;
      }

      id = R.id.group_class_time;
      Group groupClassTime = ViewBindings.findChildViewById(rootView, id);
      if (groupClassTime == null) {
        break missingId;
      }

      id = R.id.group_end_date;
      Group groupEndDate = ViewBindings.findChildViewById(rootView, id);
      if (groupEndDate == null) {
        break missingId;
      }

      id = R.id.group_enrollment_date;
      Group groupEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (groupEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.group_paid;
      Group groupPaid = ViewBindings.findChildViewById(rootView, id);
      if (groupPaid == null) {
        break missingId;
      }

      id = R.id.group_remarks;
      Group groupRemarks = ViewBindings.findChildViewById(rootView, id);
      if (groupRemarks == null) {
        break missingId;
      }

      id = R.id.group_start_date;
      Group groupStartDate = ViewBindings.findChildViewById(rootView, id);
      if (groupStartDate == null) {
        break missingId;
      }

      id = R.id.group_start_end_date;
      Group groupStartEndDate = ViewBindings.findChildViewById(rootView, id);
      if (groupStartEndDate == null) {
        break missingId;
      }

      id = R.id.group_student;
      Group groupStudent = ViewBindings.findChildViewById(rootView, id);
      if (groupStudent == null) {
        break missingId;
      }

      id = R.id.group_subject;
      Group groupSubject = ViewBindings.findChildViewById(rootView, id);
      if (groupSubject == null) {
        break missingId;
      }

      id = R.id.group_total;
      Group groupTotal = ViewBindings.findChildViewById(rootView, id);
      if (groupTotal == null) {
        break missingId;
      }

      id = R.id.group_total_paid;
      Group groupTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (groupTotalPaid == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.img_class;
      CircleImageView imgClass = ViewBindings.findChildViewById(rootView, id);
      if (imgClass == null) {
        break missingId;
      }

      id = R.id.img_class_time;
      CircleImageView imgClassTime = ViewBindings.findChildViewById(rootView, id);
      if (imgClassTime == null) {
        break missingId;
      }

      id = R.id.img_end_date;
      CircleImageView imgEndDate = ViewBindings.findChildViewById(rootView, id);
      if (imgEndDate == null) {
        break missingId;
      }

      id = R.id.img_enrollment_date;
      CircleImageView imgEnrollmentDate = ViewBindings.findChildViewById(rootView, id);
      if (imgEnrollmentDate == null) {
        break missingId;
      }

      id = R.id.img_invoice_remarks;
      CircleImageView imgInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (imgInvoiceRemarks == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_paid;
      CircleImageView imgPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgPaid == null) {
        break missingId;
      }

      id = R.id.img_start_date;
      CircleImageView imgStartDate = ViewBindings.findChildViewById(rootView, id);
      if (imgStartDate == null) {
        break missingId;
      }

      // Example: if img_student is missing, id holds R.id.img_student at the break, the lookups
      // for img_subject, img_total and all eleven text views are skipped, and the message names
      // img_student.
      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.img_subject;
      CircleImageView imgSubject = ViewBindings.findChildViewById(rootView, id);
      if (imgSubject == null) {
        break missingId;
      }

      id = R.id.img_total;
      CircleImageView imgTotal = ViewBindings.findChildViewById(rootView, id);
      if (imgTotal == null) {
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

      id = R.id.txt_invoice_remarks;
      TextView txtInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceRemarks == null) {
        break missingId;
      }

      id = R.id.txt_paid;
      TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtPaid == null) {
        break missingId;
      }

      // findChildViewById returns a type inferred from the receiving variable. A view of the wrong
      // type therefore fails here with ClassCastException rather than with the missing-view error
      // below.
      id = R.id.txt_remaining_makeup_quota;
      AppCompatTextView txtRemainingMakeupQuota = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingMakeupQuota == null) {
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

      // All arguments are known to be non-null here. rootView is passed uncast because the field
      // is a plain View.
      return new EnrollmentRecordViewBinding(rootView, groupClass, groupClassClassTime,
          groupClassTime, groupEndDate, groupEnrollmentDate, groupPaid, groupRemarks,
          groupStartDate, groupStartEndDate, groupStudent, groupSubject, groupTotal, groupTotalPaid,
          guideline2, imgClass, imgClassTime, imgEndDate, imgEnrollmentDate, imgInvoiceRemarks,
          imgNext, imgPaid, imgStartDate, imgStudent, imgSubject, imgTotal, txtClass, txtClassTime,
          txtEndDate, txtEnrollmentDate, txtInvoiceRemarks, txtPaid, txtRemainingMakeupQuota,
          txtStartDate, txtStudentName, txtSubject, txtTotal);
    }
    // getResourceName yields the package:type/entry form; for example, when txt_total is the first
    // missing view the message ends in id/txt_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
