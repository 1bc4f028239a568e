/*
 * Shows a checkbox list of runtime permissions and lets the user grant them by tapping rows.
 * newInstance stores the requested actions and a tint colour in the arguments, and keeps the
 * localization and exit listener on the instance. onCreate expands the actions into a distinct
 * permission list, and each emission of the subject rebuilds the rows through load. After the rows
 * are loaded, and after every permission request, checkPermission clears the selection and
 * re-selects each row whose permission is already granted.
 */
package hk.com.solderia.ischool.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.Permission;
import hk.com.solderia.ischool.ui.databinding.FragmentCheckPermissionsBinding;
import hk.com.solderia.ischool.widget.adapter.views.CheckboxTextItem;
import hk.com.solderia.ischool.widget.recycleview.SwipeRefreshFilterableRecyclerViewFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class CheckPermissionsFragment<C extends AbstractCenterRecord,S extends ParentStudentRecord> extends SwipeRefreshFilterableRecyclerViewFragment<C,S> {
	public static final String TITLE = "Permissions";
	private static final String ARG_ACTIONS = "ACTIONS";
	private static final String ARG_COLOR = "COLOR";

	/**
	 * Distinct permission strings, in first-seen order. A row's adapter position equals its index
	 * here, and checkPermission relies on that to select rows.
	 */
	private String[] mPermissions;
	private int mColorRes;
	private ILocalization localization;

	/**
	 * The permissions and colour go into the Bundle so they survive re-creation. The localization
	 * and exit listener are set only on this instance.
	 */
	public static <C extends AbstractCenterRecord,S extends ParentStudentRecord> CheckPermissionsFragment<C,S> newInstance(String[] permissions, @ColorRes int colorRes, ILocalization localization, OnExitListener exitListener) {
		CheckPermissionsFragment<C,S> fragment = new CheckPermissionsFragment<>();
		Bundle args = new Bundle();
		args.putStringArray(ARG_ACTIONS, permissions);
		args.putInt(ARG_COLOR, colorRes);
		fragment.setArguments(args);
		fragment.localization = localization;
		fragment.setOnExitListener(exitListener);
		return fragment;
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Lifecycle
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			final Bundle args = getArguments();
			// Each action may map to several permissions; flatMap joins the arrays and distinct
			// drops repeats. For example, actions A→[p1,p2] and B→[p2] give [p1,p2]. Without
			// arguments, mPermissions stays null.
			mPermissions = Stream.of(args.getStringArray(ARG_ACTIONS))
					.map(Permission::getPermission)
					.flatMap(Stream::of)
					.distinct()
					.toArray(String[]::new);
			mColorRes = args.getInt(ARG_COLOR);
		}
		// A fragment the system rebuilds (after a rotation, say) has no localization and no exit
		// listener, as neither is in the arguments, so it removes itself.
		if (localization == null) {
			getParentFragmentManager().beginTransaction().remove(this).commit();
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		FragmentCheckPermissionsBinding binding = FragmentCheckPermissionsBinding.inflate(inflater, container, false);

		setRecyclerView(binding.list);
		setSwipeRefreshLayout(binding.swipeLayout);
		setEmptyView(binding.empty.empty);
		setEmptyViewTextView(binding.empty.text1);

		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Every emission of the subject rebuilds the list. Subscribed at once (not on an io thread),
		// so onStart's "Init" is never missed. The subscription ends at ON_DESTROY.
		getSubject()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(subject -> load())
				.as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
				.subscribe();
		// Initialization
		setAdapter();
		setMenu();
	}

	@Override
	public void onBackPress() {
		super.onBackPress();
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Setup
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	private void setAdapter() {
		// Tapping a row asks for that row's permission and, once the request completes, re-reads
		// every permission's state. Returning true marks the click as handled; false means there
		// was no item at that position.
		final FlexibleAdapter adapter = getAdapter();
		// Multi selection mode
		adapter.setMode(2);
		adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
			CheckboxTextItem item = (CheckboxTextItem) adapter.getItem(position);
			if (item != null) {
				final String id = item.getId();
				Permission.requestPermission(activity, localization, id)
						.doOnComplete(this::checkPermission)
						.as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
						.subscribe();
				return true;
			}
			return false;
		});
	}

	private void setMenu() {
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Methods
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	private void checkPermission() {
		// Runs on the main thread 150 ms later, through the recycler view's queue. The selection
		// is cleared first, so rows whose permission was revoked end up unchecked.
		getRecyclerView().postDelayed(() -> {
			getAdapter().clearSelection();
			// Each check emits only when the permission is granted, because of the filter. Only
			// granted rows are toggled back on and redrawn, using the same index as their place in
			// mPermissions.
			Stream.of(mPermissions)
					.forEachIndexed((int index,String permission) -> Permission.checkPermissions(activity, permission)
							                                                 .filter(Boolean::booleanValue)
							                                                 .doOnSuccess(granted -> {
								                                                 getAdapter().toggleSelection(index);
								                                                 getAdapter().notifyItemChanged(index);
							                                                 })
							                                                 .as(bindLifecycle())
							                                                 .subscribe());
		}, 150L);
	}


	private void load() {
		// Builds one CheckboxTextItem per entry of mPermissions, in order, with its localized
		// name, a check icon and the tint from the arguments. Once the data source finishes,
		// checkPermission marks the rows that are already granted.
		setDataSource(
				Single.create(emitter -> emitter.onSuccess(Stream.of(mPermissions)
						                                           .map(permission -> new CheckboxTextItem(activity,
								                                           permission,
								                                           Permission.getPermissionName(localization, permission),
								                                           R.mipmap.ic_check_circle_white_24dp,
								                                           mColorRes))
						                                           .collect(Collectors.toList())))
		)
				.doOnComplete(this::checkPermission)
				.as(bindLifecycle())
				.subscribe();
	}

	// // // // // // // // // // // // // // // // // // // // // // // // // //
	// Overridden Methods
	// // // // // // // // // // // // // // // // // // // // // // // // // //

	@Override
	public ILocalization getLocalization() {
		// This is null on an instance the system has re-created, which is the case onCreate
		// removes.
		return localization;
	}
}
