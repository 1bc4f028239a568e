/*
 * Lists the parent's enrollment records for the selected center and opens the detail screen when a
 * record is tapped. On view creation, load first refreshes subject, title and student data for
 * that center through the result helper, then fetches enrollment items from EnrollmentServices
 * into the adapter, behind a progress dialog. Pull-to-refresh and each emission of the
 * center-selection stream rerun only the fetch. After every fetch the filter menu item is
 * relabelled as Filtered or Filter from the service's filter state. Choosing that item, tapping a
 * record and pressing back are all handed to the host activity through the listener interface.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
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

import com.annimon.stream.Optional;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.localization.Localization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.databinding.FragmentEnrollmentRecordBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.enrollment.views.EnrollmentItem;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class EnrollmentRecordsFragment extends BaseFragment implements OnBackCallback {

    private FragmentEnrollmentRecordBinding binding;

    /**
     * Built in onAttach from the language service and a supplier of the selected center key rather
     * than a fixed key; it provides the empty-state text, the menu titles and the locale used for
     * date formatting.
     */
    private ILocalization localization;

    private FlexibleAdapter<EnrollmentItem> adapter;

    /**
     * Null until the menu is created; showFilterAction reads it after each fetch.
     */
    private MenuItem mActionFilter;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    EnrollmentServices enrollmentServices;

    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    @Inject
    SubjectService<iParentSubjectRecord, CenterRecord> subjectService;

    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    LanguageService languageService;

    private OnEnrollmentRecordsFragmentListener mListener;

    /**
     * Navigation to the filter screen is left to the host; nothing happens while detached.
     */
    private void filter() {
        if (mListener != null) {
            mListener.onFilterSelectEnrollmentRecord();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated here and bound in onViewCreated with bind(view), so binding is
        // null until onViewCreated runs.
        return inflater.inflate(R.layout.fragment_enrollment_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentEnrollmentRecordBinding.bind(view);
        // The empty-state text is set before the first load, so an empty result already shows the
        // localized message.
        binding.empty.text1.setText(
                localization.getTitle("No Record"));

        setupRecyclerView();

        load();

        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.list, menu);
                mActionFilter = menu.findItem(R.id.action_filter);
                Ui.setMenuColor(menu, systemInfoService.getColorScheme().getTitleColor().getColor());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_filter) {
                    filter();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(RecyclerView.VERTICAL);
        binding.enrollmentRecordList.setLayoutManager(llm);
        binding.enrollmentRecordList.setHasFixedSize(true);
        // Adds edge spacing plus a 5-unit offset around every record card.
        binding.enrollmentRecordList.addItemDecoration(new FlexibleItemDecoration(activity)
                .withEdge(true)
                .withOffset(5));

        // A swipe runs only loadDataOnly, so it skips the subject, title and student update that
        // load performs.
        binding.enrollmentRecordRefresh.setOnRefreshListener(this::loadDataOnly);
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        // Returns false when there is no item at the position or it has no record. Otherwise the
        // record is stored in EnrollmentServices before the host is asked to navigate, so the
        // detail screen can read it from the service.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) ->
                Optional.ofNullable(adapter.getItem(position))
                        .map(EnrollmentItem::getEnrollmentRecord)
                        .map(record -> {
                            enrollmentServices.setSelectEnrollmentRecord(record);
                            mListener.goToEnrollmentDetailFragment();
                            return true;//selectable
                        }).orElse(false));
    }

    /**
     * Asks for subject, title and student updates restricted to the single selected center.
     * ignoreElement discards the response, and callers only see completion or error.
     */
    private Completable updateLocalData() {
        iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(Arrays.asList(
                UpdateLocalDataEvent.UpdateType.SUBJECT,
                UpdateLocalDataEvent.UpdateType.TITLE,
                UpdateLocalDataEvent.UpdateType.STUDENT));
        event.setCenterRecords(Collections.singletonList(centerService.getSelectCenterRecord()));

        return resultHelper.subscribe(event, activity).ignoreElement();
    }

    private Completable loadData() {
        // The pattern comes from a string resource and the locale from localization, so dates in
        // the items follow the app language, not the device default.
        SimpleDateFormat format = new SimpleDateFormat(
                activity.getString(
                        R.string.date_format_patten_long),
                localization.getLocale());

        RequestManager requestManager = Glide.with(this);

        // Results are moved to the main thread because doOnSuccess touches the adapter and the
        // list views.
        return enrollmentServices.retrieveParentStudentEnrollment(
                requestManager, localization.getLocale(), format)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(enrollmentItems -> {
                    LOGGER.debug("{} Run in {} thread", "init.doOnSuccess", Thread.currentThread().getName());
                    RecyclerViewProgressUtils.updateItems(binding.enrollmentRecordList,
                            adapter, enrollmentItems, binding.empty.empty);
                })
                .ignoreElement()
                .doFinally(() -> {
                    boolean isFilter = enrollmentServices.isFilter();
                    LOGGER.debug("isFilter: {}", isFilter);
                    showFilterAction(isFilter);
                });
    }

    private void loadDataOnly() {
        // Returns when the fragment is not visible, so refreshes or center changes that arrive
        // while it is hidden do not start a fetch.
        if (!isVisible()) {
            return;
        }
        // The refresh spinner, the list's loading state and a progress dialog all wrap the same
        // Completable, so each is shown until the fetch ends.
        loadData()
                .compose(RecyclerViewCompleteUtils.loading(binding.enrollmentRecordRefresh))
                .compose(RecyclerViewCompleteUtils.loading(binding.enrollmentRecordList))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();
    }

    private void load() {
        // andThen subscribes to loadData only after the local update completes; if the update
        // fails, the error skips the fetch entirely.
        updateLocalData().andThen(loadData())
                .compose(DialogBuilder.applyCompletableProgressDialog(activity))
                .as(bindLifecycle())
                .subscribe();

        // A separate subscription: every emission of the center-selection stream reruns the fetch
        // without the local data update.
        centerService.getCenterSelectSubject()
                .doOnNext(centerRecord -> loadDataOnly())
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof EnrollmentRecordsFragment.OnEnrollmentRecordsFragmentListener) {
            mListener = (EnrollmentRecordsFragment.OnEnrollmentRecordsFragmentListener) context;
        } else {
            // Thrown before localization is created, so a host without the listener never gets a
            // usable fragment.
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
        localization = new Localization(languageService, () -> centerService.getSelectCenterKey());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RecyclerViewProgressUtils.clearAdapter(binding.enrollmentRecordList, adapter);
        mListener = null;
    }

    /**
     * The item is hidden only when the service has no records, no filter is active and the item is
     * still visible. This method never makes it visible again. Example: empty and unfiltered gives
     * a hidden Filter item; empty but filtered keeps a visible Filtered item, so that filter can
     * still be changed.
     */
    private void showFilterAction(boolean isFilter) {
        if (enrollmentServices.isEmpty() && !isFilter && mActionFilter.isVisible()) {
            mActionFilter.setVisible(false);
        }

        // These are lookup keys passed to localization.getTitle, not the text that is shown.
        String title = isFilter ? "Filtered" : "Filter";
        ColorScheme colorScheme = systemInfoService.getColorScheme();
        Ui.setMenuItem(mActionFilter, localization.getTitle(title), colorScheme.getTitleColor().getColor());
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitEnrollmentRecordFragment();
        }
    }

    /**
     * Each callback is one action the host carries out: leaving on back press, opening the detail
     * screen for the record stored in EnrollmentServices, or opening the filter screen.
     */
    public interface OnEnrollmentRecordsFragmentListener {
        void onExitEnrollmentRecordFragment();

        void goToEnrollmentDetailFragment();

        void onFilterSelectEnrollmentRecord();
    }
}
