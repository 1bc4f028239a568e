/*
 * Renders one outbox row as a swipe-to-reveal item. The front layout shows the sender, the message
 * and outbox categories, the time, the content, a row of recipient chips and a photo overview, and
 * a single delete button sits behind it. Callers register Display, Clicked and ButtonClicked
 * callbacks through the chaining setters. The package adapter later fires Display through
 * display(int) on each bind, and fires Clicked through performClicked when the front is tapped.
 * The text setters and setRecipients change widgets inside Runnables handed to Ui.runOnUiThread,
 * and tapping the revealed delete button reports onDeleteClicked and closes the row.
 */
package hk.com.solderia.ischool.ui.impl.message.outbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.impl.message.photo.overview.MessagePhotoOverviewViewImpl;
import hk.com.solderia.ischool.ui.message.outbox.OutboxListView;
import hk.com.solderia.ischool.ui.message.photo.overview.MessagePhotoOverviewView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.IconTitleView;
import hk.com.solderia.ischool.widget.QueueLayout;
import hk.com.solderia.ischool.widget.SwipeRevealLayout;

import java.util.List;

public class OutboxItemViewImpl
        extends SwipeRevealLayout
        implements OutboxListView.OutboxItemView {

    private static final String TAG = "OutboxItemViewImpl";

    /**
     * Recipient chip backgrounds, looked up by the type values given to setRecipients, so each
     * type must be an index from 0 to 7.
     */
    private static final int[] RECIPIENT_BG = {
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_subject,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_staff,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_student,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_date,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_grade,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_status,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_drop,
            R.drawable.ic_message_outbox_list_item_front_recipient_bg_group
    };

    /**
     * Callbacks are held here until the adapter or the delete button fires them; each stays null
     * until its setter is called, and the code that fires it skips a null one.
     */
    private Display mDisplay;
    private Clicked mClicked;
    private ButtonClicked mButtonClicked;

    private TextView mSenderView;
    private TextView mMessageCategoryView;
    private QueueLayout mRecipientLayout;
    private TextView mTimeView;
    private TextView mOutboxCategoryView;
    private TextView mContentView;
    private MessagePhotoOverviewViewImpl mPhotoOverviewView;

    private IconTitleView mDeleteButtonView;

    public OutboxItemViewImpl(Context context) {
        super(context);
        init(context);
    }

    public OutboxItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OutboxItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OutboxItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Builds the row once per instance and is called from every constructor. The front is inflated
     * with this as parent but not attached, so its layout params match this view while addFront
     * decides where it goes; the delete button is then registered under Button.DELETE.
     */
    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View outboxFrontView = inflater.inflate(R.layout.message_outbox_list_item_front, this, false);
        mSenderView = outboxFrontView.findViewById(R.id.message_outbox_list_item_sender);
        mMessageCategoryView = outboxFrontView.findViewById(R.id.message_outbox_list_item_message_category);
        mRecipientLayout = outboxFrontView.findViewById(R.id.message_outbox_list_item_recipient);
        mTimeView = outboxFrontView.findViewById(R.id.message_outbox_list_item_time);
        mOutboxCategoryView = outboxFrontView.findViewById(R.id.message_outbox_list_item_outbox_category);
        mContentView = outboxFrontView.findViewById(R.id.message_outbox_list_item_content);
        mPhotoOverviewView = outboxFrontView.findViewById(R.id.message_outbox_list_item_photo_overview);

        mDeleteButtonView = (IconTitleView) inflater.inflate(R.layout.view_message_list_item_button, this, false);
        mDeleteButtonView.setBackgroundResource(R.color.message_delete);
        mDeleteButtonView.icon(R.mipmap.ic_delete_white_48dp);

        addFront(outboxFrontView);
        itemWeightCount(Button.COUNT);
        newItem(mDeleteButtonView, Button.DELETE);

        // The index is not checked, so every item click reported here counts as delete; the row
        // closes afterwards even when no ButtonClicked callback is set.
        itemClicked(new ItemClicked() {
            @Override
            public void onItemClick(int index) {
                if (mButtonClicked != null) {
                    mButtonClicked.onDeleteClicked();
                }
                close();
            }
        });
    }

    @Override
    public OutboxListView.OutboxItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView clicked(Clicked clicked) {
        mClicked = clicked;
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView buttonClicked(ButtonClicked buttonClicked) {
        mButtonClicked = buttonClicked;
        return this;
    }

    /**
     * Like the other text setters, returns this for chaining, while the widget change itself is
     * done in the Runnable passed to Ui.runOnUiThread.
     */
    @Override
    public OutboxListView.OutboxItemView setDeleteTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDeleteButtonView.title(title);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setSender(final String sender) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSenderView.setText(sender);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setTime(final String time) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTimeView.setText(time);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setMessageCategory(final String messageCategory) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMessageCategoryView.setText(messageCategory);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setOutboxCategory(final String outboxCategory) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mOutboxCategoryView.setText(outboxCategory);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setContent(final String content) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mContentView.setText(content);
            }
        });
        return this;
    }

    @Override
    public OutboxListView.OutboxItemView setRecipients(
            final String targetText,
            final List<Integer> types,
            final List<String> texts) {

        // Rebuilds the chips from scratch: removeAllViews runs first so a reused row does not pile
        // up chips from earlier binds, then the target chip is added, then one chip per text. The
        // loop runs over texts, so types needs at least as many entries. Example: texts ["A", "B"]
        // with types [1, 5] gives three chips: the target, "A" on RECIPIENT_BG[1] and "B" on
        // RECIPIENT_BG[5].
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                QueueLayout queueLayout = mRecipientLayout;
                mRecipientLayout.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(getContext());

                TextView targetTextView = (TextView) inflater.inflate(
                        R.layout.view_outbox_list_item_front_recipient, queueLayout, false);
                targetTextView.setBackgroundResource(
                        R.drawable.ic_message_outbox_list_item_front_recipient_target_bg);
                targetTextView.setText(targetText);
                queueLayout.addView(targetTextView);

                int numRecipients = texts.size();

                for (int i = 0; i < numRecipients; ++i) {
                    TextView recipientTextView = (TextView) inflater.inflate(
                            R.layout.view_outbox_list_item_front_recipient, queueLayout, false);
                    recipientTextView.setBackgroundResource(RECIPIENT_BG[types.get(i)]);
                    recipientTextView.setText(texts.get(i));
                    queueLayout.addView(recipientTextView);
                }
            }
        });

        return this;
    }

    /**
     * Returns the front layout's photo overview itself, so callers fill it directly rather than
     * through a setter here.
     */
    @Override
    public MessagePhotoOverviewView getPhotoOverviewView() {
        return mPhotoOverviewView;
    }

    /**
     * Called by the adapter's onBindViewHolder with the bound position, so the Display callback
     * can fill this row for that position through the setters above.
     */
    void display(int position) {
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }

    /**
     * Called by the adapter only when the front is tapped while no row is swiped open.
     */
    void performClicked() {
        if (mClicked != null) {
            mClicked.onClicked();
        }
    }

    /**
     * DELETE is the item index given to newItem for the delete button; COUNT is the value given to
     * itemWeightCount.
     */
    private static class Button {

        static final int DELETE = 0;
        static final int COUNT = 4;
    }
}
