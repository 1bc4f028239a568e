package hk.com.solderia.ischool.ui.impl.common.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;

/**
 * Holds only a row count. Each row fills itself through display(position). Serves every filter
 * list; each list hands in how it sets up a new row.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Consumer<FilterItemViewImpl> mSetupItemView;

    private int mCount;

    protected FilterItemAdapter(Consumer<FilterItemViewImpl> setupItemView) {
        mSetupItemView = setupItemView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final FilterItemViewImpl itemView = new FilterItemViewImpl(parent.getContext());
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {};
        itemView.setOnClickListener(v -> itemView.clicked(holder.getBindingAdapterPosition()));
        // The setup callback runs once per created view, not per bind.
        mSetupItemView.accept(itemView);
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

    public void clearCount() {
        mCount = 0;
    }

    public void addCount(int count) {
        mCount += count;
    }
}
