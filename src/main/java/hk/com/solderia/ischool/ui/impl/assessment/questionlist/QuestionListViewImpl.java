/*
 * Hosts the question list as a vertical RecyclerView whose adapter holds only a row count. Two
 * callbacks supply the content: GetItemViewType picks each row's kind, and
 * SetupQuestionListItemView configures each newly created row. Callers register these before
 * adding rows, then use clear and addItem. Those methods adjust the adapter's count and send the
 * matching change notice inside a Runnable passed to Ui.runOnUiThread.
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListView;
import hk.com.solderia.ischool.util.Ui;

public class QuestionListViewImpl
    extends RecyclerView
    implements QuestionListView {

    private QuestionListAdapter mAdapter;

    private SetupQuestionListItemView mSetupQuestionListItemView;

    private GetItemViewType mGetItemViewType;

    public QuestionListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mAdapter = new QuestionListAdapter(this);
        setAdapter(mAdapter);

        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public QuestionListView getItemViewType(GetItemViewType r) {
        mGetItemViewType = r;
        return this;
    }

    @Override
    public QuestionListView setupQuestionListItemView(SetupQuestionListItemView r) {
        mSetupQuestionListItemView = r;
        return this;
    }

    @Override
    public QuestionListView clear() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                QuestionListAdapter adapter = mAdapter;

                // Captured before clearCount because the removal notice needs the number of rows
                // shown until now.
                final int count = adapter.getItemCount();
                adapter.clearCount();
                adapter.notifyItemRangeRemoved(0, count);
            }

        });
        return this;
    }

    @Override
    public QuestionListView addItem(int count) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                QuestionListAdapter adapter = mAdapter;

                // New rows follow the existing ones: with 5 rows, addItem(3) notifies an insert at
                // positions 5 to 7.
                final int start = adapter.getItemCount();
                adapter.addCount(count);
                adapter.notifyItemRangeInserted(start, count);
            }

        });
        return this;
    }

    /**
     * The adapter calls this once per created row and passes the row's type, so the callback can
     * configure the row according to its kind.
     */
    void setupQuestionListItemView(QuestionListItemView view, int viewType) {
        SetupQuestionListItemView setup = mSetupQuestionListItemView;
        if(setup != null) {
            setup.onSetupQuestionListItemView(view, viewType);
        }
    }

    int getItemViewType(int position) {
        GetItemViewType getItemViewType = mGetItemViewType;
        if(getItemViewType != null) {
            return getItemViewType.onGetItemViewType(position);
        }
        else {
            // With no callback registered every row is type 0, which the adapter inflates as a
            // section title.
            return 0;
        }
    }

}
