/*
 * Drives the add-message screen's list of two-title filter rows, where the adapter stores only a
 * count and a registered callback fills each row. addItem and clear post both the count change and
 * the matching adapter notification through Ui.runOnUiThread. They return the broader
 * AddMessageFilterListView, so a chain after them loses the double-title setter. The
 * package-private setup method forwards a row view to the callback.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.doubletitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;
import hk.com.solderia.ischool.ui.message.add.filter.doubletitle.AddMessageFilterDoubleTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class AddMessageFilterDoubleTitleListViewImpl extends RecyclerView implements AddMessageFilterDoubleTitleListView {

    private AddMessageFilterDoubleTitleAdapter mAdapter;
    private SetupFilterItemDoubleTitleView mSetupFilterItemDoubleTitleView;

    public AddMessageFilterDoubleTitleListViewImpl(Context context) {

        super(context);

        init(context);
    }

    public AddMessageFilterDoubleTitleListViewImpl(Context context, AttributeSet attrs) {

        super(context, attrs);

        init(context);
    }

    public AddMessageFilterDoubleTitleListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * Run by each constructor so a view from code or from a layout is set up alike; the adapter is
     * built with this view.
     */
    private void init(Context context) {

        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new AddMessageFilterDoubleTitleAdapter(this);

        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public AddMessageFilterDoubleTitleListView setupFilterItemDoubleTitleView(SetupFilterItemDoubleTitleView callback) {

        mSetupFilterItemDoubleTitleView = callback;

        return this;
    }

    @Override
    public AddMessageFilterListView clear() {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                AddMessageFilterDoubleTitleAdapter adapter = mAdapter;

                // Read before clearCount so the removal spans all previous rows; with 4 rows,
                // positions 0 to 3 are removed.
                int oldCount = adapter.getItemCount();

                adapter.clearCount();

                adapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public AddMessageFilterListView addItem(int count) {

        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                AddMessageFilterDoubleTitleAdapter adapter = mAdapter;

                // New rows follow the existing ones: with 5 rows, addItem(1) inserts position 5.
                int oldCount = adapter.getItemCount();

                adapter.addCount(count);

                adapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    void setupFilterItemDoubleTitleView(AddMessageFilterListView.AddMessageFilterItemDoubleTitleView view) {

        // One read of the field serves both the null check and the call; with no callback set the
        // row view is left as it is.
        SetupFilterItemDoubleTitleView callback = mSetupFilterItemDoubleTitleView;

        if (callback != null)
            callback.onSetupFilterItemDoubleTitleView(view);
    }
}
