/*
 * Binds the views of the class_summary_list_item layout (a RelativeLayout root holding text views,
 * image views and nested RelativeLayouts) into one object of typed references. Callers either use
 * one of the two inflate methods, which always end in bind, or pass an already inflated root
 * straight to bind. bind looks up twenty-one child views by id in a fixed order and hands them,
 * with the root, to the private constructor. An instance therefore always holds every view; if a
 * lookup fails, bind throws instead of returning a partly filled binding.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class ClassSummaryListItemBinding implements ViewBinding {
  /**
   * The root is private and is reached only through getRoot, which returns it typed as
   * RelativeLayout because bind casts the root it was given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so the references stay tied
   * to the views found at bind time; binding a different root needs a new instance.
   */
  @NonNull
  public final TextView classSummaryDuePaymentHint;

  @NonNull
  public final TextView classSummaryLastClassHint;

  @NonNull
  public final TextView classSummaryNextClassHint;

  @NonNull
  public final TextView classSummaryRemainingClassHint;

  @NonNull
  public final TextView classSummaryRenewHint;

  @NonNull
  public final ImageView imgClassRenewal;

  @NonNull
  public final ImageView imgDuePayment;

  @NonNull
  public final ImageView imgLastClass;

  @NonNull
  public final ImageView imgNextClass;

  @NonNull
  public final ImageView imgRemainingClass;

  @NonNull
  public final RelativeLayout layoutDuePayment;

  @NonNull
  public final RelativeLayout layoutLastClass;

  @NonNull
  public final RelativeLayout layoutNextClass;

  @NonNull
  public final RelativeLayout layoutRemainingClass;

  @NonNull
  public final RelativeLayout layoutRenewal;

  @NonNull
  public final TextView txtClassName;

  @NonNull
  public final TextView txtLastPaymentDate;

  @NonNull
  public final TextView txtLastSection;

  @NonNull
  public final TextView txtNextSection;

  @NonNull
  public final TextView txtPaymentStatus;

  @NonNull
  public final TextView txtSumSection;

  /**
   * Stores the root and the views exactly as bind found them; it is private, so bind is the only
   * way in, and bind throws before reaching it if any view is null.
   */
  private ClassSummaryListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView classSummaryDuePaymentHint, @NonNull TextView classSummaryLastClassHint,
      @NonNull TextView classSummaryNextClassHint,
      @NonNull TextView classSummaryRemainingClassHint, @NonNull TextView classSummaryRenewHint,
      @NonNull ImageView imgClassRenewal, @NonNull ImageView imgDuePayment,
      @NonNull ImageView imgLastClass, @NonNull ImageView imgNextClass,
      @NonNull ImageView imgRemainingClass, @NonNull RelativeLayout layoutDuePayment,
      @NonNull RelativeLayout layoutLastClass, @NonNull RelativeLayout layoutNextClass,
      @NonNull RelativeLayout layoutRemainingClass, @NonNull RelativeLayout layoutRenewal,
      @NonNull TextView txtClassName, @NonNull TextView txtLastPaymentDate,
      @NonNull TextView txtLastSection, @NonNull TextView txtNextSection,
      @NonNull TextView txtPaymentStatus, @NonNull TextView txtSumSection) {
    this.rootView = rootView;
    this.classSummaryDuePaymentHint = classSummaryDuePaymentHint;
    this.classSummaryLastClassHint = classSummaryLastClassHint;
    this.classSummaryNextClassHint = classSummaryNextClassHint;
    this.classSummaryRemainingClassHint = classSummaryRemainingClassHint;
    this.classSummaryRenewHint = classSummaryRenewHint;
    this.imgClassRenewal = imgClassRenewal;
    this.imgDuePayment = imgDuePayment;
    this.imgLastClass = imgLastClass;
    this.imgNextClass = imgNextClass;
    this.imgRemainingClass = imgRemainingClass;
    this.layoutDuePayment = layoutDuePayment;
    this.layoutLastClass = layoutLastClass;
    this.layoutNextClass = layoutNextClass;
    this.layoutRemainingClass = layoutRemainingClass;
    this.layoutRenewal = layoutRenewal;
    this.txtClassName = txtClassName;
    this.txtLastPaymentDate = txtLastPaymentDate;
    this.txtLastSection = txtLastSection;
    this.txtNextSection = txtNextSection;
    this.txtPaymentStatus = txtPaymentStatus;
    this.txtSumSection = txtSumSection;
  }

  /**
   * Returns the same RelativeLayout instance on each call; this is the view a caller adds to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static ClassSummaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static ClassSummaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the explicit addView below, so the returned root is the
    // inflated view rather than parent.
    View root = inflater.inflate(R.layout.class_summary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands off to bind, so inflating and binding an existing view share one lookup and failure
    // path.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout with every id listed below somewhere beneath
   * it, or the method throws.
   */
  @NonNull
  public static ClassSummaryListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and jump to the error
    // code after the block, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported; for example, if both txt_class_name and txt_sum_section are absent, the
      // message names txt_class_name and the later check never runs.
      id = R.id.class_summary_due_payment_hint;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which triggers the break.
      TextView classSummaryDuePaymentHint = ViewBindings.findChildViewById(rootView, id);
      if (classSummaryDuePaymentHint == null) {
        break missingId;
      }

      id = R.id.class_summary_last_class_hint;
      TextView classSummaryLastClassHint = ViewBindings.findChildViewById(rootView, id);
      if (classSummaryLastClassHint == null) {
        break missingId;
      }

      id = R.id.class_summary_next_class_hint;
      TextView classSummaryNextClassHint = ViewBindings.findChildViewById(rootView, id);
      if (classSummaryNextClassHint == null) {
        break missingId;
      }

      id = R.id.class_summary_remaining_class_hint;
      TextView classSummaryRemainingClassHint = ViewBindings.findChildViewById(rootView, id);
      if (classSummaryRemainingClassHint == null) {
        break missingId;
      }

      id = R.id.class_summary_renew_hint;
      TextView classSummaryRenewHint = ViewBindings.findChildViewById(rootView, id);
      if (classSummaryRenewHint == null) {
        break missingId;
      }

      id = R.id.img_class_renewal;
      ImageView imgClassRenewal = ViewBindings.findChildViewById(rootView, id);
      if (imgClassRenewal == null) {
        break missingId;
      }

      id = R.id.img_due_payment;
      ImageView imgDuePayment = ViewBindings.findChildViewById(rootView, id);
      if (imgDuePayment == null) {
        break missingId;
      }

      id = R.id.img_last_class;
      ImageView imgLastClass = ViewBindings.findChildViewById(rootView, id);
      if (imgLastClass == null) {
        break missingId;
      }

      id = R.id.img_next_class;
      ImageView imgNextClass = ViewBindings.findChildViewById(rootView, id);
      if (imgNextClass == null) {
        break missingId;
      }

      id = R.id.img_remaining_class;
      ImageView imgRemainingClass = ViewBindings.findChildViewById(rootView, id);
      if (imgRemainingClass == null) {
        break missingId;
      }

      id = R.id.layout_due_payment;
      RelativeLayout layoutDuePayment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuePayment == null) {
        break missingId;
      }

      id = R.id.layout_last_class;
      RelativeLayout layoutLastClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastClass == null) {
        break missingId;
      }

      id = R.id.layout_next_class;
      RelativeLayout layoutNextClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutNextClass == null) {
        break missingId;
      }

      id = R.id.layout_remaining_class;
      RelativeLayout layoutRemainingClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemainingClass == null) {
        break missingId;
      }

      id = R.id.layout_renewal;
      RelativeLayout layoutRenewal = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenewal == null) {
        break missingId;
      }

      id = R.id.txt_class_name;
      TextView txtClassName = ViewBindings.findChildViewById(rootView, id);
      if (txtClassName == null) {
        break missingId;
      }

      id = R.id.txt_last_payment_date;
      TextView txtLastPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLastPaymentDate == null) {
        break missingId;
      }

      id = R.id.txt_last_section;
      TextView txtLastSection = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSection == null) {
        break missingId;
      }

      id = R.id.txt_next_section;
      TextView txtNextSection = ViewBindings.findChildViewById(rootView, id);
      if (txtNextSection == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      id = R.id.txt_sum_section;
      TextView txtSumSection = ViewBindings.findChildViewById(rootView, id);
      if (txtSumSection == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ClassSummaryListItemBinding((RelativeLayout) rootView,
          classSummaryDuePaymentHint, classSummaryLastClassHint, classSummaryNextClassHint,
          classSummaryRemainingClassHint, classSummaryRenewHint, imgClassRenewal, imgDuePayment,
          imgLastClass, imgNextClass, imgRemainingClass, layoutDuePayment, layoutLastClass,
          layoutNextClass, layoutRemainingClass, layoutRenewal, txtClassName, txtLastPaymentDate,
          txtLastSection, txtNextSection, txtPaymentStatus, txtSumSection);
    }
    // Turns the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message shows a readable id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled by a NullPointerException rather than a null return, so a layout
    // missing one of these views fails at bind time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
