/*
 * Hosts the outbox list: a RecyclerView with a vertical LinearLayoutManager, an empty-state text
 * and a progress bar, all from one inflated layout. The list holds no data, only a count that
 * callers raise, lower or clear. Each new row view is handed to the SetupOutboxItemView callback,
 * if one is set, and rows are then filled when they are displayed. The title, list and visibility
 * methods make their view changes in Runnables passed to Ui.runOnUiThread and return this so calls
 * chain.
 */
package hk.com.solderia.ischool.ui.impl.message.outbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.outbox.OutboxListView;
import hk.com.solderia.ischool.util.Ui;

public class OutboxListViewImpl
        extends FrameLayout
        implements OutboxListView {

    private OutboxListAdapter mAdapter;
    private TextView mEmptyView;
    private ProgressBar mLoadingView;

    private SetupOutboxItemView mSetupOutboxItemView;

    public OutboxListViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OutboxListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OutboxListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OutboxListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // attachToRoot true makes this frame the parent, so the findViewById calls below search
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.message_outbox_list, this, true);

        RecyclerView listView = findViewById(R.id.message_outbox_list_list);

        mEmptyView = findViewById(R.id.message_outbox_list_empty);
        mLoadingView = findViewById(android.R.id.progress);

        OutboxListAdapter adapter = new OutboxListAdapter(this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = adapter;
    }

    /**
     * Only stored here; it runs when the adapter creates a row view, not on each bind.
     */
    @Override
    public OutboxListView setupOutboxItemView(SetupOutboxItemView setupOutboxItemView) {
        mSetupOutboxItemView = setupOutboxItemView;
        return this;
    }

    @Override
    public OutboxListView setEmptyTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setText(title);
            }
        });
        return this;
    }

    @Override
    public OutboxListView clear() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OutboxListAdapter adapter = mAdapter;
                // The old count is read before clearCount zeroes it, since it gives both the range
                // to announce and the positions to replay. Example: with 5 rows and row 2 open,
                // removedItem(4) and removedItem(3) do nothing, removedItem(2) clears the open row
                // and enables all rows, then removedItem(1) and removedItem(0) find none open.
                int count = adapter.getItemCount();
                adapter.clearCount();
                adapter.notifyItemRangeRemoved(0, count);
                // Every old item is gone, so the opened position is shifted out for each of them.
                for (int position = count - 1; position >= 0; position--) {
                    adapter.removedItem(position);
                }
            }
        });
        return this;
    }

    @Override
    public OutboxListView addItem(final int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                OutboxListAdapter adapter = mAdapter;

                // The new rows start at the old end. Example: 10 rows plus a count of 5 announces
                // positions 10 to 14.
                int pos = adapter.getItemCount();
                adapter.addCount(count);
                adapter.notifyItemRangeInserted(pos, count);
            }
        });

        return this;
    }

    @Override
    public OutboxListView removeItem(final int position) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OutboxListAdapter adapter = mAdapter;
                // The count drops before notifyItemRemoved so getItemCount already reports the new
                // size, and removedItem then shifts the open position to match.
                adapter.addCount(-1);
                adapter.notifyItemRemoved(position);
                adapter.removedItem(position);
            }
        });
        return this;
    }

    @Override
    public OutboxListView showLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public OutboxListView hideLoading() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(GONE);
            }
        });
        return this;
    }

    @Override
    public OutboxListView showEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mEmptyView.setVisibility(VISIBLE);
            }
        });
        return this;
    }

    @Override
    public OutboxListView hideEmpty() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the empty text's space in the layout, unlike
                // hideLoading.
                mEmptyView.setVisibility(INVISIBLE);
            }
        });
        return this;
    }

    /**
     * Called by the adapter for each row view it creates; does nothing when no callback is
     * registered.
     */
    void setupOutboxItemView(OutboxItemView outboxItemView) {
        if (mSetupOutboxItemView != null) {
            mSetupOutboxItemView.onSetupOutboxItemView(outboxItemView);
        }
    }
}
