/*
 * Feeds a RecyclerView with one hint row at adapter position 0, followed by mCount student rows.
 * The adapter holds no student data: it inflates student items, hands them to StudentListViewImpl
 * for setup, and binds each one by asking it to display its student index. Selection is stored as
 * an adapter position and pushed to every student view holder created so far. Each holder marks
 * its item selected when its own position matches.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.iparent.R;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Number of student rows, excluding the hint row; it changes only through clearCount and
     * addCount.
     */
    private int mCount;
    private String mHint;
    /**
     * Each student holder is added here when created and never removed, so a selection change also
     * reaches holders that are recycled or off screen.
     */
    private final List<StudentSelected> mStudentSelecteds = new ArrayList<>();
    /**
     * Adapter position of the selected student, already shifted by one for the hint row; -1 means
     * nothing has been selected yet.
     */
    private int mSelectedPosition = -1;

    private final StudentListViewImpl mView;

    public StudentListAdapter(StudentListViewImpl view) {
        mView = view;
    }

    @Override
    public int getItemViewType(int position) {
        return mView.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {

        switch (type) {

            case 0: {
                View item = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.internal_attendance_student_list_hint, parent, false);
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(item) {};
            }
            case 1: {
                // The cast requires the root of the item layout to be a StudentItemViewImpl.
                StudentItemViewImpl item = (StudentItemViewImpl) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.attendance_student_list_item, parent, false);
                mView.setupStudentItemView(item);
                StudentViewHolder viewHolder = new StudentViewHolder(item);
                mStudentSelecteds.add(viewHolder);
                return viewHolder;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type: " + type);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {

        switch (vh.getItemViewType()) {

            case 0: {
                TextView view = (TextView) vh.itemView;
                view.setText(mHint);
                break;
            }
            case 1: {
                StudentItemViewImpl view = (StudentItemViewImpl) vh.itemView;
                // Subtracts the hint row, so adapter position 3 shows student index 2; the holder
                // then re-applies the current selection because it may have been showing another
                // position before.
                view.display(position - 1);
                ((StudentViewHolder) vh).onStudentSelected(mSelectedPosition);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown view type: " + vh.getItemViewType());
            }
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder vh) {
        switch (vh.getItemViewType()) {

            // Only student items have resources to release; hint rows are left untouched.
            case 1: {
                ((StudentItemViewImpl) vh.itemView).releaseResources();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the hint row, so an empty list still has one item.
        return mCount + 1;
    }

    void setHint(String hint) {
        mHint = hint;
    }

    void clearCount() {mCount = 0;}

    void addCount(int count) {mCount += count;}

    void selectStudent(int position) {

        // Adapter position 0 is the hint row
        position += 1;
        // A repeated selection is ignored: calling selectStudent(2) twice updates the holders
        // once, for adapter position 3.
        if (mSelectedPosition == position) {return;}

        mSelectedPosition = position;

        int size = mStudentSelecteds.size();
        for (int i = 0; i < size; i++) {
            mStudentSelecteds.get(i).onStudentSelected(position);
        }
    }

    /**
     * Lets selectStudent notify holders through a single method.
     */
    private interface StudentSelected {
        void onStudentSelected(int position);
    }

    public class StudentViewHolder extends RecyclerView.ViewHolder implements StudentSelected {

        public StudentViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void onStudentSelected(int position) {

            int pos = getBindingAdapterPosition();
            // Each holder compares its own binding position with the given one, so only the holder
            // at the selected position ends up selected and all others are cleared.
            itemView.setSelected(mSelectedPosition != -1 && pos == position);
        }
    }
}
