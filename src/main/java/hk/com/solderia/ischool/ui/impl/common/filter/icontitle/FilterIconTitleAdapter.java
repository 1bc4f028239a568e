package hk.com.solderia.ischool.ui.impl.common.filter.icontitle;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemViewImpl;

/**
 * Holds only a row count. Each row fills itself through display(position).
 */
class FilterIconTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FilterIconTitleListViewImpl mView;

    private int mCount;

    FilterIconTitleAdapter(FilterIconTitleListViewImpl view) {
        mView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FilterItemViewImpl itemView = new FilterItemViewImpl(parent.getContext());
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {};
        itemView.setOnClickListener(v -> itemView.clicked(holder.getBindingAdapterPosition()));
        // The setup callback runs once per created view, not per bind.
        mView.setupFilterItemIconTitleView(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FilterItemViewImpl) holder.itemView).display(position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    void clearCount() {
        mCount = 0;
    }

    void addCount(int count) {
        mCount += count;
    }
}
