/*
 * Shows items in a vertical list with a search box in the app bar. When a selection listener is
 * given, it also lets the user pick one row and returns that row as a data object. The static
 * create methods are the only place its state is filled: they build the adapter, wire the click
 * handler and preselect a row. Typing sets the adapter filter and refilters the rows. A click that
 * leaves a row selected, or the home button, runs onBackPress, which converts the selected rows
 * and passes them to the listener.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.graphics.Color;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.FragmentFilterableRecyclerViewBinding;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import java.util.List;

public class FilterableRecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E> extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S> implements OnBackCallback {

    private ILocalization localization;

    private FragmentFilterableRecyclerViewBinding binding;

    private FlexibleAdapter<I> adapter;

    /**
     * Turns a selected row back into the object the listener receives; onBackPress uses it only
     * when a listener is also set.
     */
    private Function<I, E> itemConverter;

    private OnSelectItemListener<E> onSelectItemListener;

    private int customSearchTextColor = Color.WHITE;

    /**
     * Builds the fragment from ready-made rows. selectedItemIndex is a position in items and is
     * applied only when a listener is given. Without a listener the adapter keeps its default mode
     * and clicks are not consumed.
     */
    public static <C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E> FilterableRecyclerViewFragment<C, S, I, E> create(
            ILocalization localization,
            List<I> items,
            Function<I, E> itemConversionFunction,
            OptionalInt selectedItemIndex,
            int customSearchTextColor,
            OnSelectItemListener<E> onSelectItemListener) {
        FilterableRecyclerViewFragment<C, S, I, E> fragment = new FilterableRecyclerViewFragment<>();
        fragment.localization = localization;
        fragment.adapter = new FlexibleAdapter<>(items);
        fragment.adapter.setNotifyChangeOfUnfilteredItems(true);
        // The handler consumes the click only when a listener exists; otherwise it returns false
        // and the adapter treats the click as unhandled.
        fragment.adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            if (onSelectItemListener != null) {
                // Toggling can leave the row unselected, and the listener is called only when the
                // row ends up selected.
                fragment.adapter.toggleSelection(position);
                if (fragment.adapter.isSelected(position)) {
                    fragment.onBackPress(); //Select Item and then exit
                }
                return true;
            }
            return false;
        });
        fragment.itemConverter = itemConversionFunction;
        if (onSelectItemListener != null) {
            fragment.adapter.setMode(1); //Single selection
            // An empty OptionalInt preselects nothing. A present index, say 2, marks the third
            // row, so it shows as chosen and is returned by onBackPress even without a new tap.
            selectedItemIndex.ifPresent(index -> fragment.adapter.toggleSelection(index));
            fragment.onSelectItemListener = onSelectItemListener;
        }
        fragment.customSearchTextColor = customSearchTextColor;
        return fragment;
    }

    /**
     * Overload for callers that hold data objects. Each object is turned into a row with
     * itemConversionFunction, and reverseItemConversionFunction later turns a selected row back.
     */
    public static <C extends AbstractCenterRecord, S extends ParentStudentRecord, I extends FlexibleItem, E> FilterableRecyclerViewFragment<C, S, I, E> create(
            ILocalization localization,
            List<E> items,
            Function<E, I> itemConversionFunction,
            Function<I, E> reverseItemConversionFunction,
            OptionalInt selectedItemIndex,
            int customSearchTextColor,
            OnSelectItemListener<E> onSelectItemListener) {
        return FilterableRecyclerViewFragment.create(
                localization,
                Stream.ofNullable(items).map(itemConversionFunction).toList(),
                reverseItemConversionFunction,
                selectedItemIndex,
                customSearchTextColor,
                onSelectItemListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rows, converter, listener and localization are handed over by create alone, so a
        // fragment the system rebuilds (after a rotation, say) has none of them. It leaves its
        // back stack entry at once, and the screen beneath shows again.
        if (this.adapter == null) {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentFilterableRecyclerViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.list.setLayoutManager(layoutManager);
        this.binding.list.setAdapter(this.adapter);
        this.binding.list.addItemDecoration(new DividerItemDecoration(this.activity).withOffset(1).withBottomEdge(true));

        // Because the provider is bound to the view lifecycle at RESUMED, the search menu shows
        // only while the fragment is resumed and is removed with the view, so a rebuilt view adds
        // a fresh provider instead of stacking a second one.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
                inflater.inflate(R.menu.search, menu);

                SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
                searchView.setQueryHint(localization.getTitle("Search"));
                searchView.setSubmitButtonEnabled(false);
                searchView.setBackgroundResource(R.drawable.bg_search_view);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        ActivityUtils.hideKeyboard();
                        // Submitting hides the keyboard and then filters exactly as typing does.
                        return this.onQueryTextChange(query);
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        // hasNewFilter skips refiltering when the query equals the active filter,
                        // for example when submit repeats the text already typed.
                        if (adapter.hasNewFilter(query)) {
                            LOGGER.debug("New Search Keyword: {}", query);
                            adapter.setFilter(query);
                            adapter.filterItems();
                        }
                        return true;
                    }
                });
                // Clearing the filter brings every row back; returning false lets the SearchView
                // carry on with its own close handling.
                searchView.setOnCloseListener(() -> {
                    adapter.setFilter("");
                    adapter.filterItems();
                    return false;
                });

                Ui.setMenuColor(menu, customSearchTextColor);
                SearchView.SearchAutoComplete searchEditText = searchView.findViewById(R.id.search_src_text);
                searchEditText.setTextColor(customSearchTextColor);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Home works as a confirmation: it reports the current selection, which may be
                // empty.
                if (menuItem.getItemId() == android.R.id.home) {
                    FilterableRecyclerViewFragment.this.onBackPress();
                    return true;
                }
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onBackPress() {
        if (this.onSelectItemListener != null && this.itemConverter != null) {
            // Each selected position is mapped to its row and then through itemConverter. With row
            // 3 selected, the listener gets a one-element list holding row 3 converted; with
            // nothing selected, it gets an empty list.
            List<E> records = Stream.ofNullable(this.adapter.getSelectedPositions())
                    .map(selectedPosition -> this.adapter.getItem(selectedPosition))
                    .map(this.itemConverter) //Convert selected item to data object
                    .toList();
            this.onSelectItemListener.onSelectItems(records);
        }
    }

    public interface OnSelectItemListener<E> {
        void onSelectItems(List<E> items);
    }
}
