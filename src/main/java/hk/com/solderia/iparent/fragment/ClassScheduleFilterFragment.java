/*
 * Lets the user choose which students the class schedule is filtered to. init builds one checkbox
 * row per student from studentService and, after a short delay, re-selects the students saved
 * earlier in classScheduleService. It also adds a menu with Select all and Done. Done maps the
 * selected adapter positions back to studentRecords, stores that list in classScheduleService and
 * tells the host to leave. A back press leaves without saving. The mapping relies on adapter row i
 * having been built from studentRecords.get(i).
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

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.classschedule.list.service.ClassScheduleService;
import hk.com.solderia.iparent.databinding.FragmentClassScheduleFilterBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.views.CheckboxTextItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class ClassScheduleFilterFragment extends BaseFragment
        implements OnBackCallback {

    private OnClassScheduleFilterFragmentListener mListener;
    /**
     * Kept so that selected positions can be turned back into records in confirmSelection; its
     * order is the order of the adapter rows.
     */
    private List<ParentStudentRecord> studentRecords;
    /**
     * Runs in multi-selection mode; until Done is pressed, its selected positions are the only
     * record of the user's choice.
     */
    private FlexibleAdapter<CheckboxTextItem> adapter;
    /**
     * Valid from onCreateView onward and set to null in onDetach, so it must not be used after
     * detach.
     */
    private FragmentClassScheduleFilterBinding binding;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    LanguageService languageService;

    @Inject
    ILocalization localization;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    ClassScheduleService classScheduleService;

    public ClassScheduleFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentClassScheduleFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // The selected center's key picks the center-specific wording for the student header.
        int selectCenterKey = centerService.getSelectCenterKey();

        binding.txtHeaderClassStudent.setText(languageService.getTitle(selectCenterKey, "Student"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerViewClassTypeFilter.setLayoutManager(layoutManager);
        binding.recyclerViewClassTypeFilter.addItemDecoration(new DividerItemDecoration(activity));

        studentRecords = studentService.list();
        // ofNullable turns a null student list into an empty one, so the adapter starts with no
        // rows. Each row's id is its student key, which the restore step below compares with the
        // saved records.
        List<CheckboxTextItem> listItems = Stream.ofNullable(studentRecords)
                .map(r -> {
                    String studentName = LanguageUtils.getStudentName(r);
                    CheckboxTextItem item = new CheckboxTextItem(activity, r.getStudentkey(), studentName,
                            R.mipmap.ic_check_circle_white_24dp, R.color.colorPrimaryDarkBlue);
                    return item;
                }).toList();

        // The click toggles selection at the tapped position and returns true to mark the click as
        // handled. The lambda reads the adapter field, which is assigned before any click can
        // happen.
        adapter = new FlexibleAdapter<>(listItems, (FlexibleAdapter.OnItemClickListener) (view, position) -> {
            adapter.toggleSelection(position);
            return true;
        });

        adapter.setNotifyChangeOfUnfilteredItems(true);
        // Multi-selection mode
        adapter.setMode(2);

        // Passes the empty-state view along with the items, so an empty student list can show it
        // in place of the list.
        RecyclerViewProgressUtils.updateItems(
                binding.recyclerViewClassTypeFilter, adapter, listItems, binding.empty.empty);

        // Runs 200 ms later to restore the saved filter. Each current row whose id equals the
        // student key of any saved record has its index collected, then the row is toggled and
        // redrawn. Example: rows keyed A, B, C with saved records B and C give positions [1, 2].
        // toggleSelection flips state, so this assumes no row is selected yet.
        binding.recyclerViewClassTypeFilter.postDelayed(() -> {
            List<ParentStudentRecord> filterStudentRecords = classScheduleService.getFilterStudentRecords();

            List<Integer> positions = Stream.ofNullable(adapter.getCurrentItems())
                    .indexed()
                    .filter(f -> {
                        CheckboxTextItem c = f.getSecond();
                        // TextUtils.equals treats two nulls as equal and a null against a non-null
                        // as unequal.
                        boolean found = Stream.ofNullable(filterStudentRecords)
                                .anyMatch(a -> TextUtils.equals(a.getStudentkey(), c.getId()));

                        LOGGER.debug("Index {}, Filter Size: {} found: {}", f.getFirst(), filterStudentRecords.size(), found);
                        return found;
                    })
                    .map(IntPair::getFirst)
                    .toList();

            for (int index = 0; index < positions.size(); index++) {
                Integer value = positions.get(index);
                LOGGER.debug("Selected Index {}, Filter Size: {}", value, filterStudentRecords.size());
                adapter.toggleSelection(value);
                adapter.notifyItemChanged(value);
            }
        }, 200);

        // Tied to the view's lifecycle and shown only while RESUMED, so the provider is removed
        // with the view and does not pile up when the view is created again.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.filter, menu);

                MenuItem selectAll = menu.findItem(R.id.action_select_all);

                // Both item titles and the menu tint use the scheme's title colour.
                ColorScheme colorScheme = systemInfoService.getColorScheme();
                int menuItemColor = colorScheme.getTitleColor().getColor();
                Ui.setMenuItem(selectAll, localization.getTitle("Select all"),
                        menuItemColor);

                MenuItem confirm = menu.findItem(R.id.action_confirm);
                Ui.setMenuItem(confirm, localization.getTitle("Done"),
                        menuItemColor);

                Ui.setMenuColor(menu, colorScheme.getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.action_select_all) {
                    selectAll();
                } else if (itemId == R.id.action_confirm) {
                    confirmSelection();
                } else {
                    // Returning false leaves unknown items to other menu handlers.
                    return false;
                }

                return true;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Works as a toggle: unless every student is already selected, it clears and then selects
     * every row; otherwise it clears all. Example: with 3 students and 1 selected, all 3 become
     * selected; with 3 of 3 selected, none remain. The range update then redraws every row.
     */
    private void selectAll() {
        if (adapter.getSelectedItemCount() != studentRecords.size()) {
            adapter.clearSelection();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                adapter.addSelection(i);
            }
        } else {
            adapter.clearSelection();
        }

        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    private void confirmSelection() {
        // Positions outside studentRecords are dropped, so a stale position cannot throw
        // IndexOutOfBoundsException; with nothing selected, an empty list is stored.
        List<ParentStudentRecord> selectedStudents = Stream.ofNullable(adapter.getSelectedPositions())
                .filter(p -> p >= 0 && p < studentRecords.size())
                .map(p -> studentRecords.get(p))
                .toList();

        classScheduleService.setFilterStudentRecords(selectedStudents);
        // The filter is stored before the host is told, so whatever the host does on exit can
        // already read the new selection.
        mListener.onExitClassScheduleFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the services are ready for onViewCreated; a
        // host without the listener makes attaching throw.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnClassScheduleFilterFragmentListener) {
            mListener = (OnClassScheduleFilterFragmentListener) context;
        } else {
            throw new ClassCastException(context
                    + " must implement OnFragmentInteractionListener");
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
        // Leaves without calling setFilterStudentRecords, so the previous filter stays in force.
        if (mListener != null) {
            mListener.onExitClassScheduleFilterFragment();
        }
    }

    public interface OnClassScheduleFilterFragmentListener {
        void onExitClassScheduleFilterFragment();
    }
}
