/*
 * Lets the user choose which students and products a sales-record filter covers, using two
 * multiple-choice lists. On attach it receives its services, binds the host as exit listener, and
 * loads both the full lists and the filter already in force from the sales record service. The
 * view then ticks every row whose student key or product code appears in that filter. The menu
 * either ticks all rows or confirms, which reads the ticked positions back through the adapters,
 * stores them with the service as the new filter and asks the host to close the screen, while back
 * press closes without storing anything.
 */
package hk.com.solderia.iparent.sales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import dagger.android.support.AndroidSupportInjection;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.Ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.grantland.widget.AutofitHelper;

public class SalesRecordFilterFragment extends BaseFragment implements OnBackCallback {

    private ListView mListStudent;
    private ListView mListProduct;
    private StudentFilterAdapter studentFilterAdapter;
    private ProductFilterAdapter productFilterAdapter;

    /**
     * Host that closes this screen; set in onAttach, cleared in onDetach, and checked for null
     * before each use so confirm or back after detach does nothing.
     */
    private OnSalesRecordFilterFragmentListener mListener;

    /**
     * Taken from the language service at attach time and used only by the product rows to pick the
     * localized product name.
     */
    private Locale locale;

    @Inject
    LanguageService languageService;
    @Inject
    SalesRecordService salesRecordService;
    @Inject
    SystemInfoService systemInfoService;

    /**
     * Backing data for the two adapters, so a list position is also an index into these lists and
     * into the adapters' items.
     */
    private List<ParentStudentRecord> mFullStudentList;
    private List<ProductRecord> mFullProductList;
    /**
     * The filter already in force; read only to decide which rows start ticked.
     */
    private List<ParentStudentRecord> mFilterStudentList;
    private List<ProductRecord> mFilterProductList;

    public interface OnSalesRecordFilterFragmentListener {
        void onExitSalesRecordFilterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run after injection, since it reads the service, and before onCreateView, which sets
     * these adapters on the lists; onAttach calls it after injecting, and attach precedes view
     * creation in the fragment lifecycle.
     */
    private void init() {
        mFullStudentList = salesRecordService.getFullStudentList();
        mFullProductList = salesRecordService.getFullProductList();
        mFilterStudentList = salesRecordService.getFilterStudentList();
        mFilterProductList = salesRecordService.getFilterProductList();

        studentFilterAdapter = new StudentFilterAdapter(getActivity());
        productFilterAdapter = new ProductFilterAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_record_filter, container, false);

        TextView studentHeader = (TextView) view.findViewById(R.id.txt_sales_header_list_student);
        TextView productHeader = (TextView) view.findViewById(R.id.txt_sales_header_list_product);

        mListStudent = (ListView) view.findViewById(R.id.list_sales_student);
        mListProduct = (ListView) view.findViewById(R.id.list_sales_product);

        mListStudent.setAdapter(studentFilterAdapter);
        mListProduct.setAdapter(productFilterAdapter);

        IParentApplication.setListViewHeightBasedOnChildren(mListStudent);
        IParentApplication.setListViewHeightBasedOnChildren(mListProduct);

        // Multiple choice mode makes the ListView keep a checked flag per position, which
        // setItemChecked writes here and getCheckedItemPositions reads back on confirm.
        mListStudent.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        mListProduct.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);

        // Ticks each full-list row whose student key equals that of any filter entry, stopping at
        // the first match. With full keys A, B, C and filter B, only position 1 is ticked; an
        // empty filter leaves every row unticked.
        for (int i = 0; i < mFullStudentList.size(); i++) {
            ParentStudentRecord studentRecord = mFullStudentList.get(i);
            for (int j = 0; j < mFilterStudentList.size(); j++) {
                ParentStudentRecord filterStudentRecord = mFilterStudentList.get(j);
                if (studentRecord.getStudentkey().equals(filterStudentRecord.getStudentkey())) {
                    mListStudent.setItemChecked(i, true);
                    break;
                }
            }
        }

