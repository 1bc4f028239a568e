/*
 * Lists plain title filter rows vertically, with an adapter that keeps only a row count and leaves
 * each row's content to a callback registered through setupFilterItemTitleView. addItem, clear and
 * scrollTo post their work through Ui.runOnUiThread and return this at once, so the list may
 * update after the method returns. The package-private setupFilterItemTextView passes a row view
 * on to that callback.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.common.filter.FilterListView;
import hk.com.solderia.ischool.ui.common.filter.title.FilterTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class FilterTitleListViewImpl extends RecyclerView implements FilterTitleListView {

    private FilterTitleAdapter mAdapter;
    private SetupFilterItemTitleView mSetupFilterItemTextView;

    public FilterTitleListViewImpl(Context context) {

        super(context);

        init(context);
    }

    public FilterTitleListViewImpl(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public FilterTitleListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Common setup for all constructors: the adapter gets a reference to this view, and a
     * LinearLayoutManager lays rows out top to bottom.
     */
    private void init(Context context) {

        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new FilterTitleAdapter(this);

        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public FilterTitleListView clear() {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterTitleAdapter adapter = mAdapter;

                // Captured before clearCount; with 6 rows the adapter is told positions 0 to 5
                // were removed.
                int oldCount = adapter.getItemCount();

                adapter.clearCount();

                adapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public FilterTitleListView addItem(int count) {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterTitleAdapter adapter = mAdapter;

                // Start of the inserted range; with 2 rows, addItem(3) reports positions 2, 3 and
                // 4 as new.
                int oldCount = adapter.getItemCount();

                adapter.addCount(count);

                adapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    @Override
    public FilterTitleListView setupFilterItemTitleView(SetupFilterItemTitleView callback) {

        mSetupFilterItemTextView = callback;

        return this;
    }

    @Override
    public FilterTitleListView scrollTo(int position) {

        // Posted like the count changes, so a scroll requested right after addItem is queued
        // behind the insertion rather than aimed at a position not yet counted.
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                scrollToPosition(position);
            }
        });

        return this;
    }

    void setupFilterItemTextView(FilterListView.FilterItemTitleView view) {

        // Copied once so the null test and the call see the same callback; when none is set the
        // row is not changed.
        SetupFilterItemTitleView callback = mSetupFilterItemTextView;

        if (callback != null)
            callback.onSetupFilterItemTextView(view);
    }
}
