/*
 * Binds the sales-record header layout, whose root is itself the only bound view: a TableLayout
 * exposed both through getRoot and as tblHeader. inflate builds the tree and passes the root to
 * bind, which does no child lookups.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import hk.com.solderia.iparent.R;

public final class HeaderSalesRecordBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Refers to the same TableLayout object as rootView, not to a child.
   */
  @NonNull
  public final TableLayout tblHeader;

  private HeaderSalesRecordBinding(@NonNull TableLayout rootView, @NonNull TableLayout tblHeader) {
    this.rootView = rootView;
    this.tblHeader = tblHeader;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSalesRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSalesRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the TableLayout root is returned; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.header_sales_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSalesRecordBinding bind(@NonNull View rootView) {
    // This check stands in for a lookup: with no children to find, a null root is the only failure
    // reported here, and its message names the parameter instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root that is not a TableLayout throws ClassCastException.
    TableLayout tblHeader = (TableLayout) rootView;

    return new HeaderSalesRecordBinding((TableLayout) rootView, tblHeader);
  }
}
