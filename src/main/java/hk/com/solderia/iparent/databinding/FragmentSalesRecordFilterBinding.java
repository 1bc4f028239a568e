/*
 * Binds the sales record filter layout, a ScrollView holding two ListViews (product and student)
 * each with a header TextView. inflate builds the tree from fragment_sales_record_filter,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the four views in a
 * fixed order and throws on the first one missing; otherwise it constructs the binding with the
 * ScrollView root.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

public final class FragmentSalesRecordFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ScrollView, so any other root element throws
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView listSalesProduct;

  @NonNull
  public final ListView listSalesStudent;

  @NonNull
  public final TextView txtSalesHeaderListProduct;

  @NonNull
  public final TextView txtSalesHeaderListStudent;

  /**
   * Private; bind is its only caller, after all four lookups succeeded.
   */
  private FragmentSalesRecordFilterBinding(@NonNull ScrollView rootView,
      @NonNull ListView listSalesProduct, @NonNull ListView listSalesStudent,
      @NonNull TextView txtSalesHeaderListProduct, @NonNull TextView txtSalesHeaderListStudent) {
    this.rootView = rootView;
    this.listSalesProduct = listSalesProduct;
    this.listSalesStudent = listSalesStudent;
    this.txtSalesHeaderListProduct = txtSalesHeaderListProduct;
    this.txtSalesHeaderListStudent = txtSalesHeaderListStudent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-built layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sales_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesRecordFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Both lists are looked up before either header, so if list_sales_student and a header are
    // both missing, list_sales_student is the one reported.
    missingId: {
      id = R.id.list_sales_product;
      // A view found under this id that is not a ListView fails the assignment cast with
      // ClassCastException rather than the missing-view exception.
      ListView listSalesProduct = ViewBindings.findChildViewById(rootView, id);
      if (listSalesProduct == null) {
        break missingId;
      }

      id = R.id.list_sales_student;
      ListView listSalesStudent = ViewBindings.findChildViewById(rootView, id);
      if (listSalesStudent == null) {
        break missingId;
      }

      id = R.id.txt_sales_header_list_product;
      TextView txtSalesHeaderListProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesHeaderListProduct == null) {
        break missingId;
      }

      id = R.id.txt_sales_header_list_student;
      TextView txtSalesHeaderListStudent = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesHeaderListStudent == null) {
        break missingId;
      }

      return new FragmentSalesRecordFilterBinding((ScrollView) rootView, listSalesProduct,
          listSalesStudent, txtSalesHeaderListProduct, txtSalesHeaderListStudent);
    }
    // The full resource name (package, type and entry) of the first missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
