/*
 * Shows the selected center's coupon records in a pull-to-refresh list, with a toolbar item that
 * filters them by coupon status. When attached, the fragment is injected and requires its host to
 * implement OnCouponsFragmentListener. Once the view exists, it refreshes the selected center's
 * student-class data and then loads coupons from CouponRecordService into a FlexibleAdapter. The
 * chosen filter lives in CouponRecordService: picking one in the bottom sheet stores it and
 * reloads, and each finished load relabels the menu item. Back presses go to the host.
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
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.databinding.FragmentCouponsRecordBinding;
import hk.com.solderia.iparent.fragment.BaseFragment;
import hk.com.solderia.iparent.sales.adapter.CouponRecordItem;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.dialog.RecyclerViewBottomSheetDialog;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CouponRecordsFragment extends BaseFragment implements OnBackCallback {

	@Inject
	ILocalization localization;
	@Inject
	CenterService<CenterRecord> centerService;
	@Inject
	CouponRecordService couponRecordService;
	@Inject
	UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper;
	@Inject
	SystemInfoService systemInfoService;

	@Inject
	SalesRecordService salesRecordService;

	/**
	 * Set in onCreateView and cleared in onDetach; the load and refresh callbacks read it, so they
	 * assume a live view.
	 */
	private FragmentCouponsRecordBinding binding;
	/**
	 * Created by the first finished load and reused, so every reload updates the same adapter.
	 */
	private FlexibleAdapter<CouponRecordItem> adapter;
	private OnCouponsFragmentListener mListener;
	/**
	 * Stays null until the menu provider's onCreateMenu runs; showFilterAction writes the filter
	 * label into it.
	 */
	private MenuItem mActionFilter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Prepares the coupon filter in CouponRecordService before the view, the menu label and
		// the filter dialog read it through getCouponFilter.
		couponRecordService.initFilter();

	}

	/**
	 * Opens a bottom sheet of the five coupon filters with the service's current filter checked.
	 * Choosing one stores it in the service and reloads the list, and the end of that load
	 * relabels the menu item. Nothing opens while no listener is attached.
	 */
	private void filter() {

		if (mListener != null) {

			RecyclerViewBottomSheetDialog<CouponRecord.CouponFilter> mFilterDialog;
			mFilterDialog = new RecyclerViewBottomSheetDialog<>(activity, R.drawable.message_type_filter_divider, ContextCompat.getColor(activity, R.color.clear_color));

			mFilterDialog.setTitle(localization.getTitle("Coupon Type"));
			List<CheckableImageItem> filter = new ArrayList<>();
			filter.add(new CheckableImageItem(null, CouponRecord.CouponFilter.All, null, localization.getTitle("All")));
			filter.add(new CheckableImageItem(null, CouponRecord.CouponFilter.ValidNow, null, localization.getTitle("Valid now")));
			filter.add(new CheckableImageItem(null, CouponRecord.CouponFilter.ValidLater, null, localization.getTitle("Valid later")));
			filter.add(new CheckableImageItem(null, CouponRecord.CouponFilter.Used, null, localization.getTitle("Used")));
			filter.add(new CheckableImageItem(null, CouponRecord.CouponFilter.Expired, null, localization.getTitle("Expired")));

			//noinspection unchecked
			mFilterDialog.setItems(filter, couponRecordService.getCouponFilter(), (RecyclerViewBottomSheetDialog.Listener<CouponRecord.CouponFilter>) filterItem -> {
				couponRecordService.setCouponFilter(filterItem);
				loadData().
						as(bindLifecycle()).subscribe();
			});

			mFilterDialog.show();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {

		binding = FragmentCouponsRecordBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.empty.text1.setText(localization.getTitle("No Record"));

		// Pull-to-refresh reloads the coupons; the subscription is bound to the lifecycle.
		binding.salesRecordRefresh.setOnRefreshListener(() -> loadData()
				.as(bindLifecycle()).subscribe());
		setupRecyclerView();
		// Runs after setupRecyclerView so the list has its layout manager and spacing before the
		// first load fills it.
		init();
	}

	private void setupRecyclerView() {

		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		layoutManager.setReverseLayout(false);
		binding.couponRecordList.setLayoutManager(layoutManager);
		binding.couponRecordList.setHasFixedSize(true);
		binding.couponRecordList.addItemDecoration(
				new FlexibleItemDecoration(activity)
						.withEdge(true)
						.withOffset(5)
		);
		binding.salesRecordRefresh.setOnRefreshListener(() -> loadData()
				.as(bindLifecycle()).subscribe());


	}

	@Override
	public void onAttach(@NonNull Context context) {
		// Injection runs before super.onAttach, so the fields are set before onCreate calls
		// couponRecordService.initFilter.
		AndroidSupportInjection.inject(this);
		super.onAttach(context);
		// The host must implement OnCouponsFragmentListener, or attaching fails with
		// ClassCastException; back presses and the checks in init and filter rely on it.
		if (context instanceof OnCouponsFragmentListener) {
			mListener = (OnCouponsFragmentListener) context;
		} else {
			throw new ClassCastException(context + " must implement OnCouponsFragmentListener");
		}

		// Each center selection resets the filter held by SalesRecordService, not the coupon
		// filter; the subscription ends with the fragment's lifecycle.
		centerService.getCenterSelectSubject().doOnNext((centerRecords) -> salesRecordService.resetFilter()).as(bindLifecycle()).subscribe();
	}


	/**
	 * Asks the result helper to refresh only the student-class data of the currently selected
	 * center. ignoreElement drops the emitted response, so callers only wait for completion or
	 * error.
	 */
	private Completable updateLocalData() {
		CenterRecord centerRecord = centerService.getSelectCenterRecord();
		iParentUpdateLocalDataEvent event = new iParentUpdateLocalDataEvent();
		event.setUpdateTypes(iParentUpdateLocalDataEvent.STUDENT_CLASS);
		event.setCenterRecords(Collections.singletonList(centerRecord));
		return resultHelper.subscribe(event, activity).ignoreElement();

	}

	/**
	 * Fetches coupon items using a Glide manager bound to this fragment and the long date pattern,
	 * then passes them, the adapter and the empty view to RecyclerViewProgressUtils. doFinally
	 * relabels the filter item after success or error. The transformers show loading on the
	 * refresh layout, the list and a progress dialog.
	 */
	private Completable loadData() {


		RequestManager mRequestManager = Glide.with(this);
		return couponRecordService.getCoupon(mRequestManager, activity.getString(R.string.date_format_patten_long)).flatMapCompletable(couponRecordsItems -> {
					if (adapter == null) {
						adapter = new FlexibleAdapter<>(new ArrayList<>());
					}
					RecyclerViewProgressUtils.updateItems(binding.couponRecordList, adapter, couponRecordsItems, binding.empty.empty);
					return Completable.complete();
				}).doFinally(this::showFilterAction)
				.compose(RecyclerViewCompleteUtils.loading(binding.salesRecordRefresh))
				.compose(RecyclerViewCompleteUtils.loading(binding.couponRecordList)).
				compose(DialogBuilder.applyCompletableProgressDialog(activity));

	}

	private void init() {

		// Coupons load only after the local refresh completes; if that refresh errors, the chain
		// errors and the load is skipped.
		if (mListener != null) {
			updateLocalData()
					.andThen(loadData())
					.as(bindLifecycle()).subscribe();
		}
		// The menu provider follows the view lifecycle and is active only while RESUMED, so the
		// filter item exists only with the visible view.
		requireActivity().addMenuProvider(new MenuProvider() {
			@Override
			public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {

				menuInflater.inflate(R.menu.list, menu);
				mActionFilter = menu.findItem(R.id.action_filter);
				showFilterAction();

			}

			@Override
			public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {

				int itemId = menuItem.getItemId();
				// Only the filter item is handled; returning false leaves other items to other
				// handlers.
				if (itemId == R.id.action_filter) {
					filter();
					return true;
				}
				return false;
			}
		}, getViewLifecycleOwner(), Lifecycle.State.RESUMED);


	}

	@Override
	public void onDetach() {
		super.onDetach();
		// With the listener cleared, filter() does nothing and init skips its load step; the
		// binding is dropped with the view.
		mListener = null;
		binding = null;
	}

	/**
	 * Turns the current filter into a title key, localizes it and shows it in the filter item in
	 * the scheme's title color. All falls to the default "All", so Used shows "Used" and All shows
	 * "All".
	 */
	private void showFilterAction() {
		String filterName = "All";
		CouponRecord.CouponFilter filter = couponRecordService.getCouponFilter();
		switch (filter) {
			case ValidNow:
				filterName = "Valid now";
				break;
			case ValidLater:
				filterName = "Valid later";
				break;
			case Used:
				filterName = "Used";
				break;
			case Expired:
				filterName = "Expired";
				break;
		}
		ColorScheme colorScheme = systemInfoService.getColorScheme();
		Ui.setMenuItem(mActionFilter, localization.getTitle(filterName), colorScheme.getTitleColor().getColor());
	}

	@Override
	public void onBackPress() {
		// Back presses are passed to the host's onExitCouponsFragment.
		mListener.onExitCouponsFragment();
	}

	/**
	 * Contract the host must implement; onAttach rejects any other context.
	 */
	public interface OnCouponsFragmentListener {
		void onExitCouponsFragment();
	}
}
