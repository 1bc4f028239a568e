/*
 * Backs the date list with a row count only. Each new ClassScheduleDateItemViewImpl is set up once
 * by the owning list view, filled by its display handler on each bind, and told when it is
 * attached to or detached from the window. Count changes are reported to the RecyclerView as range
 * inserts and removals.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.date;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds only a row count. Each date view fills itself through display(position) and reports
 * being attached to or detached from the window.
 */
class ClassScheduleDateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ClassScheduleDateListViewImpl mView;

    private int mCount;

    ClassScheduleDateListAdapter(ClassScheduleDateListViewImpl view) {
        mView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ClassScheduleDateItemViewImpl itemView = new ClassScheduleDateItemViewImpl(parent.getContext());
        // Each date item is as wide as its content and as tall as the list.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The setup callback runs once per created view, not per bind.
        mView.setupItemView(itemView);
        return new RecyclerView.ViewHolder(itemView) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ClassScheduleDateItemViewImpl) holder.itemView).display(position);
    }

    /**
     * Passes the attach event to the item view; viewDetached below is its counterpart.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ClassScheduleDateItemViewImpl) holder.itemView).viewAttached();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ((ClassScheduleDateItemViewImpl) holder.itemView).viewDetached();
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * The old count becomes the insert start: with 5 rows, addCount(3) raises the count to 8 and
     * inserts rows 5 to 7. The count is raised before notifying, so getItemCount already matches.
     */
    void addCount(int count) {
        final int start = mCount;
        mCount += count;
        notifyItemRangeInserted(start, count);
    }

    /**
     * The old count is kept so the removal covers rows 0 to count-1; with no rows, an empty range
     * is reported.
     */
    void clearCount() {
        final int count = mCount;
        mCount = 0;
        notifyItemRangeRemoved(0, count);
    }
}
