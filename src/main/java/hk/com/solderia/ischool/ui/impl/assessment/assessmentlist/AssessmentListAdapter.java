/*
 * Backs the assessment list with a row count and one selected position only. The owning
 * AssessmentListViewImpl sets up each new row view, each bind pushes the position into the row's
 * display handler, and select moves the highlight by rebinding the affected rows.
 */
package hk.com.solderia.ischool.ui.impl.assessment.assessmentlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only a row count and the selected position. Each row fills itself through display(position).
 */
class AssessmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AssessmentListViewImpl mView;

    private int mCount;

    /**
     * NO_POSITION, which is -1, means no row is selected; clearCount resets the field to it.
     */
    private int mSelectedPosition = RecyclerView.NO_POSITION;

    AssessmentListAdapter(AssessmentListViewImpl view) {
        mView = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AssessmentListItemViewImpl itemView = new AssessmentListItemViewImpl(parent.getContext());
        // The setup callback runs once per created view, not per bind.
        mView.setupAssessmentListItemView(itemView);
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AssessmentListItemViewImpl itemView = (AssessmentListItemViewImpl) holder.itemView;
        itemView.setSelected(position == mSelectedPosition);
        // The position is read when the click happens, not captured at bind time, so a moved row
        // reports where it is now; it is NO_POSITION if the holder is no longer bound.
        itemView.setOnClickListener(v -> itemView.clicked(holder.getBindingAdapterPosition()));
        itemView.display(position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Changes the count without notifying the RecyclerView.
     */
    void clearCount() {
        mCount = 0;
        mSelectedPosition = RecyclerView.NO_POSITION;
    }

    void addCount(int count) {
        mCount += count;
    }

    /**
     * Rebinds the old row and the new row, so the old one loses its bold face and the new one
     * gains it; for example, moving from 2 to 5 rebinds rows 2 and 5. With no earlier selection,
     * only the new row is rebound.
     */
    void select(int position) {
        final int previous = mSelectedPosition;
        mSelectedPosition = position;
        if (previous != RecyclerView.NO_POSITION) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }
}
