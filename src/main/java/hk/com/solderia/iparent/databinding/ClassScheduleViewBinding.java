/*
 * Gives typed access to every named view in the class schedule layout, whose content is merged
 * into a caller-supplied parent rather than wrapped in its own root. inflate adds that content to
 * the parent and then binds against the parent. bind resolves each required descendant one id at a
 * time, sorted by id name, and stops at the first one missing, throwing a NullPointerException
 * that names it. Because the private constructor is reached only after every lookup has succeeded,
 * none of the public fields of a returned binding is null.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class ClassScheduleViewBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or the view passed to bind, not a view created by this
   * class.
   */
  @NonNull
  private final View rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is also a View, so it is found by id like any
   * child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * The only button this binding exposes.
   */
  @NonNull
  public final AppCompatButton btnClassAction;

  @NonNull
  public final AppCompatImageView imgAttendance;

  @NonNull
  public final AppCompatImageView imgClassClassroom;

  @NonNull
  public final AppCompatImageView imgClassDate;

  @NonNull
  public final AppCompatImageView imgClassParentNote;

  @NonNull
  public final AppCompatImageView imgClassRequest;

  /**
   * Unlike the other image fields it uses the avatar view type, which the typed lookup in bind
   * enforces.
   */
  @NonNull
  public final iSchoolImageAvatarView imgClassStudent;

  @NonNull
  public final AppCompatImageView imgClassSubjectName;

  @NonNull
  public final AppCompatImageView imgDivider;

  /**
   * Nested layouts; their own children are still reachable from the root, since lookups search all
   * descendants.
   */
  @NonNull
  public final ConstraintLayout layoutAction;

  @NonNull
  public final ConstraintLayout layoutClassInfo;

  @NonNull
  public final LinearLayout layoutClassTime;

  /**
   * ConstraintLayout Group helpers; changing a group's visibility applies it to every view the
   * group references.
   */
  @NonNull
  public final Group tblClassClassroom;

  @NonNull
  public final Group tblClassDate;

  @NonNull
  public final Group tblClassParentNote;

  @NonNull
  public final Group tblClassSubjectName;

  @NonNull
  public final Group tblStudentName;

  /**
   * Text views; each one is looked up independently, so a missing one fails bind even if the rest
   * are present.
   */
  @NonNull
  public final AppCompatTextView txtClassClassroom;

  @NonNull
  public final AppCompatTextView txtClassDate;

  @NonNull
  public final AppCompatTextView txtClassDuration;

  @NonNull
  public final AppCompatTextView txtClassEndTime;

  @NonNull
  public final AppCompatTextView txtClassInfo;

  @NonNull
  public final AppCompatTextView txtClassOutstanding;

  @NonNull
  public final AppCompatTextView txtClassParentNote;

  @NonNull
  public final AppCompatTextView txtClassRequest;

  @NonNull
  public final AppCompatTextView txtClassStartTime;

  @NonNull
  public final AppCompatTextView txtClassStudentName;

  @NonNull
  public final AppCompatTextView txtClassSubjectName;

  @NonNull
  public final AppCompatTextView txtClassType;

  @NonNull
  public final AppCompatTextView txtExtendedMinute;

  /**
   * Arguments arrive in the same order bind resolves them, which matches the field order; keep the
   * three in step when adding a view.
   */
  private ClassScheduleViewBinding(@NonNull View rootView, @NonNull Barrier barrierBottom,
      @NonNull AppCompatButton btnClassAction, @NonNull AppCompatImageView imgAttendance,
      @NonNull AppCompatImageView imgClassClassroom, @NonNull AppCompatImageView imgClassDate,
      @NonNull AppCompatImageView imgClassParentNote, @NonNull AppCompatImageView imgClassRequest,
      @NonNull iSchoolImageAvatarView imgClassStudent,
      @NonNull AppCompatImageView imgClassSubjectName, @NonNull AppCompatImageView imgDivider,
      @NonNull ConstraintLayout layoutAction, @NonNull ConstraintLayout layoutClassInfo,
      @NonNull LinearLayout layoutClassTime, @NonNull Group tblClassClassroom,
      @NonNull Group tblClassDate, @NonNull Group tblClassParentNote,
      @NonNull Group tblClassSubjectName, @NonNull Group tblStudentName,
      @NonNull AppCompatTextView txtClassClassroom, @NonNull AppCompatTextView txtClassDate,
      @NonNull AppCompatTextView txtClassDuration, @NonNull AppCompatTextView txtClassEndTime,
      @NonNull AppCompatTextView txtClassInfo, @NonNull AppCompatTextView txtClassOutstanding,
      @NonNull AppCompatTextView txtClassParentNote, @NonNull AppCompatTextView txtClassRequest,
      @NonNull AppCompatTextView txtClassStartTime, @NonNull AppCompatTextView txtClassStudentName,
      @NonNull AppCompatTextView txtClassSubjectName, @NonNull AppCompatTextView txtClassType,
      @NonNull AppCompatTextView txtExtendedMinute) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnClassAction = btnClassAction;
    this.imgAttendance = imgAttendance;
    this.imgClassClassroom = imgClassClassroom;
    this.imgClassDate = imgClassDate;
    this.imgClassParentNote = imgClassParentNote;
    this.imgClassRequest = imgClassRequest;
    this.imgClassStudent = imgClassStudent;
    this.imgClassSubjectName = imgClassSubjectName;
    this.imgDivider = imgDivider;
    this.layoutAction = layoutAction;
    this.layoutClassInfo = layoutClassInfo;
    this.layoutClassTime = layoutClassTime;
    this.tblClassClassroom = tblClassClassroom;
    this.tblClassDate = tblClassDate;
    this.tblClassParentNote = tblClassParentNote;
    this.tblClassSubjectName = tblClassSubjectName;
    this.tblStudentName = tblStudentName;
    this.txtClassClassroom = txtClassClassroom;
    this.txtClassDate = txtClassDate;
    this.txtClassDuration = txtClassDuration;
    this.txtClassEndTime = txtClassEndTime;
    this.txtClassInfo = txtClassInfo;
    this.txtClassOutstanding = txtClassOutstanding;
    this.txtClassParentNote = txtClassParentNote;
    this.txtClassRequest = txtClassRequest;
    this.txtClassStartTime = txtClassStartTime;
    this.txtClassStudentName = txtClassStudentName;
    this.txtClassSubjectName = txtClassSubjectName;
    this.txtClassType = txtClassType;
    this.txtExtendedMinute = txtExtendedMinute;
  }

  /**
   * Since the layout was merged, this parent may also hold views that do not belong to this
   * layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists, because merged content cannot be inflated without a
   * parent.
   */
  @NonNull
  public static ClassScheduleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the merged children to parent immediately; the returned view
    // is not needed.
    inflater.inflate(R.layout.class_schedule_view, parent);
    // Binding against parent works because the merged children are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static ClassScheduleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so a break exits the labelled block with the failing
    // id; the return at its end is reached only when every lookup succeeds.
    missingId: {
      id = R.id.barrier_bottom;
      // Returns null when no descendant of rootView has this id, which sends control straight to
      // the throw below.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_class_action;
      AppCompatButton btnClassAction = ViewBindings.findChildViewById(rootView, id);
      if (btnClassAction == null) {
        break missingId;
      }

      id = R.id.img_attendance;
      AppCompatImageView imgAttendance = ViewBindings.findChildViewById(rootView, id);
      if (imgAttendance == null) {
        break missingId;
      }

      id = R.id.img_class_classroom;
      AppCompatImageView imgClassClassroom = ViewBindings.findChildViewById(rootView, id);
      if (imgClassClassroom == null) {
        break missingId;
      }

      id = R.id.img_class_date;
      AppCompatImageView imgClassDate = ViewBindings.findChildViewById(rootView, id);
      if (imgClassDate == null) {
        break missingId;
      }

      id = R.id.img_class_parent_note;
      AppCompatImageView imgClassParentNote = ViewBindings.findChildViewById(rootView, id);
      if (imgClassParentNote == null) {
        break missingId;
      }

      id = R.id.img_class_request;
      AppCompatImageView imgClassRequest = ViewBindings.findChildViewById(rootView, id);
      if (imgClassRequest == null) {
        break missingId;
      }

      id = R.id.img_class_student;
      // A view with this id but a different class raises ClassCastException on this assignment
      // instead of the missing-view message.
      iSchoolImageAvatarView imgClassStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgClassStudent == null) {
        break missingId;
      }

      id = R.id.img_class_subject_name;
      AppCompatImageView imgClassSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (imgClassSubjectName == null) {
        break missingId;
      }

      id = R.id.img_divider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layout_action;
      // Lookups after this point still search from rootView, not from inside this layout.
      ConstraintLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_class_info;
      ConstraintLayout layoutClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassInfo == null) {
        break missingId;
      }

      id = R.id.layout_class_time;
      LinearLayout layoutClassTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassTime == null) {
        break missingId;
      }

      id = R.id.tbl_class_classroom;
      // Groups are matched by their own ids, not by the ids of the views they reference.
      Group tblClassClassroom = ViewBindings.findChildViewById(rootView, id);
      if (tblClassClassroom == null) {
        break missingId;
      }

      id = R.id.tbl_class_date;
      Group tblClassDate = ViewBindings.findChildViewById(rootView, id);
      if (tblClassDate == null) {
        break missingId;
      }

      id = R.id.tbl_class_parent_note;
      Group tblClassParentNote = ViewBindings.findChildViewById(rootView, id);
      if (tblClassParentNote == null) {
        break missingId;
      }

      id = R.id.tbl_class_subject_name;
      Group tblClassSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tblClassSubjectName == null) {
        break missingId;
      }

      id = R.id.tbl_student_name;
      Group tblStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tblStudentName == null) {
        break missingId;
      }

      id = R.id.txt_class_classroom;
      AppCompatTextView txtClassClassroom = ViewBindings.findChildViewById(rootView, id);
      if (txtClassClassroom == null) {
        break missingId;
      }

      id = R.id.txt_class_date;
      AppCompatTextView txtClassDate = ViewBindings.findChildViewById(rootView, id);
      if (txtClassDate == null) {
        break missingId;
      }

      id = R.id.txt_class_duration;
      AppCompatTextView txtClassDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtClassDuration == null) {
        break missingId;
      }

      id = R.id.txt_class_end_time;
      AppCompatTextView txtClassEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassEndTime == null) {
        break missingId;
      }

      id = R.id.txt_class_info;
      // Example: if every earlier lookup succeeds but txt_class_info is absent, the break leaves
      // id equal to R.id.txt_class_info and no later lookup runs.
      AppCompatTextView txtClassInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtClassInfo == null) {
        break missingId;
      }

      id = R.id.txt_class_outstanding;
      AppCompatTextView txtClassOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtClassOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_class_parent_note;
      AppCompatTextView txtClassParentNote = ViewBindings.findChildViewById(rootView, id);
      if (txtClassParentNote == null) {
        break missingId;
      }

      id = R.id.txt_class_request;
      AppCompatTextView txtClassRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtClassRequest == null) {
        break missingId;
      }

      id = R.id.txt_class_start_time;
      AppCompatTextView txtClassStartTime = ViewBindings.findChildViewById(rootView, id);
      if (txtClassStartTime == null) {
        break missingId;
      }

      id = R.id.txt_class_student_name;
      AppCompatTextView txtClassStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassStudentName == null) {
        break missingId;
      }

      id = R.id.txt_class_subject_name;
      AppCompatTextView txtClassSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassSubjectName == null) {
        break missingId;
      }

      id = R.id.txt_class_type;
      AppCompatTextView txtClassType = ViewBindings.findChildViewById(rootView, id);
      if (txtClassType == null) {
        break missingId;
      }

      id = R.id.txt_extended_minute;
      AppCompatTextView txtExtendedMinute = ViewBindings.findChildViewById(rootView, id);
      if (txtExtendedMinute == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null views.
      return new ClassScheduleViewBinding(rootView, barrierBottom, btnClassAction, imgAttendance,
          imgClassClassroom, imgClassDate, imgClassParentNote, imgClassRequest, imgClassStudent,
          imgClassSubjectName, imgDivider, layoutAction, layoutClassInfo, layoutClassTime,
          tblClassClassroom, tblClassDate, tblClassParentNote, tblClassSubjectName, tblStudentName,
          txtClassClassroom, txtClassDate, txtClassDuration, txtClassEndTime, txtClassInfo,
          txtClassOutstanding, txtClassParentNote, txtClassRequest, txtClassStartTime,
          txtClassStudentName, txtClassSubjectName, txtClassType, txtExtendedMinute);
    }
    // getResourceName returns a package:type/entry name, so the txt_class_info example gives a
    // message ending in id/txt_class_info; an id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
