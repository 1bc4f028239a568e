/*
 * Adapts the outbox list to RecyclerView while storing only an item count; each bind restores the
 * swipe state and asks the row to fill itself through display(position). At most one row is swiped
 * open at a time, tracked by its adapter position in mOpenedPosition. Opening a row disables every
 * other created row, closing it enables them again, and tapping another row's front closes all
 * rows. OutboxListViewImpl drives the count through clearCount, addCount and removedItem alongside
 * its notify calls.
 */
package hk.com.solderia.ischool.ui.impl.message.outbox;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;

import java.util.ArrayList;
import java.util.List;

class OutboxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final OutboxListViewImpl mOutboxListView;
    private int mCount;

    /**
     * Integer.MIN_VALUE means no row is open; it cannot match any adapter position or
     * RecyclerView.NO_POSITION.
     */
    private int mOpenedPosition = Integer.MIN_VALUE;
    /**
     * Every holder ever created is appended and none is removed, so the enable and close loops
     * also reach rows that are off screen or waiting for reuse.
     */
    private final List<RecyclerView.ViewHolder> mHolders = new ArrayList<>();

    OutboxListAdapter(OutboxListViewImpl outboxListView) {
        mOutboxListView = outboxListView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        OutboxItemViewImpl outboxItemView = (OutboxItemViewImpl) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_outbox_list_item, parent, false);

        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(outboxItemView) {
        };

        // sync opened item position
        outboxItemView.stateChanged(state -> {

            List<RecyclerView.ViewHolder> holders = mHolders;
            int numHolders = holders.size();
            int holderPos = holder.getBindingAdapterPosition();

            switch (state) {
                case 3: // closed

                    // A close from any row other than the tracked one changes nothing, so only the
                    // open row closing re-enables the others.
                    if (holderPos != mOpenedPosition) {
                        break;
                    }

                    mOpenedPosition = Integer.MIN_VALUE;
                    for (int i = 0; i < numHolders; ++i) {

                        RecyclerView.ViewHolder viewHolder = holders.get(i);
                        if (viewHolder == holder) {
                            continue;
                        }

                        OutboxItemViewImpl outboxItem = (OutboxItemViewImpl) viewHolder.itemView;
                        outboxItem.setEnabled(true);
                    }
                    break;

                case 4: // opened

                    // A repeated open event from the row that is already open does not run the
                    // disable loop again.
                    if (holderPos == mOpenedPosition) {
                        break;
                    }

                    mOpenedPosition = holderPos;
                    for (int i = 0; i < numHolders; ++i) {

                        RecyclerView.ViewHolder viewHolder = holders.get(i);
                        if (viewHolder == holder) {
                            continue;
                        }

                        OutboxItemViewImpl outboxItem = (OutboxItemViewImpl) viewHolder.itemView;
                        outboxItem.setEnabled(false);
                    }
                    break;

                default:
                    break;
            }
        });

        // Front taps reach the Clicked callback only when no row is open. Tapping the open row's
        // own front keeps it open; tapping any other row instead closes and re-enables every row.
        outboxItemView.getFront().setOnClickListener(view -> {

            if (mOpenedPosition == Integer.MIN_VALUE) {
                outboxItemView.performClicked();
                return;
            }

            if (holder.getBindingAdapterPosition() == mOpenedPosition) {
                return;
            }

            mOpenedPosition = Integer.MIN_VALUE;

            List<RecyclerView.ViewHolder> holders = mHolders;
            int numHolders = holders.size();

            for (int i = 0; i < numHolders; ++i) {
                OutboxItemViewImpl outboxItem = (OutboxItemViewImpl) holders.get(i).itemView;
                outboxItem.setEnabled(true);
                outboxItem.close();
            }
        });

        mHolders.add(holder);
        mOutboxListView.setupOutboxItemView(outboxItemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OutboxItemViewImpl outboxItem = (OutboxItemViewImpl) holder.itemView;

        // Restores the swipe state on a reused view. Example: with row 3 open, binding 3 gives an
        // enabled, open row and binding 5 gives a disabled, closed one; with none open, every row
        // is enabled and closed.
        boolean disabled = mOpenedPosition != Integer.MIN_VALUE && position != mOpenedPosition;
        outboxItem.setEnabled(!disabled);

        boolean opened = position == mOpenedPosition;

        if (opened) {
            outboxItem.open(false);
        } else {
            outboxItem.close(false);
        }

        outboxItem.display(position);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    void clearCount() {
        mCount = 0;
    }

    /**
     * Also takes negative counts; removeItem passes -1.
     */
    void addCount(int count) {
        mCount += count;
    }

    /**
     * Keeps the opened position in step after a removal. Example: row 5 is open and row 2 is
     * removed, so the open position becomes 4. Removals above it, or when none is open
     * (MIN_VALUE), change nothing. Removing the open row leaves none open and enables every row.
     */
    void removedItem(int pos) {

        if (pos > mOpenedPosition) {
            return;
        }

        if (pos == mOpenedPosition) {
            mOpenedPosition = Integer.MIN_VALUE;
            for (RecyclerView.ViewHolder viewHolder : mHolders) {
                ((OutboxItemViewImpl) viewHolder.itemView).setEnabled(true);
            }
            return;
        }

        if (pos < mOpenedPosition) {
            mOpenedPosition--;
        }
    }
}
