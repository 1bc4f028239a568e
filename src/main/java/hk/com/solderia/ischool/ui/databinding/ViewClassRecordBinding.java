/*
 * Binds the view_class_record layout's seven image views and ten text views into one object with a
 * typed field per view. inflate attaches the layout's views directly into the supplied parent and
 * binds against that parent, which then serves as the root. bind looks up all seventeen ids
 * beneath that root, image views first and then text views in declared order, and either builds
 * the binding with every field set or throws naming the first id it could not resolve.
 */
package hk.com.solderia.ischool.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.ischool.ui.R;

/**
 * View binding of view_class_record.
 */
public final class ViewClassRecordBinding implements ViewBinding {
  /**
   * Whatever view bind received; through inflate this is the caller's parent rather than a view
   * owned by this binding.
   */
  @NonNull
  private final View rootView;

  /**
   * Like the other sixteen view fields, final and assigned once in the constructor, so it keeps
   * pointing at the instance found at bind time even if the hierarchy later replaces it.
   */
  @NonNull
  public final ImageView imgAttendance;

  @NonNull
  public final ImageView imgClassClassroom;

  @NonNull
  public final ImageView imgClassDate;

  @NonNull
  public final ImageView imgClassInfo;

  @NonNull
  public final ImageView imgClassParentNote;

  @NonNull
  public final ImageView imgClassRequest;

  @NonNull
  public final ImageView imgClassSubjectName;

  @NonNull
  public final TextView txtClassClassroom;

  @NonNull
  public final TextView txtClassDate;

  @NonNull
  public final TextView txtClassDuration;

  @NonNull
  public final TextView txtClassInfo;

  @NonNull
  public final TextView txtClassParentNote;

  @NonNull
  public final TextView txtClassRequest;

  @NonNull
  public final TextView txtClassStartTime;

  @NonNull
  public final TextView txtClassStudentName;

  @NonNull
  public final TextView txtClassSubjectName;

  @NonNull
  public final TextView txtClassType;

  /**
   * Private, with bind as the only caller; since many parameters share a type, a swapped argument
   * in the call below would still compile and silently put a view in the wrong field.
   */
  private ViewClassRecordBinding(@NonNull View rootView, @NonNull ImageView imgAttendance,
      @NonNull ImageView imgClassClassroom, @NonNull ImageView imgClassDate,
      @NonNull ImageView imgClassInfo, @NonNull ImageView imgClassParentNote,
      @NonNull ImageView imgClassRequest, @NonNull ImageView imgClassSubjectName,
      @NonNull TextView txtClassClassroom, @NonNull TextView txtClassDate,
      @NonNull TextView txtClassDuration, @NonNull TextView txtClassInfo,
      @NonNull TextView txtClassParentNote, @NonNull TextView txtClassRequest,
      @NonNull TextView txtClassStartTime, @NonNull TextView txtClassStudentName,
      @NonNull TextView txtClassSubjectName, @NonNull TextView txtClassType) {
    this.rootView = rootView;
    this.imgAttendance = imgAttendance;
    this.imgClassClassroom = imgClassClassroom;
    this.imgClassDate = imgClassDate;
    this.imgClassInfo = imgClassInfo;
    this.imgClassParentNote = imgClassParentNote;
    this.imgClassRequest = imgClassRequest;
    this.imgClassSubjectName = imgClassSubjectName;
    this.txtClassClassroom = txtClassClassroom;
    this.txtClassDate = txtClassDate;
    this.txtClassDuration = txtClassDuration;
    this.txtClassInfo = txtClassInfo;
    this.txtClassParentNote = txtClassParentNote;
    this.txtClassRequest = txtClassRequest;
    this.txtClassStartTime = txtClassStartTime;
    this.txtClassStudentName = txtClassStudentName;
    this.txtClassSubjectName = txtClassSubjectName;
    this.txtClassType = txtClassType;
  }

  /**
   * With inflate, this is the same object as the parent argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClassRecordBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so this check gives a named NullPointerException before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater adds the views to parent itself; they remain attached even if bind then throws.
    inflater.inflate(R.layout.view_class_record, parent);
    // Lookups run over all of parent's children, so if parent already holds views with these ids,
    // the earliest match among its children is the one bound.
    return bind(parent);
  }

  @NonNull
  public static ViewClassRecordBinding bind(@NonNull View rootView) {
    // Holds the id under test so the error path after the block can report it.
    int id;
    missingId: {
      // Image views are checked first; a layout missing both img_attendance and txt_class_type
      // reports only img_attendance.
      id = R.id.img_attendance;
      ImageView imgAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendance == null) {
        break missingId;
      }

      id = R.id.img_class_classroom;
      ImageView imgClassClassroom = ViewBindings.findChildViewById(rootView, id);
      if (imgClassClassroom == null) {
        break missingId;
      }

      id = R.id.img_class_date;
      ImageView imgClassDate = ViewBindings.findChildViewById(rootView, id);
      if (imgClassDate == null) {
        break missingId;
      }

      id = R.id.img_class_info;
      ImageView imgClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgClassInfo == null) {
        break missingId;
      }

      id = R.id.img_class_parent_note;
      ImageView imgClassParentNote = ViewBindings.findChildViewById(rootView, id);
      if (imgClassParentNote == null) {
        break missingId;
      }

      id = R.id.img_class_request;
      ImageView imgClassRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgClassRequest == null) {
        break missingId;
      }

      id = R.id.img_class_subject_name;
      ImageView imgClassSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (imgClassSubjectName == null) {
        break missingId;
      }

      id = R.id.txt_class_classroom;
      TextView txtClassClassroom = ViewBindings.findChildViewById(rootView, id);
      if (txtClassClassroom == null) {
        break missingId;
      }

      id = R.id.txt_class_date;
      TextView txtClassDate = ViewBindings.findChildViewById(rootView, id);
      if (txtClassDate == null) {
        break missingId;
      }

      id = R.id.txt_class_duration;
      TextView txtClassDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtClassDuration == null) {
        break missingId;
      }

      id = R.id.txt_class_info;
      TextView txtClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtClassInfo == null) {
        break missingId;
      }

      id = R.id.txt_class_parent_note;
      TextView txtClassParentNote = ViewBindings.findChildViewById(rootView, id);
      if (txtClassParentNote == null) {
        break missingId;
      }

      id = R.id.txt_class_request;
      TextView txtClassRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtClassRequest == null) {
        break missingId;
      }

      id = R.id.txt_class_start_time;
      TextView txtClassStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassStartTime == null) {
        break missingId;
      }

      id = R.id.txt_class_student_name;
      TextView txtClassStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassStudentName == null) {
        break missingId;
      }

      id = R.id.txt_class_subject_name;
      TextView txtClassSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassSubjectName == null) {
        break missingId;
      }

      id = R.id.txt_class_type;
      TextView txtClassType = ViewBindings.findChildViewById(rootView, id);
      if (txtClassType == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here; argument order must match the constructor's
      // parameter order exactly.
      return new ViewClassRecordBinding(rootView, imgAttendance, imgClassClassroom, imgClassDate,
          imgClassInfo, imgClassParentNote, imgClassRequest, imgClassSubjectName, txtClassClassroom,
          txtClassDate, txtClassDuration, txtClassInfo, txtClassParentNote, txtClassRequest,
          txtClassStartTime, txtClassStudentName, txtClassSubjectName, txtClassType);
    }
    // getResourceName yields the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id fails at bind time rather than leaving a
    // null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
