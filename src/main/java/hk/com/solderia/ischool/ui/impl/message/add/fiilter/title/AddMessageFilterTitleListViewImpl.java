/*
 * Shows a vertical list of title-only filter rows. The list keeps just a row count in
 * AddMessageFilterTitleAdapter and lets a registered callback fill each row view. clear and
 * addItem adjust the count and send the matching adapter notification in one runnable given to
 * Ui.runOnUiThread. scrollTo moves the list through the same helper.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.title;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;
import hk.com.solderia.ischool.ui.message.add.filter.title.AddMessageFilterTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class AddMessageFilterTitleListViewImpl extends RecyclerView implements AddMessageFilterTitleListView {

    /**
     * Built in init with this list passed in; its count is the only list state that clear and
     * addItem touch.
     */
    private AddMessageFilterTitleAdapter mAdapter;
    /**
     * Null until setupFilterItemTitleView stores a callback; the package-private
     * setupFilterItemTextView skips the call while it is null.
     */
    private SetupFilterItemTextView mSetupFilterItemTextView;

    public AddMessageFilterTitleListViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddMessageFilterTitleListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddMessageFilterTitleListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by every constructor, so inflated and code-built instances get the same background,
     * adapter and vertical LinearLayoutManager.
     */
    private void init(Context context) {
        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new AddMessageFilterTitleAdapter(this);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public AddMessageFilterTitleListView clear() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Captured before clearCount, so the removal notice spans all rows that were
                // displayed.
                int oldCount = mAdapter.getItemCount();
                mAdapter.clearCount();
                mAdapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public AddMessageFilterTitleListView addItem(int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // New rows start at the old count: with 5 rows, addItem(3) reports an insertion at
                // positions 5, 6 and 7.
                int oldCount = mAdapter.getItemCount();
                mAdapter.addCount(count);
                mAdapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    @Override
    public AddMessageFilterTitleListView setupFilterItemTitleView(SetupFilterItemTextView setupFilterItemTextView) {
        this.mSetupFilterItemTextView = setupFilterItemTextView;

        return this;
    }

    /**
     * Forwards a single row view to the stored callback. It does nothing when no callback has been
     * registered.
     */
    void setupFilterItemTextView(AddMessageFilterListView.AddMessageFilterItemTitleView _addMessageFilterItemView) {
        if (mSetupFilterItemTextView != null) {
            mSetupFilterItemTextView.onSetupFilterItemTextView(_addMessageFilterItemView);
        }
    }

    @Override
    public AddMessageFilterTitleListView scrollTo(int position) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only brings the row at position into view; the row count and adapter data stay
                // as they were.
                scrollToPosition(position);
            }
        });

        return this;
    }
}