        // Same matching for products, compared by code instead of key.
        for (int i = 0; i < mFullProductList.size(); i++) {
            ProductRecord productRecord = mFullProductList.get(i);
            for (int j = 0; j < mFilterProductList.size(); j++) {
                ProductRecord filterProductRecord = mFilterProductList.get(j);
                if (productRecord.getCode().equals(filterProductRecord.getCode())) {
                    mListProduct.setItemChecked(i, true);
                    break;
                }
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The provider is bound to the view's lifecycle and shown from RESUMED, so its items are
        // removed when the view is destroyed and not added twice when the view is recreated.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.filter, menu);
                Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                // Returning true marks the item as handled; any other item returns false so other
                // handlers can take it.
                if (itemId == R.id.action_confirm) {
                    confirmSelection();
                    return true;
                } else if (itemId == R.id.action_select_all) {
                    selectAllItem();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Ticks every position in both lists, counting rows through each list's adapter.
     */
    private void selectAllItem() {
        for (int i = 0; i < mListStudent.getCount(); i++) {
            mListStudent.setItemChecked(i, true);
        }

        for (int i = 0; i < mListProduct.getCount(); i++) {
            mListProduct.setItemChecked(i, true);
        }
    }

    /**
     * Does nothing without a host; otherwise the filter is stored before the exit callback runs.
     */
    private void confirmSelection() {
        if (mListener != null) {
            salesRecordService.setFilter(getSelectStudent(), getSelectProduct());
            mListener.onExitSalesRecordFilterFragment();
        }
    }

    private List<ParentStudentRecord> getSelectStudent() {
        final List<ParentStudentRecord> selectedStudentList = new ArrayList<ParentStudentRecord>();
        // The array can hold positions that were ticked then unticked with a false value, so only
        // true entries count. Keys are kept in ascending order, so with {0:true, 2:false, 3:true}
        // the result is items 0 and 3 in list order.
        final SparseBooleanArray mapResult = mListStudent.getCheckedItemPositions();
        for (int i = 0; i < mapResult.size(); i++) {
            if (mapResult.valueAt(i)) {
                int index = mapResult.keyAt(i);
                ParentStudentRecord student = studentFilterAdapter.getItem(index);
                selectedStudentList.add(student);
            }
        }

        return selectedStudentList;
    }

    private List<ProductRecord> getSelectProduct() {
        final List<ProductRecord> selectedProductList = new ArrayList<ProductRecord>();
        // Same reading as getSelectStudent, applied to the product list.
        final SparseBooleanArray mapResult = mListProduct.getCheckedItemPositions();
        for (int i = 0; i < mapResult.size(); i++) {
            if (mapResult.valueAt(i)) {
                int index = mapResult.keyAt(i);
                ProductRecord product = productFilterAdapter.getItem(index);
                selectedProductList.add(product);
            }
        }

        return selectedProductList;
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the services are ready for the rest of this
        // method.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        // The host must implement the listener; any other host fails here with a
        // ClassCastException.
        if (context instanceof OnSalesRecordFilterFragmentListener) {
            mListener = (OnSalesRecordFilterFragmentListener) context;
        } else {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

        locale = languageService.getLocale();

        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Leaves without calling setFilter, so ticks that were not confirmed are dropped.
        if (mListener != null)
            mListener.onExitSalesRecordFilterFragment();
    }

    /**
     * Rows show the student's display name with a tick mirroring the list's checked state.
     */
    class StudentFilterAdapter extends ArrayAdapter<ParentStudentRecord> {

        public StudentFilterAdapter(Context context) {
            super(context, R.layout.simple_list_item_multiple_choice, mFullStudentList);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View rowView = convertView;
            // Only a freshly inflated row gets autofit text sizing; a recycled row already has it.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rowView = inflater.inflate(R.layout.simple_list_item_multiple_choice, parent, false);
                AutofitHelper.create(rowView.findViewById(android.R.id.text1));
            }

            CheckedTextView checkedTextView = (CheckedTextView) rowView.findViewById(android.R.id.text1);
            ParentStudentRecord studentRecord = getItem(position);
            checkedTextView.setText(LanguageUtils.getStudentName(studentRecord));

            // Sets the tick from the list every time, so a recycled row does not keep the tick of
            // the position it showed before.
            checkedTextView.setChecked(mListStudent.isItemChecked(position));

            return rowView;
        }
    }

    /**
     * Product rows add the product code on a second line below the localized name.
     */
    class ProductFilterAdapter extends ArrayAdapter<ProductRecord> {

        public ProductFilterAdapter(Context context) {
            super(context, R.layout.simple_list_item_multiple_choice_two, mFullProductList);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                rowView = inflater.inflate(R.layout.simple_list_item_multiple_choice_two, parent, false);
                AutofitHelper.create(rowView.findViewById(android.R.id.text1));
            }

            CheckedTextView checkedTextView = (CheckedTextView) rowView.findViewById(android.R.id.text1);
            TextView codeText = (TextView) rowView.findViewById(android.R.id.text2);
            ProductRecord productRecord = getItem(position);
            // Uses the locale captured in onAttach.
            checkedTextView.setText(LanguageUtils.getProductName(productRecord, locale));
            codeText.setText(productRecord.getCode());

            checkedTextView.setChecked(mListProduct.isItemChecked(position));

            return rowView;
        }
    }

}
