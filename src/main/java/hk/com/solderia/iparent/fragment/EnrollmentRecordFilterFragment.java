/*
 * Shows a multi-select list of students and subjects used to narrow the enrollment record list,
 * backed by the student-key and subject-short-name lists held in EnrollmentServices. When the view
 * is created, the adapter is filled from the service's filter items. Rows whose key or short name
 * is already in those lists start out selected, so reopening the screen shows the last confirmed
 * filter. Row clicks and select-all change only the adapter's selection. The service lists are
 * rewritten only when the confirm menu action runs, after which the host activity is notified
 * through the listener interface it must implement.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.SelectableAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentEnrollmentRecordFilterBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.EnrollmentStudentItem;
import hk.com.solderia.iparent.enrollment.views.EnrollmentSubjectItem;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import javax.inject.Inject;

/**
 * Back presses reach this fragment through OnBackCallback and are passed to the host instead of
 * being handled here.
 */
public class EnrollmentRecordFilterFragment extends BaseFragment implements OnBackCallback {

    /**
     * Set in onCreateView and cleared again in onDetach.
     */
    private FragmentEnrollmentRecordFilterBinding binding;

    /**
     * While this screen is open, the selected positions of this MULTI-mode adapter are the working
     * filter; they reach EnrollmentServices only in confirmSelection.
     */
    private FlexibleAdapter<FlexibleItem> adapter;

    /**
     * Stays null until onCreateMenu runs; updateFilter dereferences it both from menu creation and
     * after every selection change.
     */
    private MenuItem selectAllMenuItem;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    EnrollmentServices enrollmentServices;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Cast from the host context in onAttach and nulled in onDetach; confirm and back press do
     * nothing while it is null.
     */
    private OnEnrollmentRecordFilterFragmentListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentEnrollmentRecordFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager llm = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(llm);

