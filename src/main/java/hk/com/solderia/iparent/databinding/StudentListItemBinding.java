/*
 * Holds typed references to the views of the student list row so callers do not have to look them
 * up by id. A view is produced either by inflate, which builds the layout, optionally adds it to a
 * parent, and then calls bind, or by passing an existing row view straight to bind. bind looks up
 * each required child and throws a NullPointerException naming the first id it cannot find. The
 * root ConstraintLayout is returned by getRoot and is also exposed as relativeLayout.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class StudentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView txtStudentId;

  @NonNull
  public final TextView txtStudentName;

  private StudentListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull iSchoolImageAvatarView imgStudent, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView txtStudentId, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imgStudent = imgStudent;
    this.relativeLayout = relativeLayout;
    this.txtStudentId = txtStudentId;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached row with no parent, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a parent only supplies layout params here, and
    // attaching is done explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.student_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that failed,
    // so the code after it can report that id; success returns from inside the block.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so relativeLayout and getRoot return the same
      // object, and a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.txt_student_id;
      TextView txtStudentId = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentId == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new StudentListItemBinding((ConstraintLayout) rootView, imageView2, imgStudent,
          relativeLayout, txtStudentId, txtStudentName);
    }
    // getResourceName gives the qualified name, such as package:id/txt_student_name, so the
    // message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
