/*
 * Shows the payable orders of the selected center in a filterable, pull-to-refresh list and lets
 * the user pick some of them for checkout. Reloads go through the base class's subject: a
 * "refresh" value, also pushed whenever the selected center changes, clears the selection and the
 * payment cache, and then load() sets a new data source from the payment service. When the center
 * allows in-app payment, the adapter runs in mode 2. In that mode each load restores or defaults
 * the selection, and updateFooter() keeps the count, the total and the checkout button in step
 * with it. Confirming stores the chosen records back in the payment service and fires the exit
 * listener.
 */
package hk.com.solderia.iparent.payment;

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
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.annimon.stream.Collectors;
import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.FragmentPaymentRecyclerViewBinding;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;
import hk.com.solderia.iparent.payment.item.OrderSectionItem;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.SwipeRefreshFilterableRecyclerViewFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j$.util.Objects;

import java.util.List;

import javax.inject.Inject;

public class PaymentRecyclerViewFragment extends SwipeRefreshFilterableRecyclerViewFragment<CenterRecord, ParentStudentRecord> {

    /**
     * The exit path removes the menu provider from the activity at once, so the search and
     * select-all items leave the toolbar before the caller's callback runs, not only when the view
     * lifecycle ends.
     */
    public static PaymentRecyclerViewFragment create(PaymentRecyclerViewFragment.Listener listener) {
        PaymentRecyclerViewFragment fragment = new PaymentRecyclerViewFragment();
        fragment.setOnExitListener(() -> {
            fragment.removeActionMenu();
            listener.onExitPaymentRecyclerViewFragment();
        });
        return fragment;
    }

    /**
     * Set in onAttach by AndroidSupportInjection, so these fields are null until the fragment is
     * attached.
     */
    @Inject
    OnlinePaymentService paymentService;

    @Inject
    LanguageService languageService;

    @Inject
    CenterService<CenterRecord> centerService;

    @Inject
    EnrollmentServices enrollmentServices;

    @Inject
    SalesRecordService salesRecordService;

    @Inject
    ILocalization localization;

    @Inject
    SystemInfoService systemInfoService;