        // The item list comes from the service, so header and row order here follow whatever
        // getFilterItems returns.
        adapter = new FlexibleAdapter<>(enrollmentServices.getFilterItems());
        adapter.setDisplayHeadersAtStartUp(true);
        adapter.setNotifyChangeOfUnfilteredItems(true);
        // MULTI mode lets toggleSelection keep any number of positions selected at once instead of
        // replacing the previous selection.
        adapter.setMode(SelectableAdapter.Mode.MULTI);
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view1, position) -> {
            // A click only flips the adapter selection; nothing is written back to the service
            // until confirm.
            adapter.toggleSelection(position);
            updateFilter();
            return true;
        });
        // Pre-select the items matching the current filter
        IntStream.range(0, adapter.getItemCount()).forEach(i -> {
            FlexibleItem flexibleItem = adapter.getItem(i);
            if (flexibleItem instanceof EnrollmentStudentItem) {
                EnrollmentStudentItem enrollmentStudentItem = (EnrollmentStudentItem) flexibleItem;
                // Stream.ofNullable turns a null key list into an empty stream, so nothing is
                // pre-selected. TextUtils.equals treats two nulls as equal. Example: stored keys
                // [A, C] and student rows A, B, C give selected rows A and C; findFirst stops at
                // the first match, so a duplicated key still selects the row once.
                Stream.ofNullable(enrollmentServices.getSelectStudentKeys())
                        .filter(studentKey -> TextUtils.equals(studentKey, enrollmentStudentItem.getParentStudentRecord().getStudentkey()))
                        .findFirst()
                        .ifPresent(studentKey -> adapter.addSelection(i));
            } else if (flexibleItem instanceof EnrollmentSubjectItem) {
                EnrollmentSubjectItem enrollmentSubjectItem = (EnrollmentSubjectItem) flexibleItem;
                // Same matching as for students, comparing stored short names with each subject
                // row's short name.
                Stream.ofNullable(enrollmentServices.getSelectSubjectShortNames())
                        .filter(shortName -> TextUtils.equals(shortName, enrollmentSubjectItem.getSubjectRecord().getSubject_shortname()))
                        .findFirst()
                        .ifPresent(shortName -> adapter.addSelection(i));
            }
        });
        RecyclerViewProgressUtils.initAdapter(binding.recyclerView, adapter, binding.empty.empty);

        // Registered against the view lifecycle owner with RESUMED, so the confirm and select-all
        // items are shown only while this view is resumed and are removed with it.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.filter, menu);
                selectAllMenuItem = menu.findItem(R.id.action_select_all);
                // Runs here because selectAllMenuItem was assigned just above; calling
                // updateFilter earlier would find it null.
                updateFilter();
                Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                if (id == R.id.action_confirm) {
                    confirmSelection();
                    return true;
                } else if (id == R.id.action_select_all) {
                    selectAllItem();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Sets the same select-all title whatever the current selection is.
     */
    private void updateFilter() {
        selectAllMenuItem.setTitle(R.string.action_select_all);
    }

    private void selectAllItem() {
        // Counts only items whose view type is one of the two multiple-choice layouts, so rows of
        // other types, such as headers, are left out of the "all selected" comparison.
        int count = adapter.getItemCountOfTypes(R.layout.simple_list_item_multiple_choice, R.layout.simple_list_item_multiple_choice_two);
        LOGGER.debug("Total: {}, Selected: {}", count, adapter.getSelectedItemCount());
        // Acts as a toggle. Example: with 5 choice rows, 5 selected clears everything; 3 of 5
        // selected clears and then selects every position.
        if (adapter.getSelectedItemCount() == count) {
            LOGGER.debug("Adapter is select all");
            adapter.clearSelection();
        } else {
            LOGGER.debug("Adapter isn't select all");
            adapter.clearSelection();
            // After clearSelection every position is unselected, so toggling each index from 0 to
            // getItemCount()-1 selects all of them; the range notify then rebinds every row to
            // show it.
            IntStream.range(0, adapter.getItemCount()).forEach(i -> {
                adapter.toggleSelection(i);
            });
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
        updateFilter();
    }

    private void confirmSelection() {
        if (mListener != null) {
            // Both service lists are emptied first so they end up holding only the current
            // selection, not a merge with the earlier filter.
            enrollmentServices.getSelectStudentKeys().clear();
            enrollmentServices.getSelectSubjectShortNames().clear();
            // A null position list yields an empty stream, which leaves both service lists empty.
            Stream.ofNullable(adapter.getSelectedPositions())
                    .forEach(i -> {
                        FlexibleItem flexibleItem = adapter.getItem(i);
                        if (flexibleItem instanceof EnrollmentStudentItem) {
                            EnrollmentStudentItem enrollmentStudentItem = (EnrollmentStudentItem) flexibleItem;
                            final ParentStudentRecord r = enrollmentStudentItem.getParentStudentRecord();
                            enrollmentServices.getSelectStudentKeys().add(r.getStudentkey());
                        } else if (flexibleItem instanceof EnrollmentSubjectItem) {
                            EnrollmentSubjectItem enrollmentSubjectItem = (EnrollmentSubjectItem) flexibleItem;
                            final iParentSubjectRecord r = enrollmentSubjectItem.getSubjectRecord();
                            enrollmentServices.getSelectSubjectShortNames().add(r.getSubject_shortname());
                        }
                    });
            // Called only after both lists are rebuilt, so the host sees the new filter when it
            // reacts.
            mListener.onConfirmEnrollmentRecordSelection();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, so the injected services are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnEnrollmentRecordFilterFragmentListener) {
            mListener = (OnEnrollmentRecordFilterFragmentListener) context;
        } else {
            // Failing here ensures that mListener is non-null for as long as the fragment stays
            // attached.
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        binding = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitEnrollmentRecordFilterFragment();
        }
    }

    /**
     * The host gets one callback for leaving without applying the filter and one after a confirmed
     * filter has been written to EnrollmentServices.
     */
    public interface OnEnrollmentRecordFilterFragmentListener {
        void onExitEnrollmentRecordFilterFragment();

        void onConfirmEnrollmentRecordSelection();
    }

}
