/*
 * Shows a vertical list of assessment items in a RecyclerView whose adapter gets a reference back
 * to this view. Callers register a setup callback, then change the list only through clear,
 * addItem and select. Each of these does its adapter work inside a Runnable passed to
 * Ui.runOnUiThread and returns this for chaining. The adapter calls back into
 * setupAssessmentListItemView(AssessmentListItemView) so the registered callback can configure
 * each item view.
 */
package hk.com.solderia.ischool.ui.impl.assessment.assessmentlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.assessment.assessmentlist.AssessmentListItemView;
import hk.com.solderia.ischool.ui.assessment.assessmentlist.AssessmentListView;
import hk.com.solderia.ischool.util.Ui;

public class AssessmentListViewImpl
    extends RecyclerView
    implements AssessmentListView {

    private AssessmentListAdapter mAdapter;

    /**
     * Stays null until the caller registers a callback through
     * setupAssessmentListItemView(SetupAssessmentListItemView).
     */
    private SetupAssessmentListItemView mSetupAssessmentListItemView;

    public AssessmentListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public AssessmentListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssessmentListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new AssessmentListAdapter(this);
        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public AssessmentListView setupAssessmentListItemView(SetupAssessmentListItemView r) {
        mSetupAssessmentListItemView = r;
        return this;
    }

    @Override
    public AssessmentListView clear() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AssessmentListAdapter adapter = mAdapter;

                // The old count must be read before clearCount, because notifyItemRangeRemoved
                // needs the number of rows that were shown; read afterwards, it would report zero
                // removed rows.
                final int count = adapter.getItemCount();
                adapter.clearCount();
                adapter.notifyItemRangeRemoved(0, count);
            }

        });
        return this;
    }

    @Override
    public AssessmentListView addItem(int count) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                AssessmentListAdapter adapter = mAdapter;

                // Reading the count before addCount places the new rows after the old ones: with 3
                // rows, addItem(2) notifies an insert at positions 3 and 4.
                final int start = adapter.getItemCount();
                adapter.addCount(count);
                adapter.notifyItemRangeInserted(start, count);
            }

        });
        return this;
    }

    @Override
    public AssessmentListView select(int position) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAdapter.select(position);
            }

        });
        return this;
    }

    void setupAssessmentListItemView(AssessmentListItemView view) {
        // Copied into a local so the null check and the call use the same reference; with no
        // callback registered, nothing happens.
        SetupAssessmentListItemView setup = mSetupAssessmentListItemView;
        if(setup != null) {
            setup.onSetupAssessmentListItemView(view);
        }
    }

}
