/*
 * Renders one swipeable inbox row. The row has a front panel with sender, time, category, content,
 * a flag marker, an unread marker and a photo overview, and two revealed action buttons:
 * flag/unflag and delete. Each setter from InboxListView.InboxItemView wraps its widget change in
 * a Runnable passed to Ui.runOnUiThread and returns this for chaining. A click on either button
 * goes through mButtonClicked, with mIsFlagged choosing between the flag and unflag callbacks, and
 * then the row closes. The list adapter calls display(int) on each bind, which forwards the
 * position to the Display callback so the caller can fill the row through the setters.
 */
package hk.com.solderia.ischool.ui.impl.message.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.impl.message.photo.overview.MessagePhotoOverviewViewImpl;
import hk.com.solderia.ischool.ui.message.inbox.InboxListView;
import hk.com.solderia.ischool.ui.message.photo.overview.MessagePhotoOverviewView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.IconTitleView;
import hk.com.solderia.ischool.widget.SwipeRevealLayout;

public class InboxItemViewImpl extends SwipeRevealLayout implements InboxListView.InboxItemView {

	/**
	 * Ids given to newItem and matched in the click switch below; COUNT is the value handed to
	 * itemWeightCount.
	 */
	private static class Button {
		static final int COUNT = 4;
		static final int FLAG = 0;
		static final int DELETE = 1;
	}

	@Nullable
	private Display mDisplay;

	@Nullable
	private ButtonClicked mButtonClicked;

	private String mFlagTitle;

	private String mUnFlagTitle;

	/**
	 * Holds the last value given to setIsFlagged, which picks both the flag button's title and
	 * whether a click means flag or unflag. It starts false, so the flag title and onFlagClicked
	 * apply until setIsFlagged(true) runs.
	 */
	private boolean mIsFlagged;

	private TextView mSenderView;

	private TextView mTimeView;

	private View mUnreadFlagView;

	private TextView mCategoryView;

	private TextView mContentView;

	private View mFlagView;

	private IconTitleView mFlagButtonView;

	private IconTitleView mDeleteButtonView;

	private MessagePhotoOverviewViewImpl mPhotoOverviewView;

	public InboxItemViewImpl(final Context context) {
		super(context);
		init(context);
	}

