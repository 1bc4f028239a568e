/*
 * Backs a vertical list of icon-and-title filter rows with an adapter that knows only how many
 * rows exist. A callback set through setupFilterItemIconTitleView decorates each row view, reached
 * through the package-private method of the same name. addItem and clear change the count and
 * notify the adapter in one task posted with Ui.runOnUiThread, so the count and the notification
 * stay in step.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.icontitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.common.filter.FilterListView;
import hk.com.solderia.ischool.ui.common.filter.icontitle.FilterIconTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class FilterIconTitleListViewImpl extends RecyclerView implements FilterIconTitleListView {

    private FilterIconTitleAdapter mAdapter;
    private SetupFilterItemIconTitleView mSetupFilterItemIconTitleView;

    public FilterIconTitleListViewImpl(Context context) {

        super(context);

        init(context);
    }

    public FilterIconTitleListViewImpl(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public FilterIconTitleListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Every constructor ends here, giving the same background, an adapter holding this view, and a
     * vertical LinearLayoutManager.
     */
    private void init(Context context) {

        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new FilterIconTitleAdapter(this);

        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public FilterIconTitleListView clear() {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterIconTitleAdapter adapter = mAdapter;

                // Must be taken before the count is reset, otherwise the removed range would be
                // empty and the old rows would stay on screen.
                int oldCount = adapter.getItemCount();

                adapter.clearCount();

                adapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public FilterIconTitleListView addItem(int count) {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                FilterIconTitleAdapter adapter = mAdapter;

                // The old count is where the new block starts: with 0 rows, addItem(4) reports
                // positions 0 to 3 as inserted.
                int oldCount = adapter.getItemCount();

                adapter.addCount(count);

                adapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    @Override
    public FilterIconTitleListView setupFilterItemIconTitleView(SetupFilterItemIconTitleView callback) {

        mSetupFilterItemIconTitleView = callback;

        return this;
    }

    void setupFilterItemIconTitleView(FilterListView.FilterItemIconTitleView view) {

        // Kept in a local so the checked reference is the one called; with no callback the row
        // view is left untouched.
        SetupFilterItemIconTitleView callback = mSetupFilterItemIconTitleView;

        if (callback != null)
            callback.onSetupFilterItemIconTitleView(view);
    }
}
