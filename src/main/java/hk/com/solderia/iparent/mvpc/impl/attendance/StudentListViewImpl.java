/*
 * Wraps a RecyclerView in a three-column grid, where the hint row spans the full width and each
 * student takes one cell. Presenters change the list only by student counts, the hint text and the
 * selection. The adapter calls back into this view to choose row types and to pass each newly
 * inflated student item to the registered setup callback. Hint, clear and add are posted with
 * Runner.runOnUiThread, while selectStudent runs on the calling thread.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.backend.util.runner.Runner;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

public class StudentListViewImpl extends FrameLayout implements StudentListView {

    private StudentListAdapter mAdapter;
    /**
     * Called once for each inflated student item, not on every bind; if it is null, items get no
     * setup.
     */
    private SetupStudentItemView mSetupStudentItemView;

    public StudentListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public StudentListViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StudentListViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context)
                .inflate(R.layout.internal_attendance_student_list, this, true);
        RecyclerView recyclerView = findViewById(R.id.attendance_student_recycler);
        recyclerView.setAdapter(mAdapter = new StudentListAdapter(this));

        // The hint row spans the full width
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With three spans, students fill rows of three: adapter positions 1 to 3 form the
                // first row under the hint.
                return position == 0 ? 3 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public StudentListView setupStudentItemView(SetupStudentItemView callback) {
        mSetupStudentItemView = callback;
        return this;
    }

    @Override
    public StudentListView setHint(String hint) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only stores the text and makes no notify call, so a hint row that is already
                // bound shows the new text only when it is bound again.
                mAdapter.setHint(hint);
            }
        });
        return this;
    }

    @Override
    public StudentListView clear() {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StudentListAdapter adapter = mAdapter;
                // The count is read before clearing and includes the hint row, so s - 1 is the
                // number of student rows removed: with 5 items, positions 1 to 4 are removed.
                int s = adapter.getItemCount();
                adapter.clearCount();
                adapter.notifyItemRangeRemoved(1, s - 1);
            }
        });
        return this;
    }

    @Override
    public StudentListView addItem(int count) {
        Runner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                StudentListAdapter adapter = mAdapter;
                // The old item count is the first free position: with 4 items and count 3,
                // positions 4 to 6 are inserted.
                int s = adapter.getItemCount();
                adapter.addCount(count);
                adapter.notifyItemRangeInserted(s, count);
            }
        });
        return this;
    }

    @Override
    public StudentListView selectStudent(int position) {
        // Takes a student index; the adapter adds one for the hint row.
        mAdapter.selectStudent(position);
        return this;
    }

    void setupStudentItemView(StudentItemView view) {
        // Copied into a local before the null check; with no callback, the item is used without
        // setup.
        SetupStudentItemView callback = mSetupStudentItemView;
        if (callback != null) {
            callback.onSetupStudentItemView(view);
        }
    }

    int getItemViewType(int position) {
        // Position 0 is the hint row (type 0) and every other position is a student (type 1),
        // matching the cases the adapter switches on.
        return position == 0 ? 0 : 1;
    }
}
