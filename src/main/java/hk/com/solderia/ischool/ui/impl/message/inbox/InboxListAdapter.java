/*
 * Supplies InboxItemViewImpl rows to a RecyclerView without holding any message data. The row
 * count is a plain number that InboxListViewImpl changes, and each bind asks the row to fill
 * itself through display(int). The adapter tracks one opened row in mOpenedPosition and disables
 * every other created row while that row is open. InboxListViewImpl calls removedItem after
 * removals so the recorded position stays on the same row.
 */
package hk.com.solderia.ischool.ui.impl.message.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;

import java.util.ArrayList;
import java.util.List;

class InboxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final InboxListViewImpl mMessageListView;

	/**
	 * Every holder ever created, kept so that open and close can toggle all rows, including ones
	 * not currently attached.
	 */
	private final List<RecyclerView.ViewHolder> mHolders;

	private int mCount;

	// Integer.MIN_VALUE means no item is opened
	private int mOpenedPosition = Integer.MIN_VALUE;

	InboxListAdapter(final InboxListViewImpl messageListView) {
		mHolders = new ArrayList<>();
		mMessageListView = messageListView;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		final InboxItemViewImpl itemView = (InboxItemViewImpl)LayoutInflater.from(parent.getContext()).inflate(R.layout.view_inbox_list_item, parent, false);
		final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {};

		itemView.stateChanged(state -> {
			final List<RecyclerView.ViewHolder> holders = mHolders;
			final int count = holders.size();
			// Read when the state changes, not when the holder is created, because the same holder
			// is rebound to other positions.
			final int position = holder.getBindingAdapterPosition();
			switch (state) {
				// opened: disable all other items
				case 4: {
					// Opening the row that is already recorded skips the disable loop.
					if (position != mOpenedPosition) {
						mOpenedPosition = position;
						for (int index = 0; index < count; index++) {
							final RecyclerView.ViewHolder other = holders.get(index);
							if (other != holder)
								((InboxItemViewImpl)other.itemView).setEnabled(false);
						}
					}
					break;
				}
				// closed: enable all other items again
				case 3: {
					// A close reported by any row other than the recorded one changes nothing.
					if (position != mOpenedPosition)
						return;
					mOpenedPosition = Integer.MIN_VALUE;
					for (int index = 0; index < count; index++) {
						final RecyclerView.ViewHolder other = holders.get(index);
						if (other != holder)
							((InboxItemViewImpl)other.itemView).setEnabled(true);
					}
					break;
				}
			}
		});

		itemView.getFront().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap counts only while a different row is open; then every row, the opened one
				// included, is re-enabled and closed.
				if (mOpenedPosition == Integer.MIN_VALUE)
					return;

				if (holder.getBindingAdapterPosition() == mOpenedPosition)
					return;

				mOpenedPosition = Integer.MIN_VALUE;

				final List<RecyclerView.ViewHolder> holders = mHolders;
				final int count = holders.size();
				for (int i = 0; i < count; i++) {
					final InboxItemViewImpl view = (InboxItemViewImpl)holders.get(i).itemView;
					view.setEnabled(true);
					view.close();
				}
			}
		});

		mHolders.add(holder);

		// Gives the list's SetupInboxItemView callback one chance per created view, not per bind,
		// to configure it.
		mMessageListView.setupMessageItemView(itemView);
		return holder;
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		final InboxItemViewImpl itemView = (InboxItemViewImpl)holder.itemView;
		// Recycled holders can carry another row's state, so each bind resets the enabled flag and
		// the open or closed state from mOpenedPosition before the row fills its content.
		final boolean isNo = mOpenedPosition == Integer.MIN_VALUE;
		final boolean isSelf = position == mOpenedPosition;
		itemView.setEnabled(isNo || isSelf);
		if (isSelf)
			itemView.open(false);
		else
			itemView.close(false);
		itemView.display(position);
	}

	@Override
	public int getItemCount() {
		return mCount;
	}

	void clearCount() {
		mCount = 0;
	}

	void addCount(final int count) {
		mCount += count;
	}

	/**
	 * Keeps mOpenedPosition on the same row after a removal. With row 5 open, removing 2 shifts it
	 * to 4, removing 7 leaves it unchanged, and removing 5 clears it and re-enables all rows. With
	 * nothing open, MIN_VALUE is below any position, so the method returns at once.
	 */
	void removedItem(final int position) {
		final int openedPosition = mOpenedPosition;
		if (position > openedPosition)
			return;
		if (position == openedPosition) {
			mOpenedPosition = Integer.MIN_VALUE;
			for (final RecyclerView.ViewHolder holder : mHolders)
				((InboxItemViewImpl)holder.itemView).setEnabled(true);
		}
		if (position < openedPosition)
			--mOpenedPosition;
	}
}
