/*
 * Base class for a pull-to-refresh list screen that announces load requests through a
 * PublishSubject: "Init" on every start and "refresh" on each pull. Code subscribed to getSubject
 * can react by passing a Single of rows to setDataSource. setDataSource fills the adapter and
 * turns any error into an empty list. Views are looked up in onViewCreated unless a setter already
 * supplied them, and both home and back go to the exit listener.
 */
package hk.com.solderia.ischool.widget.recycleview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeRefreshFilterableRecyclerViewFragment<C extends AbstractCenterRecord, S extends ParentStudentRecord> extends AbstractBaseFragment<CustomBackendApplication<C, S>, C, S> implements OnBackCallback {

    private final FlexibleAdapter<FlexibleItem<?>> adapter = new FlexibleAdapter<>(new ArrayList<>());

    /**
     * Emits only to current subscribers, so one added after onStart misses that start's "Init"; it
     * is completed in onDestroy.
     */
    private final PublishSubject<String> subject = PublishSubject.create();

    private SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerView recyclerView;

    private ConstraintLayout emptyView;

    private TextView emptyViewTextView;

    private OnExitListener onExitListener;

    protected OnSelectAllListener onSelectAllListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_swipe_filterable_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each view is looked up only when no setter has supplied it. The empty view is searched
        // inside the swipe layout, so that layout must be resolved first.
        if (this.recyclerView == null) {
            this.recyclerView = view.findViewById(android.R.id.list);
        }
        if (this.swipeRefreshLayout == null) {
            this.swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        }
        if (this.emptyView == null) {
            this.emptyView = this.swipeRefreshLayout.findViewById(android.R.id.empty);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.getRecyclerView().setLayoutManager(layoutManager);
        this.getRecyclerView().addItemDecoration(new DividerItemDecoration(this.activity).withOffset(1).withBottomEdge(true));

        // Each pull emits "refresh" to whatever currently subscribes to the subject.
        this.getSwipeRefreshLayout().setOnRefreshListener(() ->
                this.getSubject().onNext("refresh")
        );

        this.adapter.setNotifyChangeOfUnfilteredItems(true);

        if (this.emptyViewTextView != null && this.emptyView != null) {
            this.emptyViewTextView = this.emptyView.findViewById(android.R.id.text1);

            ILocalization localization = this.getLocalization();
            // When localization is null, the empty-view text is left as it is.
            if (localization != null) this.getEmptyViewTextView().setText(localization.getTitle("No Record"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // onExitListener is called with no null check here or in onBackPress, so it must be
            // set before home or back is used.
            this.onExitListener.onExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The adapter writes its selection into the bundle, and onViewStateRestored reads it back
        // after the view is rebuilt.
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

    @Override
    public void onDestroy() {
        // Completing the subject sends onComplete to every subscriber, so no further requests are
        // announced after destroy.
        this.getSubject().onComplete();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen, not only first display, requests a
        // load.
        this.getSubject().onNext("Init");
    }

    /**
     * Errors from dataSource are logged and replaced by an empty list, so the empty view shows and
     * the Completable still completes. Loading states are applied to both the swipe layout and the
     * list, plus a progress dialog.
     */
    protected Completable setDataSource(@NonNull Single<List<FlexibleItem<?>>> dataSource) {
        return dataSource
                .flatMapCompletable(records -> {
                    LOGGER.debug("Set Record: {}", records.size());
                    RecyclerViewProgressUtils.updateItems(this.getRecyclerView(), this.adapter, records, this.getEmptyView());

                    return Completable.complete();
                })
                .onErrorResumeNext(error -> {
                    LOGGER.debug("Received Error: {}, Set Empty Record", error.getMessage());
                    RecyclerViewProgressUtils.updateItems(this.getRecyclerView(), this.adapter, new ArrayList<>(), this.getEmptyView());

                    return Completable.complete();
                })
                .compose(RecyclerViewCompleteUtils.loading(this.getSwipeRefreshLayout()))
                .compose(RecyclerViewCompleteUtils.loading(this.getRecyclerView()))
                .compose(DialogBuilder.applyCompletableProgressDialog(activity));
    }

    public FlexibleAdapter<FlexibleItem<?>> getAdapter() {
        return this.adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return this.swipeRefreshLayout;
    }

    public void setEmptyView(ConstraintLayout emptyView) {
        this.emptyView = emptyView;
    }

    public View getEmptyView() {
        return this.emptyView;
    }

    /**
     * Supplies the text source for the empty view; null is allowed and skips setting the text.
     */
    public abstract ILocalization getLocalization();

    public TextView getEmptyViewTextView() {
        return this.emptyViewTextView;
    }

    public void setEmptyViewTextView(TextView emptyViewTextView) {
        this.emptyViewTextView = emptyViewTextView;
    }

    public void setOnExitListener(OnExitListener callback) {
        this.onExitListener = callback;
    }

    /**
     * Stored for subclasses through the protected field; nothing in this class calls it.
     */
    public void setOnSelectAllListener(OnSelectAllListener callback) {
        this.onSelectAllListener = callback;
    }

    public PublishSubject<String> getSubject() {
        return this.subject;
    }

    public OnExitListener getOnExitListener() {
        return this.onExitListener;
    }

    @Override
    public void onBackPress() {
        this.onExitListener.onExit();
    }

    public interface OnExitListener {
        void onExit();
    }

    public interface OnSelectAllListener {
        void onSelectAll(boolean checked);
    }
}
