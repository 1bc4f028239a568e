/*
 * Hosts the inbox RecyclerView together with an empty-state text and a progress bar, and turns
 * InboxListView calls into adapter count changes and notifications. Each public method except
 * setupMessageItemView hands its work to Ui.runOnUiThread, and all of them return this for
 * chaining. The adapter gets this view, so each row it creates is passed back through
 * setupMessageItemView(InboxItemView) to the stored SetupInboxItemView callback.
 */
package hk.com.solderia.ischool.ui.impl.message.inbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.inbox.InboxListView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

public class InboxListViewImpl extends FrameLayout implements InboxListView {

	private TextView mEmptyView;

	private ProgressBar mLoadingView;

	private InboxListAdapter mAdapter;

	@Nullable
	private SetupInboxItemView mSetupInboxItemView;

	public InboxListViewImpl(final Context context) {
		super(context);
		init(context);
	}

	public InboxListViewImpl(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public InboxListViewImpl(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public InboxListViewImpl(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Inflates with attachToRoot true, so the children become part of this FrameLayout and
	 * findViewById works on this view directly.
	 */
	private void init(final Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.message_inbox_list, this, true);

		final RecyclerView list = findViewById(R.id.message_inbox_list_list);
		mEmptyView = findViewById(R.id.message_inbox_list_empty);
		mLoadingView = findViewById(android.R.id.progress);

		list.addItemDecoration(new DividerItemDecoration(context));
		// The adapter is built with this view, which it uses to reach setupMessageItemView for
		// each new row.
		list.setAdapter(mAdapter = new InboxListAdapter(this));
		list.setLayoutManager(new LinearLayoutManager(getContext()));
	}

	@Override
	public InboxListView setupMessageItemView(final SetupInboxItemView setinboxItemView) {
		mSetupInboxItemView = setinboxItemView;
		return this;
	}

	@Override
	public InboxListView setEmptyTitle(final String title) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mEmptyView.setText(title);
			}
		});
		return this;
	}

	@Override
	public InboxListView clear() {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final InboxListAdapter adapter = mAdapter;
				// The count is read before clearCount, because getItemCount returns the same
				// counter that clearCount resets.
				final int count = adapter.getItemCount();
				adapter.clearCount();
				// With three rows and row 1 open, the loop below sees 2, which is above the opened
				// row and ignored. It then sees 1, which clears the opened row and re-enables
				// every row, and finally 0, which is ignored because nothing is open.
				adapter.notifyItemRangeRemoved(0, count);
				// Each removed row is also passed to removedItem so an opened row does not survive.
				for (int position = count - 1; position >= 0; position--)
					adapter.removedItem(position);
			}
		});
		return this;
	}

	@Override
	public InboxListView addItem(final int count) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final InboxListAdapter adapter = mAdapter;
				// New rows go at the end: with 10 rows, addItem(5) notifies positions 10 to 14.
				final int positionStart = adapter.getItemCount();
				adapter.addCount(count);
				adapter.notifyItemRangeInserted(positionStart, count);
			}
		});
		return this;
	}

	@Override
	public InboxListView removeItem(final int position) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final InboxListAdapter adapter = mAdapter;
				// The count drops before notifyItemRemoved so the adapter already reports the new
				// size; removedItem then shifts or clears the opened position.
				adapter.addCount(-1);
				adapter.notifyItemRemoved(position);
				adapter.removedItem(position);
			}
		});
		return this;
	}

	@Override
	public InboxListView showLoading() {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLoadingView.setVisibility(View.VISIBLE);
			}
		});
		return this;
	}

	@Override
	public InboxListView hideLoading() {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The loading and empty views are hidden with INVISIBLE, so they keep their layout
				// space.
				mLoadingView.setVisibility(View.INVISIBLE);
			}
		});
		return this;
	}


	@Override
	public InboxListView showEmpty() {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mEmptyView.setVisibility(View.VISIBLE);
			}
		});
		return this;
	}

	@Override
	public InboxListView hideEmpty() {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mEmptyView.setVisibility(View.INVISIBLE);
			}
		});
		return this;
	}

	/**
	 * Called by InboxListAdapter for each newly created row; without a stored callback, the row
	 * keeps its defaults.
	 */
	void setupMessageItemView(final InboxItemView view) {
		if (mSetupInboxItemView != null)
			mSetupInboxItemView.onSetupInboxItemView(view);
	}
}
