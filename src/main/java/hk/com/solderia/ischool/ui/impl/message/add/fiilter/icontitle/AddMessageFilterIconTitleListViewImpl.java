/*
 * Shows a vertical list of icon-and-title filter rows whose content comes from outside: the list
 * itself tracks only a row count held by AddMessageFilterIconTitleAdapter. Each row view is handed
 * to a registered setup callback to be filled. clear and addItem change that count and notify the
 * adapter inside one runnable passed to Ui.runOnUiThread.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.icontitle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;
import hk.com.solderia.ischool.ui.message.add.filter.icontitle.AddMessageFilterIconTitleListView;
import hk.com.solderia.ischool.util.Ui;

public class AddMessageFilterIconTitleListViewImpl extends RecyclerView implements AddMessageFilterIconTitleListView {

    /**
     * Created in init with a reference to this list; it holds the row count that clear and addItem
     * change.
     */
    private AddMessageFilterIconTitleAdapter mAdapter;
    /**
     * Stays null until setupFilterItemIconTitleView is given a callback; while null, the
     * package-private overload does nothing.
     */
    private SetupFilterItemIconTitleView mSetupFilterItemIconTitleView;

    public AddMessageFilterIconTitleListViewImpl(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AddMessageFilterIconTitleListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddMessageFilterIconTitleListViewImpl(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here, so each way of building the view gets the same background,
     * adapter and linear layout.
     */
    private void init(Context context) {
        setBackgroundResource(R.color.backgroundContent);

        mAdapter = new AddMessageFilterIconTitleAdapter(this);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public AddMessageFilterIconTitleListView clear() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The count is read before clearCount so that the removed range covers every row
                // that was shown.
                int oldCount = mAdapter.getItemCount();
                mAdapter.clearCount();
                mAdapter.notifyItemRangeRemoved(0, oldCount);
            }
        });

        return this;
    }

    @Override
    public AddMessageFilterIconTitleListView addItem(int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rows are appended after the existing ones: with 3 rows, addItem(2) inserts
                // positions 3 and 4.
                int oldCount = mAdapter.getItemCount();
                mAdapter.addCount(count);
                mAdapter.notifyItemRangeInserted(oldCount, count);
            }
        });

        return this;
    }

    @Override
    public AddMessageFilterIconTitleListView setupFilterItemIconTitleView(SetupFilterItemIconTitleView setupFilterItemIconTitleView) {
        this.mSetupFilterItemIconTitleView = setupFilterItemIconTitleView;

        return this;
    }

    /**
     * This package-private overload is separate from the public setter of the same name. It passes
     * one row view on to the stored callback and returns quietly when none is set.
     */
    void setupFilterItemIconTitleView(AddMessageFilterListView.AddMessageFilterItemIconTitleView _addMessageFilterItemView) {
        if (mSetupFilterItemIconTitleView != null) {
            mSetupFilterItemIconTitleView.onSetupFilterItemIconTitleView(_addMessageFilterItemView);
        }
    }
}
