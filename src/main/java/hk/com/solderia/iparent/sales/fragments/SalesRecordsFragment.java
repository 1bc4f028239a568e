/*
 * Shows the selected center's sales records as a refreshable list. When the view is created, it
 * first updates the local products, titles and students for that center, then loads records from
 * SalesRecordService. Each record becomes a SaleRecordItem with its student and product looked up
 * locally. Pull-to-refresh reruns only the load. A filter menu item, shown while the view is
 * resumed, sends the user to the filter screen through the host listener, and its title is
 * refreshed when the menu is created and after each load. Selecting another center clears the
 * service's filter.
 */
package hk.com.solderia.iparent.sales.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.databinding.FragmentSalesRecordBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.adapter.SaleRecordItem;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;

import io.reactivex.Completable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Lists the sales records of the selected center for the students and products chosen in the
 * sales filter. The host activity must implement OnSalesRecordsFragmentListener.
 */
public class SalesRecordsFragment extends BaseFragment implements OnBackCallback {

    @Inject
    ILocalization localization;
    @Inject
    CenterService<CenterRecord> centerService;
    @Inject
    StudentService<ParentStudentRecord, CenterRecord> studentService;
    @Inject
    ProductService<CenterRecord> productService;
    @Inject
    SalesRecordService salesRecordService;
    @Inject
    UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;

    private FragmentSalesRecordBinding binding;
    private FlexibleAdapter<SaleRecordItem> adapter;
    private OnSalesRecordsFragmentListener mListener;
    private MenuItem mActionFilter;

    public SalesRecordsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection comes first so that centerService and salesRecordService are set before the
        // center subscription at the end of this method uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        if (context instanceof OnSalesRecordsFragmentListener) {
            mListener = (OnSalesRecordsFragmentListener) context;
        } else {
            // Fails at attach time, because the filter menu item and back press can only act
            // through the host's listener calls.
            throw new ClassCastException(context + " must implement OnSalesRecordsFragmentListener");
        }
        // Another center means other students and products, so the filter starts over.
        centerService.getCenterSelectSubject().doOnNext(centerRecords -> salesRecordService.resetFilter()).as(bindLifecycle()).subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because loadData and its completion steps reach the list, the empty view
        // and the refresh layout through it.
        binding = FragmentSalesRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The empty-state text is a localization title key, not an Android string resource.
        binding.empty.text1.setText(localization.getTitle("No Record"));

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.salesRecordList.setLayoutManager(layoutManager);
        // Adapter updates do not change the RecyclerView's own size, so it can skip relaying out
        // itself when items change.
        binding.salesRecordList.setHasFixedSize(true);
        binding.salesRecordList.addItemDecoration(new FlexibleItemDecoration(activity)
                .withEdge(true)
                .withOffset(5));
        // A swipe reloads only the records. Products and students are not updated again, so a
        // record whose student or product is unknown locally still shows without it.
        binding.salesRecordRefresh.setOnRefreshListener(() -> loadData().as(bindLifecycle()).subscribe());

        // Students and products are brought up to date first, so every record can be named.
        updateLocalData()
                .andThen(loadData())
                .as(bindLifecycle())
                .subscribe();

        // The provider is tied to the view lifecycle and shown only from RESUMED. The filter item
        // goes away when the fragment pauses and is removed with the view, so it is not added
        // twice when the view is recreated.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.list, menu);
                // Kept so that showFilterAction can retitle the item after a load finishes.
                mActionFilter = menu.findItem(R.id.action_filter);
                // The menu may be created after the first load has already finished, so the title
                // is set here as well as in loadData's doFinally.
                showFilterAction();
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Consumes only the filter click. Returning false for other items leaves them to
                // other menu providers or the activity.
                if (menuItem.getItemId() == R.id.action_filter) {
                    if (mListener != null) {
                        mListener.onFilterSelectSalesRecord();
                    }
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Builds one update event for the selected center only, covering products, titles and
     * students. resultHelper runs it against the activity; the emitted result is dropped and only
     * completion or error is kept.
     */
    private Completable updateLocalData() {
        final iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
        event.setUpdateTypes(Arrays.asList(
                UpdateLocalDataEvent.UpdateType.PRODUCT,
                UpdateLocalDataEvent.UpdateType.TITLE,
                UpdateLocalDataEvent.UpdateType.STUDENT));
        event.setCenterRecords(Collections.singletonList(centerService.getSelectCenterRecord()));
        return resultHelper.subscribe(event, activity).ignoreElement();
    }

    /**
     * Center, locale, date format and the single-student flag are captured once per load, before
     * the request, so the whole list is built with one consistent set.
     */
    private Completable loadData() {
        final RequestManager requestManager = Glide.with(this);
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final Locale locale = localization.getLocale();
        final DateFormat dateFormat = new SimpleDateFormat(getString(R.string.date_format_patten_long), locale);
        final boolean isSingle = studentService.isSingle();

        // Stream.ofNullable turns a null reply into an empty list. A student or product not found
        // locally is passed as null, so the record is still listed.
        return salesRecordService.getSalesRecords()
                .map(salesRecords -> Stream.ofNullable(salesRecords)
                        .map(salesRecord -> new SaleRecordItem(requestManager,
                                centerRecord,
                                studentService.getStudent(salesRecord.getStudentkey()).orElse(null),
                                isSingle,
                                productService.getProductByProductCode(salesRecord.getProductcode()).orElse(null),
                                locale,
                                dateFormat,
                                salesRecord))
                        .toList())
                .doOnSuccess(items -> {
                    // Made once, on the first successful load, with an empty list. Later loads,
                    // including refreshes, pass the same instance on with the new items.
                    if (adapter == null) {
                        adapter = new FlexibleAdapter<>(new ArrayList<>());
                    }
                    // Receives the list view, the adapter, the new items and the empty view, so
                    // the empty state is handled in the same step as the list.
                    RecyclerViewProgressUtils.updateItems(binding.salesRecordList, adapter, items, binding.empty.empty);
                })
                .ignoreElement()
                .doFinally(this::showFilterAction)
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RecyclerViewCompleteUtils.loading(binding.salesRecordRefresh))
                .compose(RecyclerViewCompleteUtils.loading(binding.salesRecordList))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    /**
     * The filter menu reads "Filtered" while some student or product is left out.
     */
    private void showFilterAction() {
        // The load can finish before the menu exists. In that case mActionFilter is still null,
        // and onCreateMenu sets the title later instead.
        if (mActionFilter != null && activity != null) {
            // The English word is a localization key, so the item shows the translated title.
            final String title = salesRecordService.isFilter() ? "Filtered" : "Filter";
            Ui.setMenuItem(mActionFilter, localization.getTitle(title),
                    activity.getResources().getColor(android.R.color.white, null));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a menu click or back press arriving after detach does nothing; both
        // callers check it for null.
        mListener = null;
    }

    @Override
    public void onBackPress() {
        if (mListener != null) {
            mListener.onExitSalesRecordFragment();
        }
    }

    /**
     * Implemented by the host activity and checked in onAttach. onFilterSelectSalesRecord comes
     * from the filter menu item and onExitSalesRecordFragment from back press.
     */
    public interface OnSalesRecordsFragmentListener {
        void onFilterSelectSalesRecord();

        void onExitSalesRecordFragment();
    }
}
