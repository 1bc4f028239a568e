/*
 * Adapter for the name-order settings list: a title row, one draggable row per name, then a sample
 * row. Only a name count is held. Name rows are built as NameOrderSettingNameViewImpl and passed
 * to the owning view's setupNameOrderSettingNameView, which registers their Display callback.
 * Touching a row's handle asks the owning view to start a drag. Title and sample rows are plain
 * TextViews filled from mTitle and mSample.
 */
package hk.com.solderia.ischool.ui.impl.setting.nameorder;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows: position 0 is the title, positions 1..count are the names, the last one is the sample.
 */
class NameOrderSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_NAME = 1;
    private static final int TYPE_SAMPLE = 2;

    private final NameOrderSettingViewImpl mView;

    /**
     * Number of name rows; the list always has two more rows than this.
     */
    private int mCount;
    private String mTitle;
    private String mSample;

    NameOrderSettingAdapter(NameOrderSettingViewImpl view) {
        mView = view;
    }

    @NonNull
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only name rows get the drag handle and the setup call; title and sample rows share the
        // plain TextView built below.
        if (viewType == TYPE_NAME) {
            final NameOrderSettingNameViewImpl nameView = new NameOrderSettingNameViewImpl(parent.getContext());
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(nameView) {};
            // Dragging starts from the handle
            nameView.getHandle().setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The drag starts on finger down on the handle, not after a long press.
                    mView.startDrag(holder);
                }
                // Returning false leaves the touch event unconsumed, so other handling still sees
                // it.
                return false;
            });
            mView.setupNameOrderSettingNameView(nameView);
            return holder;
        }

        TextView textView = new TextView(parent.getContext());
        // 16dp converted to pixels from the screen density, e.g. density 2.0 gives 32px.
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on getItemViewType matching the view built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case TYPE_TITLE:
                ((TextView) holder.itemView).setText(mTitle);
                break;
            case TYPE_SAMPLE:
                ((TextView) holder.itemView).setText(mSample);
                break;
            default:
                ((NameOrderSettingNameViewImpl) holder.itemView).display(position - 1);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_TITLE;
        }
        return isName(position) ? TYPE_NAME : TYPE_SAMPLE;
    }

    @Override
    public int getItemCount() {
        // With mCount 3 there are 5 rows: 0 title, 1 to 3 names, 4 sample.
        return mCount + 2;
    }

    boolean isName(int position) {
        return position > 0 && position <= mCount;
    }

    void setTitle(String title) {
        mTitle = title;
        notifyItemChanged(0);
    }

    void setSample(String sample) {
        mSample = sample;
        // The sample sits just after the last name, at mCount + 1.
        notifyItemChanged(mCount + 1);
    }

    void clearCount() {
        mCount = 0;
        notifyDataSetChanged();
    }

    void addCount(int count) {
        // New names go between the last name and the sample. With mCount 2 and count 3, rows 3 to
        // 5 are inserted and the sample moves from 3 to 6.
        final int start = mCount + 1;
        mCount += count;
        notifyItemRangeInserted(start, count);
    }
}