	public InboxItemViewImpl(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public InboxItemViewImpl(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public InboxItemViewImpl(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	/**
	 * Shared by all four constructors. It inflates the front layout without attaching it and
	 * caches its child views, then builds both buttons from one button layout and registers them
	 * with the swipe layout.
	 */
	private void init(final Context context) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		final View front = inflater.inflate(R.layout.message_inbox_list_item_front, this, false);

		mFlagView = front.findViewById(R.id.message_inbox_list_item_flag);
		mUnreadFlagView = front.findViewById(R.id.message_inbox_list_item_unread_flag);
		mSenderView = front.findViewById(R.id.message_inbox_list_item_sender);
		mTimeView = front.findViewById(R.id.message_inbox_list_item_time);
		mCategoryView = front.findViewById(R.id.message_inbox_list_item_category);
		mContentView = front.findViewById(R.id.message_inbox_list_item_content);
		mPhotoOverviewView = front.findViewById(R.id.message_inbox_list_item_photo_overview);

		// Each button is its own inflation of the same layout; the icons set below are the
		// unflagged defaults that setIsFlagged later swaps.
		mFlagButtonView = (IconTitleView)inflater.inflate(R.layout.view_message_list_item_button, this, false);
		mDeleteButtonView = (IconTitleView)inflater.inflate(R.layout.view_message_list_item_button, this, false);

		mFlagButtonView.setBackgroundResource(R.color.message_flag);
		mFlagButtonView.icon(R.mipmap.ic_flag_white_48dp);
		mDeleteButtonView.setBackgroundResource(R.color.message_delete);
		mDeleteButtonView.icon(R.mipmap.ic_delete_white_48dp);

		// The ids registered with newItem must match the cases in onItemClick, since any other id
		// throws.
		addFront(front);
		itemWeightCount(Button.COUNT);
		newItem(mFlagButtonView, Button.FLAG);
		newItem(mDeleteButtonView, Button.DELETE);

		itemClicked(new ItemClicked() {
			@Override
			public void onItemClick(final int id) {
				switch (id) {
					case Button.FLAG: {
						// With no listener set, a click does nothing except the close below.
						if (mButtonClicked != null) {
							if (mIsFlagged)
								mButtonClicked.onUnFlagClicked();
							else
								mButtonClicked.onFlagClicked();
						}
						break;
					}
					case Button.DELETE: {
						if (mButtonClicked != null)
							mButtonClicked.onDeleteClicked();
						break;
					}
					default: {
						throw new IllegalArgumentException("Unknown id: " + id + ".");
					}
				}
				// Runs after either handled id, so a button press closes the row; an unknown id
				// throws first and leaves the row open.
				close();
			}
		});
	}

	@Override
	public InboxListView.InboxItemView display(@NonNull final Display display) {
		mDisplay = display;
		return this;
	}

	@Override
	public InboxListView.InboxItemView buttonClicked(@NonNull final ButtonClicked buttonClicked) {
		mButtonClicked = buttonClicked;
		return this;
	}

	@Override
	public InboxListView.InboxItemView setFlagTitle(final String title) {
		// Recomputes the shown title from both stored titles, so setFlagTitle, setUnFlagTitle and
		// setIsFlagged can run in any order. For example, while the row is flagged,
		// setFlagTitle("Flag") stores the text but the button keeps showing the unflag title.
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mFlagTitle = title;
				mFlagButtonView.title(mIsFlagged ? mUnFlagTitle : mFlagTitle);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setUnFlagTitle(final String title) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mUnFlagTitle = title;
				mFlagButtonView.title(mIsFlagged ? mUnFlagTitle : mFlagTitle);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setDeleteTitle(final String title) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mDeleteButtonView.title(title);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setIsFlagged(final boolean isFlagged) {
		// Updates the stored state, the front flag marker and the button's icon and title
		// together, so click routing and visuals stay in step. The marker becomes GONE when the
		// row is unflagged, so it takes no space.
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mIsFlagged = isFlagged;
				mFlagView.setVisibility(isFlagged ? View.VISIBLE : View.GONE);
				mFlagButtonView
						.icon(isFlagged ? R.mipmap.ic_unflag_white_48dp : R.mipmap.ic_flag_white_48dp)
						.title(isFlagged ? mUnFlagTitle : mFlagTitle);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setIsRead(final boolean isRead) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Unread rows show sender, time and category in bold and show the unread marker;
				// the content keeps its style. The marker becomes INVISIBLE rather than GONE, so
				// the row layout does not shift.
				final int typeface = isRead ? Typeface.NORMAL : Typeface.BOLD;
				mSenderView.setTypeface(null, typeface);
				mTimeView.setTypeface(null, typeface);
				mCategoryView.setTypeface(null, typeface);
				mUnreadFlagView.setVisibility(isRead ? View.INVISIBLE: View.VISIBLE);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setSender(final String sender) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mSenderView.setText(sender);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setTime(final String time) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mTimeView.setText(time);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setContent(final String content) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mContentView.setText(content);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setTarget(final String target) {
		// Writes the same view as setCategory, so whichever of the two runs last is what the row
		// shows.
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mCategoryView.setText(target);
			}
		});
		return this;
	}

	@Override
	public InboxListView.InboxItemView setCategory(final String category) {
		Ui.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mCategoryView.setText(category);
			}
		});
		return this;
	}

	@NonNull
	@Override
	public MessagePhotoOverviewView getPhotoOverviewView() {
		return mPhotoOverviewView;
	}

	/**
	 * Called by InboxListAdapter.onBindViewHolder with the adapter position. Without a Display
	 * callback, the row is rebound but keeps whatever text it last had.
	 */
	void display(final int index) {
		if (mDisplay != null)
			mDisplay.onDisplay(index);
	}
}
