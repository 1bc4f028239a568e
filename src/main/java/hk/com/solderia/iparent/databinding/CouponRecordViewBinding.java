/*
 * Binds the coupon_record_view layout's views: an avatar image, two FlexboxLayouts, a
 * ConstraintLayout and ten text views. Unlike the list-item bindings, the root is kept as a plain
 * View and inflate requires a parent. The layout's content is inflated straight into that parent,
 * which is then passed to bind as the root. bind finds the fourteen children by id in order, stops
 * at the first missing one and throws with its resource name; otherwise it returns a binding whose
 * getRoot is the parent.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.iparent.R;
import hk.com.solderia.ischool.widget.iSchoolImageAvatarView;

public final class CouponRecordViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a concrete layout because the root is whatever parent inflate
   * received, so bind performs no cast on it.
   */
  @NonNull
  private final View rootView;

  /**
   * The view under img_student must be an iSchoolImageAvatarView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final iSchoolImageAvatarView imgStudent;

  @NonNull
  public final FlexboxLayout layoutCouponInfo;

  @NonNull
  public final ConstraintLayout layoutCouponLeft;

  @NonNull
  public final FlexboxLayout layoutCouponRight;

  @NonNull
  public final AppCompatTextView txtCouponAmount;

  @NonNull
  public final AppCompatTextView txtCouponConjunction;

  @NonNull
  public final AppCompatTextView txtCouponDesc;

  @NonNull
  public final AppCompatTextView txtCouponEffectFrom;

  @NonNull
  public final AppCompatTextView txtCouponEffectTo;

  @NonNull
  public final AppCompatTextView txtCouponExpiry;

  @NonNull
  public final AppCompatTextView txtCouponId;

  @NonNull
  public final AppCompatTextView txtCouponType;

  @NonNull
  public final AppCompatTextView txtCouponUsed;

  @NonNull
  public final AppCompatTextView txtStudentName;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private CouponRecordViewBinding(@NonNull View rootView,
      @NonNull iSchoolImageAvatarView imgStudent, @NonNull FlexboxLayout layoutCouponInfo,
      @NonNull ConstraintLayout layoutCouponLeft, @NonNull FlexboxLayout layoutCouponRight,
      @NonNull AppCompatTextView txtCouponAmount, @NonNull AppCompatTextView txtCouponConjunction,
      @NonNull AppCompatTextView txtCouponDesc, @NonNull AppCompatTextView txtCouponEffectFrom,
      @NonNull AppCompatTextView txtCouponEffectTo, @NonNull AppCompatTextView txtCouponExpiry,
      @NonNull AppCompatTextView txtCouponId, @NonNull AppCompatTextView txtCouponType,
      @NonNull AppCompatTextView txtCouponUsed, @NonNull AppCompatTextView txtStudentName) {
    this.rootView = rootView;
    this.imgStudent = imgStudent;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutCouponLeft = layoutCouponLeft;
    this.layoutCouponRight = layoutCouponRight;
    this.txtCouponAmount = txtCouponAmount;
    this.txtCouponConjunction = txtCouponConjunction;
    this.txtCouponDesc = txtCouponDesc;
    this.txtCouponEffectFrom = txtCouponEffectFrom;
    this.txtCouponEffectTo = txtCouponEffectTo;
    this.txtCouponExpiry = txtCouponExpiry;
    this.txtCouponId = txtCouponId;
    this.txtCouponType = txtCouponType;
    this.txtCouponUsed = txtCouponUsed;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent that was passed in, not a view created from the layout, so
    // callers must not treat it as a detached new view.
    return rootView;
  }

  /**
   * This is the only inflate overload, so the content is always attached to a parent.
   */
  @NonNull
  public static CouponRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check on top of the annotation, so a null parent fails here with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and any children parent
    // already had remain beside them.
    inflater.inflate(R.layout.coupon_record_view, parent);
    // bind searches the whole parent, so a view with a matching id that parent held before this
    // call can be matched instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static CouponRecordViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this fixed order; if both img_student and txt_student_name are missing,
      // only img_student is named in the exception.
      id = R.id.img_student;
      iSchoolImageAvatarView imgStudent = ViewBindings.findChildViewById(rootView, id);
      if (imgStudent == null) {
        break missingId;
      }

      id = R.id.layout_coupon_info;
      FlexboxLayout layoutCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponInfo == null) {
        break missingId;
      }

      id = R.id.layout_coupon_left;
      ConstraintLayout layoutCouponLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponLeft == null) {
        break missingId;
      }

      id = R.id.layout_coupon_right;
      FlexboxLayout layoutCouponRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponRight == null) {
        break missingId;
      }

      id = R.id.txt_coupon_amount;
      AppCompatTextView txtCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponAmount == null) {
        break missingId;
      }

      id = R.id.txt_coupon_conjunction;
      AppCompatTextView txtCouponConjunction = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponConjunction == null) {
        break missingId;
      }

      id = R.id.txt_coupon_desc;
      AppCompatTextView txtCouponDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponDesc == null) {
        break missingId;
      }

      id = R.id.txt_coupon_effect_from;
      AppCompatTextView txtCouponEffectFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponEffectFrom == null) {
        break missingId;
      }

      id = R.id.txt_coupon_effect_to;
      AppCompatTextView txtCouponEffectTo = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponEffectTo == null) {
        break missingId;
      }

      id = R.id.txt_coupon_expiry;
      AppCompatTextView txtCouponExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponExpiry == null) {
        break missingId;
      }

      id = R.id.txt_coupon_id;
      AppCompatTextView txtCouponId = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponId == null) {
        break missingId;
      }

      id = R.id.txt_coupon_type;
      AppCompatTextView txtCouponType = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponType == null) {
        break missingId;
      }

      id = R.id.txt_coupon_used;
      AppCompatTextView txtCouponUsed = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponUsed == null) {
        break missingId;
      }

      id = R.id.txt_student_name;
      AppCompatTextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View that holds all fourteen ids binds
      // successfully.
      return new CouponRecordViewBinding(rootView, imgStudent, layoutCouponInfo, layoutCouponLeft,
          layoutCouponRight, txtCouponAmount, txtCouponConjunction, txtCouponDesc, txtCouponEffectFrom,
          txtCouponEffectTo, txtCouponExpiry, txtCouponId, txtCouponType, txtCouponUsed,
          txtStudentName);
    }
    // Resolves the id left by the failed lookup into its full resource name for the message; the
    // exception takes the place of a null return, so no partly bound instance is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
