/*
 * Binds the payment screen layout to a bottom navigation bar, a frame named viewPager, and the
 * parts of a dialog and overlay (title, two content texts, image, button and their two
 * ConstraintLayout containers). inflate builds the tree from fragment_payment, optionally attaches
 * it, and passes the root to bind. bind resolves the nine views in a fixed order, throws on the
 * first one missing, and otherwise constructs the binding with a FrameLayout root.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hk.com.solderia.iparent.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to FrameLayout, so a different root element throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final AppCompatButton dialogBtn;

  @NonNull
  public final AppCompatTextView dialogContent;

  /**
   * Bound from the id dialog_content_2.
   */
  @NonNull
  public final AppCompatTextView dialogContent2;

  @NonNull
  public final AppCompatImageView dialogImg;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final ConstraintLayout layoutDialog;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  /**
   * Held as a FrameLayout, so code using this field sees only FrameLayout methods whatever
   * subclass the layout declares.
   */
  @NonNull
  public final FrameLayout viewPager;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private FragmentPaymentBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull AppCompatButton dialogBtn,
      @NonNull AppCompatTextView dialogContent, @NonNull AppCompatTextView dialogContent2,
      @NonNull AppCompatImageView dialogImg, @NonNull AppCompatTextView dialogTitle,
      @NonNull ConstraintLayout layoutDialog, @NonNull ConstraintLayout layoutOverlay,
      @NonNull FrameLayout viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.dialogBtn = dialogBtn;
    this.dialogContent = dialogContent;
    this.dialogContent2 = dialogContent2;
    this.dialogImg = dialogImg;
    this.dialogTitle = dialogTitle;
    this.layoutDialog = layoutDialog;
    this.layoutOverlay = layoutOverlay;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-built layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only provides layout params; a true attachToParent needs
    // a non-null parent before addView is called.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // First miss wins: if bottom_navigation_view and dialog_btn are both absent, only
    // bottom_navigation_view appears in the exception.
    missingId: {
      id = R.id.bottom_navigation_view;
      // A view found under this id with an incompatible class fails the assignment cast with
      // ClassCastException, not the missing-view exception.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.dialog_btn;
      AppCompatButton dialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtn == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      AppCompatTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_content_2;
      AppCompatTextView dialogContent2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent2 == null) {
        break missingId;
      }

      id = R.id.dialog_img;
      AppCompatImageView dialogImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layout_dialog;
      ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialog == null) {
        break missingId;
      }

      id = R.id.layout_overlay;
      ConstraintLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FrameLayout viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All nine locals are non-null at this point.
      return new FragmentPaymentBinding((FrameLayout) rootView, bottomNavigationView, dialogBtn,
          dialogContent, dialogContent2, dialogImg, dialogTitle, layoutDialog, layoutOverlay,
          viewPager);
    }
    // The resource name includes package, type and entry, so the message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
