/*
 * Shows the parent's students for the selected center in a pull-to-refresh list and passes a
 * tapped student to the host. Each load first asks the result helper to refresh local
 * student-class data for that center, waits two seconds, then fetches the parent's records and
 * wraps each one in a StudentItem. The first fetch creates the adapter and its click handler;
 * later fetches replace the items in that same adapter. A separate subscription made in onCreate
 * fetches the list again once the helper signals that a local data update has completed.
 */
package hk.com.solderia.iparent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.helpers.EmptyViewHelper;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.student.item.StudentItem;
import hk.com.solderia.iparent.student.service.iParentStudentService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Activities that contain this fragment must implement the
 * {@link OnStudentListFragmentListener} interface
 * to handle interaction events.
 */
public class StudentListFragment extends BaseFragment implements OnBackCallback {

    /**
     * Injected in onAttach before super.onAttach, so onCreate can already use resultHelper.
     */
    @Inject AccountService<CenterRecord, ParentStudentRecord> accountService;
    @Inject CenterService<CenterRecord> centerService;
    @Inject iParentStudentService studentService;
    @Inject ILocalization localization;
    @Inject BackendServerHttpCommunicationService communicationService;
    @Inject UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    /**
     * Set in onViewCreated. getStudentList reads these views, so it must not be built before the
     * view exists.
     */
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Null until the first successful fetch, then reused for every later result.
     */
    private FlexibleAdapter<StudentItem> mAdapter;

    private EmptyViewHelper emptyViewHelper;
    private ConstraintLayout emptyView;
    private ProgressBar progressView;

    /**
     * Set in onAttach and cleared in onDetach; receives the selected student and back presses.
     */
    private OnStudentListFragmentListener mListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Completable.defer delays building getStudentList, and reading progressView, until the
        // update signal completes. Without it, the views would be read here in onCreate, before
        // onViewCreated has set them.
        resultHelper.getUpdateLocalDataComplete()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.defer(() -> getStudentList()
                        .compose(RecyclerViewCompleteUtils.loading(progressView))))
                .as(bindLifecycle())
                .subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_student_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.student_list_refresh);
        recyclerView = view.findViewById(R.id.student_list_list);
        emptyView = view.findViewById(android.R.id.empty);
        progressView = view.findViewById(android.R.id.progress);
        setRecyclerView();
    }

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the fields are set before onCreate runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnStudentListFragmentListener) {
            mListener = (OnStudentListFragmentListener) context;
        } else {
            throw new ClassCastException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Sets up a vertical list with a divider after every item, including the last. It wires
     * pull-to-refresh to loadData and starts the first load immediately.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        FlexibleItemDecoration itemDecoration = new FlexibleItemDecoration(activity)
                .withDefaultDivider(R.layout.student_list_item)
                .withDrawDividerOnLastItem(true);
        recyclerView.addItemDecoration(itemDecoration);

        refreshLayout.setOnRefreshListener(this::loadData);
        // The user must pull 390 pixels before a refresh starts.
        refreshLayout.setDistanceToTriggerSync(390);

        loadData();
    }

    /**
     * Builds an update event limited to STUDENT_CLASS data for the selected center only. It then
     * drops the result value and keeps only completion or error.
     */
    private Completable updateLocalData() {
        CenterRecord centerRecord = centerService.getSelectCenterRecord();
        iParentUpdateLocalDataEvent updateEvent = new iParentUpdateLocalDataEvent();
        updateEvent.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
        updateEvent.setCenterRecords(Collections.singletonList(centerRecord));

        return resultHelper
                .subscribe(updateEvent, activity)
                .ignoreElement();
    }


    /**
     * Refreshes local data, waits two seconds, then fetches and shows the list. If the update
     * fails, andThen never runs and the list is not fetched. The progress view follows the whole
     * chain.
     */
    private void loadData() {
        updateLocalData()
                .delay(2, TimeUnit.SECONDS)
                .compose(RxUtils.applyCompletableSchedulers())
                .andThen(getStudentList())
                .compose(RecyclerViewCompleteUtils.loading(progressView))
                .as(bindLifecycle())
                .subscribe();
    }

    /**
     * Fetches records for the selected center and the current user; for example, three records
     * yield three StudentItems. A null result becomes an empty item list through
     * Stream.ofNullable.
     */
    private Completable getStudentList() {
        return studentService.getParentStudentRecords(centerService.getSelectCenterRecord(), accountService.getUsername())
                .map(parentStudentRecords -> Stream.ofNullable(parentStudentRecords)
                        .map(parentStudentRecord -> {
                            CenterRecord centerRecord = centerService.getSelectCenterRecord();
                            return new StudentItem(centerRecord, parentStudentRecord);
                        })
                        .toList())
                .compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(flexibleAdapterItems -> {
                    // The first result builds the adapter and adds the click listener; later
                    // results reuse the adapter, so the listener is added only once.
                    if (mAdapter == null) {
                        mAdapter = new FlexibleAdapter<>(flexibleAdapterItems);
                        emptyViewHelper = RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, flexibleAdapterItems, emptyView);
                        mAdapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
                            StudentItem studentItem = mAdapter.getItem(position);
                            // A null item at the tapped position is skipped, so only real records
                            // reach the host.
                            if (studentItem != null) {
                                mListener.onStudentSelect(studentItem.getParentStudentRecord());
                            }
                            return false;
                        });
                    } else {
                        emptyViewHelper = RecyclerViewProgressUtils.updateItems(recyclerView, mAdapter, flexibleAdapterItems, emptyView);
                    }
                })
                .ignoreElement()
                .compose(RecyclerViewCompleteUtils.loading(recyclerView))
                .compose(RecyclerViewCompleteUtils.loading(refreshLayout))
                .compose(DialogBuilder.applyCompletableErrorHandling(
                        activity,
                        localization.getTitle("Server Error"),
                        localization.getTitle("Failure to get student list, please try again later.")));
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onBackPress() {
        // Does nothing once the fragment is detached and the listener is null.
        if(mListener != null) {
            mListener.onExitStudentListFragment();
        }
    }

    /**
     * onStudentSelect receives the tapped student's record; onExitStudentListFragment handles the
     * back press.
     */
    public interface OnStudentListFragmentListener {
        void onStudentSelect(ParentStudentRecord parentStudentRecord);
        void onExitStudentListFragment();
    }
}
