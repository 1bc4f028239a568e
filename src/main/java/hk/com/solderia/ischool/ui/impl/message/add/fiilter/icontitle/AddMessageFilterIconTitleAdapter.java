package hk.com.solderia.ischool.ui.impl.message.add.fiilter.icontitle;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.impl.message.add.fiilter.AddMessageFilterItemViewImpl;

/**
 * Holds only a row count. Each row fills itself through display(position).
 */
class AddMessageFilterIconTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final AddMessageFilterIconTitleListViewImpl mView;

    private int mCount;

    AddMessageFilterIconTitleAdapter(AddMessageFilterIconTitleListViewImpl view) {
        mView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final AddMessageFilterItemViewImpl itemView = new AddMessageFilterItemViewImpl(parent.getContext());
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {};
        itemView.setOnClickListener(v -> itemView.clicked(holder.getBindingAdapterPosition()));
        // The setup callback runs once per created view, not per bind.
        mView.setupFilterItemIconTitleView(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AddMessageFilterItemViewImpl) holder.itemView).display(position);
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
