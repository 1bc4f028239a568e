/*
 * Shows the class schedule dates as a horizontal RecyclerView whose adapter tracks only an item
 * count, not a list of data. Callers add or clear that count and scroll to a position, all through
 * Ui.runOnUiThread. The adapter receives this view, and each item view it passes to setupItemView
 * goes on to the caller's setup callback.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.date;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.classschedule.date.ClassScheduleDateListView;
import hk.com.solderia.ischool.util.Ui;

public class ClassScheduleDateListViewImpl extends RecyclerView implements ClassScheduleDateListView {

    /**
     * Created once in init and kept for the view's lifetime; every list method here goes through
     * it.
     */
    private ClassScheduleDateListAdapter mAdapter;
    private SetupClassScheduleDateItemView mSetupClassScheduleDateItemView;

    public ClassScheduleDateListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleDateListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleDateListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so the adapter and the left-to-right, non-reversed
     * horizontal layout exist before any public method is called.
     */
    private void init(Context context) {
        mAdapter = new ClassScheduleDateListAdapter(this);
        setAdapter(mAdapter);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
    }

    @Override
    public ClassScheduleDateListView setupClassScheduleDateItemView(SetupClassScheduleDateItemView setupClassScheduleDateItemView) {
        mSetupClassScheduleDateItemView = setupClassScheduleDateItemView;
        return this;
    }

    @Override
    public ClassScheduleDateListView addItem(int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Raises the adapter's item count by count instead of handing it data; what each
                // position shows is left to the item setup callback.
                mAdapter.addCount(count);
            }
        });
        return this;
    }

    @Override
    public ClassScheduleDateListView clearItem() {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.clearCount();
            }
        });
        return this;
    }

    @Override
    public ClassScheduleDateListView scrollTo(int position, boolean smooth) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A smooth scroll animates to the position, while the other branch jumps there at
                // once.
                if (smooth)
                    smoothScrollToPosition(position);
                else
                    scrollToPosition(position);
            }
        });
        return this;
    }

    /**
     * Passes a new date item view to the registered setup callback, or does nothing if none is
     * set.
     */
    void setupItemView(ClassScheduleDateItemView view) {
        if (mSetupClassScheduleDateItemView != null)
            mSetupClassScheduleDateItemView.onSetupClassScheduleDateItemView(view);
    }

}
