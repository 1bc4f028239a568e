/*
 * Base class for list screens that subclasses fill through setDataSource. The adapter belongs to
 * the fragment and outlives each view, while the binding lives only from onCreateView to
 * onDestroyView. On view creation, the subclass's layout manager and selection mode configure the
 * list, and the adapter is attached together with an empty view. The adapter's selection is saved
 * to and restored from the instance state bundle.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.databinding.FragmentRecyclerViewBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord, F extends FlexibleItem> extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S> implements OnBackCallback {

    protected FragmentRecyclerViewBinding binding;

    private ILocalization localization;

    /**
     * Created with the fragment and never replaced, so rows and selection survive the view being
     * destroyed and rebuilt.
     */
    private final FlexibleAdapter<F> adapter = new FlexibleAdapter<>(new ArrayList<>());

    //Life Cycle Method
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentRecyclerViewBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before the binding is dropped releases the old RecyclerView from
        // the long-lived adapter.
        this.binding.recyclerView.setAdapter(null);
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.recyclerView.setLayoutManager(this.getLayoutManager());
        FlexibleItemDecoration dividerItemDecoration = new DividerItemDecoration(this.activity).withDrawDividerOnLastItem(true);
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);
        this.adapter.setDisplayHeadersAtStartUp(true);
        this.adapter.setNotifyChangeOfUnfilteredItems(true);

        int mode = this.getMode();
        this.adapter.setMode(mode);
        //Listen to clicks unless the adapter is idle
        if (mode != 0) {
            this.adapter.addListener(getOnItemClickListener());
        }

        // Attaches the adapter with a layout animation, plus an empty view that shows while the
        // adapter holds no rows.
        RecyclerViewProgressUtils.initAdapter(this.binding.recyclerView, this.adapter, this.binding.empty.empty);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The adapter writes its selection into the bundle, and onViewStateRestored reads it back
        // once the new view exists.
        this.adapter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            this.adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    //Shared Method
    protected FlexibleAdapter.OnItemClickListener getOnItemClickListener() {
        // Default handling flips the clicked row's selection and always consumes the click;
        // subclasses may return a different listener.
        return (view, position) -> {
            this.adapter.toggleSelection(position);
            return true;
        };
    }

    /**
     * Nothing runs until the returned Completable is subscribed. Each emitted list replaces the
     * adapter's rows with a fade-in and reattaches the adapter, while a loading state on the list
     * and a progress dialog cover the wait. Errors from dataSource are not caught here.
     */
    protected Completable setDataSource(Single<List<F>> dataSource) {
        return dataSource
                .flatMapCompletable(records -> {
                    LOGGER.debug("Set Record: {}", records.size());
                    RecyclerViewProgressUtils.updateItems(this.getRecyclerView(), this.adapter, records, this.getEmptyView());

                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(this.getRecyclerView()))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    /**
     * Yields the rows at the adapter's selected positions, or an empty stream when nothing is
     * selected.
     */
    protected Stream<F> getSelectedItems() {
        FlexibleAdapter<F> adapter = this.getAdapter();
        return Stream.of(adapter.getSelectedPositions())
                .map(adapter::getItem);
    }

    public FlexibleAdapter<F> getAdapter() {
        return this.adapter;
    }

    /**
     * binding is null after onDestroyView, so these two getters throw from then on.
     */
    public RecyclerView getRecyclerView() {
        return this.binding.recyclerView;
    }

    public View getEmptyView() {
        return this.binding.empty.empty;
    }

    public ILocalization getLocalization() {
        return this.localization;
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

    //Accessor method
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * Selection mode handed to the adapter; 0 also means no click listener is added.
     */
    protected abstract int getMode();

}