    /**
     * Holds the views inflated in onCreateView; the confirm button, load and updateFooter all
     * reach the footer through it, so none of them may run before onCreateView.
     */
    private FragmentPaymentRecyclerViewBinding binding;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so the services are in place before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public ILocalization getLocalization() {
        return localization;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentRecyclerViewBinding.inflate(inflater, container, false);
        setRecyclerView(binding.list);
        setSwipeRefreshLayout(binding.swipeLayout);
        setEmptyView(binding.empty.empty);
        setEmptyViewTextView(binding.empty.text1);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Maps each selected position back to its OrderSectionItem, drops null items and stores
        // their PaymentRecords in the payment service. A null selection list becomes an empty one
        // through Stream.ofNullable. load later reads the same stored list to restore the
        // selection.
        binding.buttonConfirm.setOnClickListener(v -> {
            FlexibleAdapter adapter = getAdapter();
            if (adapter != null) {
                List<PaymentRecord> records = Stream.ofNullable(adapter.getSelectedPositions())
                        .map(position -> (OrderSectionItem) adapter.getItem(position))
                        .withoutNulls().map(OrderSectionItem::getItem).toList();
                paymentService.setSelectPaymentRecords(records);
                getOnExitListener().onExit();
            }
        });
        // A "refresh" value clears the current selection and the payment cache before reloading.
        // Any other value only reloads.
        // Subscribed at once on this thread: the "Init" of onStart follows right away and is not replayed.
        getSubject().observeOn(AndroidSchedulers.mainThread()).doOnNext(str -> {
            if ("refresh".equals(str)) {
                getAdapter().clearSelection();
                paymentService.clearCache();
            }
            load();
        }).as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY)).subscribe();
        // Each change of the selected center pushes "refresh", so the previous center's cached
        // payments and selection are dropped before the reload.
        centerService.getCenterSelectSubject().doOnNext(centerRecords -> getSubject().onNext("refresh"))
                .as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY)).subscribe();
        // Reads the selected center to choose the adapter's selection mode; load and the menu both
        // branch on that mode.
        setAdapter();
        // Tied to the view lifecycle and shown only while RESUMED, so the provider is also removed
        // when the view is destroyed.
        requireActivity().addMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void removeActionMenu() {
        requireActivity().removeMenuProvider(menuProvider);
    }

    /**
     * Turns the payment service's order items into a FlexibleItem list, where a null result
     * becomes an empty list, and hands the stream to the base class. The footer is hidden while
     * loading and only updateFooter, reached here in mode 2, can show it again.
     */
    private void load() {
        setDataSource(paymentService.getOrderItem(activity)
                .map(i -> Stream.ofNullable(i).map(o -> (FlexibleItem<?>) o).collect(Collectors.toList()))
        ).doOnSubscribe(d -> binding.layoutFooter.setVisibility(View.INVISIBLE))
                .doOnComplete(() -> {
                    FlexibleAdapter adapter = getAdapter();
                    // Mode 2 is the multi-selection mode.
                    if (adapter != null && adapter.getMode() == 2) {
                        // Posted on the list view and run 150 ms after completion, so the toggles
                        // happen on the UI thread against the newly set items.
                        getRecyclerView().postDelayed(() -> {
                            List<PaymentRecord> selects = paymentService.getSelectPaymentRecords();
                            // With no stored choice, every OrderSectionItem is selected, so a
                            // first visit checks out all orders by default. Otherwise only rows
                            // whose record deep-equals a stored one are toggled. For example,
                            // stored [A, C] and rows [X, A, B, C] select positions 1 and 3.
                            if (selects == null || selects.isEmpty()) {
                                IntStream.range(0, adapter.getItemCount())
                                        .filter(i -> adapter.getItem(i) instanceof OrderSectionItem)
                                        .forEach(adapter::toggleSelection);
                            } else {
                                IntStream.range(0, adapter.getItemCount())
                                        .filter(i -> {
                                            FlexibleItem item = (FlexibleItem) adapter.getItem(i);
                                            if (item instanceof OrderSectionItem) {
                                                PaymentRecord record = ((OrderSectionItem) item).getItem();
                                                return Stream.of(selects).anyMatch(r -> Objects.deepEquals(r, record));
                                            }
                                            return false;
                                        }).forEach(adapter::toggleSelection);
                            }
                            // Rebinds every row so the selection marks redraw, then recomputes the
                            // footer from the new selection.
                            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                            updateFooter();
                        }, 150);
                    }
                }).as(bindLifecycle()).subscribe();
    }


    /**
     * Chooses the selection mode from the current center. Mode 2 adds a click listener that
     * toggles only order rows. Mode 0, FlexibleAdapter's idle mode, leaves rows unselectable, and
     * updateFooter then keeps the footer gone.
     */
    private void setAdapter() {
        FlexibleAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.setDisplayHeadersAtStartUp(true);
            LOGGER.info("Set selection, size: {}", adapter.getSelectedItemCount());
            // Dereferenced without a null check, so a center must already be selected when the
            // view is created.
            CenterRecord record = centerService.getSelectCenterRecord();
            LOGGER.debug("Center[Key={}, Name={}, isEnableParentInAppPayAndroid={}]",
                    record.getCenterkey(), LanguageUtils.getCenterName(record, localization.getLocale()), record.isEnableParentInAppPayAndroid());
            if (record.isEnableParentInAppPayAndroid()) {
                adapter.setMode(2);
                // Returns true only for order rows, marking the click as handled; clicks on other
                // rows are left to the adapter's other handling.
                adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
                    FlexibleItem item = (FlexibleItem) adapter.getItem(position);
                    if (item instanceof OrderSectionItem) {
                        adapter.toggleSelection(position);
                        updateFooter();
                        return true;
                    }
                    return false;
                });
                // Select-all, in either direction, recomputes the footer through this listener;
                // the clear branch of the menu relies on it.
                this.setOnSelectAllListener((selected) -> updateFooter());
            } else {
                adapter.setMode(0);
            }
        }
    }

    /**
     * In mode 2, shows the footer only when something is selected and uses the singular text for
     * exactly one item. The total is the outstanding amount of each selected order, totalFee minus
     * paid. For example, fee 500 with 200 paid and fee 300 fully paid give 300 + 0 = 300, which
     * enables checkout. If every selected order is fully paid, the total is 0 and the button is
     * disabled.
     */
    private void updateFooter() {
        FlexibleAdapter adapter = getAdapter();
        if (adapter != null && adapter.getMode() == 2) {
            List<Integer> positions = adapter.getSelectedPositions();
            LOGGER.debug("Current Select Count: {}", positions.size());
            binding.layoutFooter.setVisibility(positions.isEmpty() ? View.GONE : View.VISIBLE);
            String desc = positions.size() == 1 ?
                    localization.getTitle("%@1 item selected", String.valueOf(positions.size()))
                    : localization.getTitle("%@1 items selected", String.valueOf(positions.size()));
            binding.orderDesc.setText(desc);
            ColorScheme scheme = systemInfoService.getColorScheme();
            binding.buttonConfirm.setText(localization.getTitle("Checkout"));
            // Non-order rows are filtered out before casting, so headers or other items add
            // nothing to the total.
            double totalPrice = Stream.ofNullable(positions)
                    .map(adapter::getItem).filter(s -> s instanceof OrderSectionItem)
                    .map(s -> (OrderSectionItem) s).withoutNulls()
                    .map(OrderSectionItem::getItem)
                    .collect(Collectors.summingDouble(
                            record -> record.getTotalFee() - record.getPaid()));
            boolean enable = totalPrice > 0;
            Ui.setBtnConfirmStyle(binding.buttonConfirm,
                    scheme.getButtonEisabled().getColor(), scheme.getTitleColor().getColor());
            binding.buttonConfirm.setEnabled(enable);
            binding.orderPrice.setText(MathUtils.formatAsCurrency(totalPrice));
        } else {
            binding.layoutFooter.setVisibility(View.GONE);
        }
    }


    /**
     * Adds the search menu and, in mode 2 only, the select-all item. getAdapter() is read without
     * a null check here, so the adapter must exist before the menu is created.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.search, menu);
            if (getAdapter().getMode() == 2) {
                menuInflater.inflate(R.menu.select_all, menu);
            }
            // Fetch the title color from the color scheme.
            int titleColor = systemInfoService.getColorScheme().getTitleColor().getColor();
            // Configure the search view of the menu.
            MenuItem item = menu.findItem(R.id.search);
            SearchView searchView = (SearchView) item.getActionView();
            if (searchView != null) {
                searchView.setQueryHint(getLocalization().getTitle("Search"));
                searchView.setSubmitButtonEnabled(false);
                searchView.setBackgroundResource(R.drawable.bg_search_view);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Hide the keyboard.
                        ActivityUtils.hideKeyboard();
                        return onQueryTextChange(query);
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // hasNewFilter skips refiltering when the query is unchanged. After
                        // filtering, the footer is recomputed from the positions still selected.
                        if (getAdapter().hasNewFilter(newText)) {
                            LOGGER.debug("New Search Keyword: {}", newText);
                            // Store the new filter.
                            getAdapter().setFilter(newText);
                            // Perform the search.
                            getAdapter().filterItems();
                            updateFooter();
                        }
                        return true;
                    }
                });
                // Clears the filter so the full list returns when the search view closes.
                searchView.setOnCloseListener(() -> {
                    // Clear the current query text.
                    getAdapter().setFilter("");
                    // Refresh the list to remove the filter.
                    getAdapter().filterItems();
                    // Return false to automatically close the SearchView;
                    // Otherwise, return true to keep the SearchView visible.
                    return false;
                });
                // Set the menu color.
                Ui.setMenuColor(menu, titleColor);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem item) {
            int id = item.getItemId();
            // Acts as a toggle: when every selectable row is already selected it clears them all,
            // otherwise it selects only the rows not yet selected, so no toggle turns a row off.
            if (id == R.id.select_all) {
                FlexibleAdapter adapter = getAdapter();
                if (adapter.getMode() == 2) {
                    // Calculate the selectable item count.
                    long selectableCount = Stream.range(0, adapter.getItemCount() + 1)
                            .filter(adapter::isSelectable).count();
                    LOGGER.debug("Adapter selectableCount={}, selectedCount={}",
                            selectableCount, adapter.getSelectedItemCount());
                    if (adapter.getSelectedItemCount() == selectableCount) {
                        // Clear all the selected item.
                        adapter.clearSelection();
                        if (onSelectAllListener != null) {
                            onSelectAllListener.onSelectAll(false);
                        }
                    } else {
                        // Select all items.
                        Stream.range(0, adapter.getItemCount())
                                .filter(adapter::isSelectable)
                                .filter(i -> !adapter.isSelected(i))
                                .forEach(adapter::toggleSelection);
                        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
                        updateFooter();
                        if (onSelectAllListener != null) {
                            onSelectAllListener.onSelectAll(true);
                        }
                    }
                }
            }
            // Returns false for every item, including select_all, so the selection is not marked
            // as consumed and the activity and other providers still see it.
            return false;
        }
    };

    /**
     * create wires this callback into the exit path, after the menu provider is removed;
     * confirming a checkout also goes through that path.
     */
    public interface Listener {
        void onExitPaymentRecyclerViewFragment();
    }
}
