/*
 * Shows a vertical list of two-title filter rows whose adapter tracks only a row count, while a
 * callback registered from outside fills each row in. Callers set that callback, then grow or
 * empty the list with addItem and clear, each returning this for chaining. Count changes and their
 * notifications go through Ui.runOnUiThread, so they may take effect after the call returns.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.doubletitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.common.filter.FilterListView;
import hk.com.solderia.ischool.ui.common.filter.doubletitle.FilterDoubleTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class FilterDoubleTitleListViewImpl extends RecyclerView implements FilterDoubleTitleListView {

    private FilterDoubleTitleAdapter mAdapter;
    private SetupFilterItemDoubleTitleView mSetupFilterItemDoubleTitleView;

    public FilterDoubleTitleListViewImpl(Context context) {

        super(context);

        init(context);
    }

    public FilterDoubleTitleListViewImpl(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public FilterDoubleTitleListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Shared by all three constructors, so a view built in code or inflated from a layout gets the
     * same background, adapter and vertical linear layout.
     */
    private void init(Context context) {

        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new FilterDoubleTitleAdapter(this);

        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public FilterDoubleTitleListView setupFilterItemDoubleTitleView(SetupFilterItemDoubleTitleView callback) {

        mSetupFilterItemDoubleTitleView = callback;

        return this;
    }

    @Override
    public FilterDoubleTitleListView clear() {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterDoubleTitleAdapter adapter = mAdapter;

                // Read inside the task, before clearCount, so the removal covers every row shown
                // at that moment; with 5 rows it removes positions 0 to 4.
                int oldCount = adapter.getItemCount();

                adapter.clearCount();

                adapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public FilterDoubleTitleListView addItem(int count) {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterDoubleTitleAdapter adapter = mAdapter;

                // Taken before addCount so the new rows are reported at the end: with 3 rows,
                // addItem(2) inserts positions 3 and 4.
                int oldCount = adapter.getItemCount();

                adapter.addCount(count);

                adapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    /**
     * Package-private hook that passes a row view to the registered callback; while no callback is
     * set the row is left as the adapter made it.
     */
    void setupFilterItemDoubleTitleView(FilterListView.FilterItemDoubleTitleView view) {

        SetupFilterItemDoubleTitleView callback = mSetupFilterItemDoubleTitleView;

        if (callback != null)
            callback.onSetupFilterItemDoubleTitleView(view);
    }
}
