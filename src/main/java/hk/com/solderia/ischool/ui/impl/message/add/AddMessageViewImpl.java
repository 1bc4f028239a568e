package hk.com.solderia.ischool.ui.impl.message.add;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import hk.com.solderia.backend.message.data.Channel;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.impl.message.add.photo.AddMessagePhotoListViewImpl;
import hk.com.solderia.ischool.ui.message.add.AddMessageView;
import hk.com.solderia.ischool.ui.message.add.photo.AddMessagePhotoListView;
import hk.com.solderia.ischool.util.Ui;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * @see AddMessageView
 */
public class AddMessageViewImpl extends NestedScrollView implements AddMessageView {

    /**
     * A class name to help the logging.
     */
    private static final String TAG = "AddMessageViewImpl";

    /**
     * View IDs of the recipient clickables.
     */
    private static final int[] RECIPIENT_CLICKABLE_IDS = new int[] {
            R.id.message_add_recipient_center_clickable,
            R.id.message_add_recipient_type_clickable,
            R.id.message_add_recipient_target_clickable,
            R.id.message_add_recipient_individual_clickable,
            R.id.message_add_recipient_subject_clickable,
            R.id.message_add_recipient_instructor_clickable,
            R.id.message_add_recipient_class_date_clickable,
            R.id.message_add_recipient_grade_clickable,
            R.id.message_add_recipient_status_clickable,
            R.id.message_add_recipient_drop_clickable,
            R.id.message_add_recipient_group_clickable,
            R.id.message_add_expiry_date_clickable,
    };

    /**
     * View IDs of the channel radio buttons.
     */
    private static final int[] CHANNEL_IDS = new int[] {
            R.id.message_add_channel_app_sms,
            R.id.message_add_channel_app,
            R.id.message_add_channel_sms,
            R.id.message_add_channel_email,
    };

    private Date mSendTime;
    private Date mExpiryDate;

    /**
     * Indexed by recipient type 0 to 10, in the order of the first eleven IDs in
     * RECIPIENT_CLICKABLE_IDS and of the title and value assignments in init, so that type n
     * always picks the clickable, title and value of the same row.
     */
    private final View[] mRecipientClickables = new View[11];
    private TextView mRecipientTitle;
    private final TextView[] mRecipientTitles = new TextView[11];
    private final TextView[] mRecipientViews = new TextView[11];

    private TextView mChannelTitle;
    private RadioGroup mChannelSelector;
    private final Map<Channel, RadioButton> mChannelButtons = new HashMap<>();

    private TextView mMessageTimeTitle;

    private View mSendTimeClickable;
    private TextView mSendTimeTitle;
    private TextView mSendTimeView;

    private TextView mMessageEnglishTitle;
    private EditText mMessageEnglishView;

    private TextView mMessageChineseTitle;
    private EditText mMessageChineseView;

    private View mPhotoWrapper;
    private TextView mPhotoTitle;
    private AddMessagePhotoListViewImpl mPhotoListView;

    private View mReadStatusWrapper;
    private TextView mReadStatusTitle;
    private TextView mReadStatusClickableTitle;

    private TextView mHotNewsTitle;
    private TextView mPostInHotNewsTitle;
    private SwitchCompat mPostInHotNewsView;
    private View mExpiryDateClickable;
    private TextView mExpiryDateTitle;
    private TextView mExpiryDateView;

    private RecipientClicked mRecipientClicked;
    private SendTimeSelected mSendTimeSelected;
    private ChannelSelected mChannelSelected;
    private MessageEnglishChanged mMessageEnglishChanged;
    private MessageChineseChanged mMessageChineseChanged;
    private ExpiryDateSelected mExpiryDateSelected;
    private ReadStatusClicked mReadStatusClicked;
    private HotNewsStatusChanged mHotNewsStatusChanged;

    /**
     * Holds the one pending photo-list resize pass, or null when none is waiting, so item changes
     * arriving before the next frame share that single pass.
     */
    private ViewTreeObserver.OnPreDrawListener mOnPreDrawListener;

    /**
     * <p>Constructor for the {@link AddMessageViewImpl} class.</p>
     *
     * @param context the Android context to which the {@link AddMessageViewImpl}
     *                instance belongs, not {@code null}.
     */
    public AddMessageViewImpl(@NonNull final Context context) {

        super(context);

        // Initializes the instance.
        init(context);
    }

    /**
     * <p>Constructor for the {@link AddMessageViewImpl} class.</p>
     *
     * @param context the Android context to which the {@link AddMessageViewImpl}
     *                instance belongs, not {@code null}.
     * @param attrs   the attribute set.
     */
    public AddMessageViewImpl(@NonNull final Context context, final AttributeSet attrs) {

        super(context, attrs);

        // Initializes the instance.
        init(context);
    }

    /**
     * <p>Constructor for the {@link AddMessageViewImpl} class.</p>
     *
     * @param context      the Android context to which the {@link AddMessageViewImpl}
     *                     instance belongs, not {@code null}.
     * @param attrs        the attribute set.
     * @param defStyleAttr a resource ID of a theme to apply to the view.
     */
    public AddMessageViewImpl(@NonNull final Context context,
                              final AttributeSet attrs,
                              final int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Initializes the instance.
        init(context);
    }

    /**
     * <p>Initializes the instance.</p>
     *
     * @param context the Android context to which the {@link AddMessageViewImpl}
     *                instance belongs, not {@code null}.
     */
    private void init(@NonNull final Context context) {

        // Inflates the view.
        LayoutInflater.from(context).inflate(R.layout.message_add, this, true);

        // Initializes the recipient data fields.
        {
            // Initializes the recipient title.
            mRecipientTitle = findViewById(R.id.message_add_recipient_title);

            // Initializes the recipient clickables.
            View[] clickables = mRecipientClickables;
            // The bound is the 11-slot array, not RECIPIENT_CLICKABLE_IDS, so only the first
            // eleven IDs are bound here and the index doubles as the recipient type.
            for (int i = 0; i < clickables.length; i++) {
                // A final copy of the index is captured so each listener reports its own row; the
                // handler is read at click time, so clicks before recipientClicked is registered
                // are dropped.
                final int type = i;
                clickables[type] = findViewById(RECIPIENT_CLICKABLE_IDS[type]);
                clickables[type].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(final View view) {
                        if (mRecipientClicked != null) {
                            mRecipientClicked.onRecipientClicked(type);
                        }
                    }
                });
            }

            // Initializes the recipient titles.
            mRecipientTitles[0] = findViewById(R.id.message_add_recipient_center_title);
            mRecipientTitles[1] = findViewById(R.id.message_add_recipient_type_title);
            mRecipientTitles[2] = findViewById(R.id.message_add_recipient_target_title);
            mRecipientTitles[3] = findViewById(R.id.message_add_recipient_individual_title);
            mRecipientTitles[4] = findViewById(R.id.message_add_recipient_subject_title);
            mRecipientTitles[5] = findViewById(R.id.message_add_recipient_instructor_title);
            mRecipientTitles[6] = findViewById(R.id.message_add_recipient_class_date_title);
            mRecipientTitles[7] = findViewById(R.id.message_add_recipient_grade_title);
            mRecipientTitles[8] = findViewById(R.id.message_add_recipient_status_title);
            mRecipientTitles[9] = findViewById(R.id.message_add_recipient_drop_title);
            mRecipientTitles[10] = findViewById(R.id.message_add_recipient_group_title);

            // Initializes the recipient values.
            mRecipientViews[0] = findViewById(R.id.message_add_recipient_center);
            mRecipientViews[1] = findViewById(R.id.message_add_recipient_type);
            mRecipientViews[2] = findViewById(R.id.message_add_recipient_target);
            mRecipientViews[3] = findViewById(R.id.message_add_recipient_individual);
            mRecipientViews[4] = findViewById(R.id.message_add_recipient_subject);
            mRecipientViews[5] = findViewById(R.id.message_add_recipient_instructor);
            mRecipientViews[6] = findViewById(R.id.message_add_recipient_class_date);
            mRecipientViews[7] = findViewById(R.id.message_add_recipient_grade);
            mRecipientViews[8] = findViewById(R.id.message_add_recipient_status);
            mRecipientViews[9] = findViewById(R.id.message_add_recipient_drop);
            mRecipientViews[10] = findViewById(R.id.message_add_recipient_group);
        }

        // Initializes the channel data fields.
        {
            // Initializes the channel title.
            mChannelTitle = findViewById(R.id.message_add_channel_title);

            // Initializes the channel selector.
            mChannelSelector = findViewById(R.id.message_add_channel_selector);

            // Initializes the channel buttons.
            Channel[] channels = Channel.values();
            // Each getIndex value picks a slot in CHANNEL_IDS, so it must be in 0 to 3 and must
            // follow that array's order, or the lookup throws ArrayIndexOutOfBoundsException or
            // binds the wrong button.
            for (Channel channel : channels) {
                RadioButton button =
                        findViewById(CHANNEL_IDS[channel.getIndex()]);
                mChannelButtons.put(channel, button);
            }
        }

        // Initializes the message time title.
        mMessageTimeTitle = findViewById(R.id.message_add_message_time_title);

        // Initializes the send time fields.
        {
            mSendTimeClickable = findViewById(R.id.message_add_send_time_clickable);
            mSendTimeTitle = findViewById(R.id.message_add_send_time_title);
            mSendTimeView = findViewById(R.id.message_add_send_time);
        }

        // Initializes the message English fields.
        {
            mMessageEnglishTitle = findViewById(R.id.message_add_message_english_title);
            mMessageEnglishView = findViewById(R.id.message_add_message_english);
        }

        // Initializes the message Chinese fields.
        {
            mMessageChineseTitle = findViewById(R.id.message_add_message_chinese_title);
            mMessageChineseView = findViewById(R.id.message_add_message_chinese);
        }

        // Initializes the photo fields.
        {
            mPhotoWrapper = findViewById(R.id.message_add_photo_wrapper);
            mPhotoTitle = findViewById(R.id.message_add_photo_title);
            mPhotoListView = findViewById(R.id.message_add_photo_list);
        }

        // Initializes the read status fields.
        {
            mReadStatusWrapper = findViewById(R.id.message_add_read_status_wrapper);
            mReadStatusTitle = findViewById(R.id.message_add_read_status_title);
            mReadStatusClickableTitle = findViewById(R.id.message_add_read_status_clickable_title);
        }

        // Initializes the hot news fields.
        {
            findViewById(R.id.message_add_hot_news_wrapper);
            mHotNewsTitle = findViewById(R.id.message_add_hot_news_title);
            mPostInHotNewsTitle = findViewById(R.id.message_add_post_in_hot_news_title);
            mPostInHotNewsView = findViewById(R.id.message_add_post_in_hot_news_switch);
            mExpiryDateClickable = findViewById(R.id.message_add_expiry_date_clickable);
            mExpiryDateTitle = findViewById(R.id.message_add_expiry_date_title);
            mExpiryDateView = findViewById(R.id.message_add_expiry_date);
        }

        // Register the send time clickable.
        mSendTimeClickable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                if (mSendTimeSelected != null) {
                    mSendTimeSelected.onSendTimeSelected();
                }
            }
        });

        // Register the channel selector.
        mChannelSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {

                if (mChannelSelected == null) {
                    return;
                }

                // Find the channel by ID.
                Channel[] channels = Channel.values();
                // RadioGroup reports -1 when the check is cleared; no button matches it, so no
                // channel is reported in that case.
                for (Channel channel : channels) {
                    RadioButton button = mChannelButtons.get(channel);
                    if (button != null && button.getId() == checkedId) {
                        mChannelSelected.onChannelSelected(channel);
                        break;
                    }
                }
            }
        });

        // Registers the message English text watcher.
        mMessageEnglishView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {
            }

            // This also fires when the text is set from code, so setMessageEnglish reaches the
            // handler as well.
            @Override
            public void afterTextChanged(final Editable editable) {

                // Ignore the null handler case.
                if (mMessageEnglishChanged != null) {
                    mMessageEnglishChanged.onMessageEnglishChanged(editable.toString());
                }
            }
        });

        // Registers the message Chinese text watcher.
        mMessageChineseView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(final CharSequence s,
                                          final int start,
                                          final int count,
                                          final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s,
                                      final int start,
                                      final int before,
                                      final int count) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {

                // Ignore the null handler case.
                if (mMessageChineseChanged != null) {
                    mMessageChineseChanged.onMessageChineseChanged(editable.toString());
                }
            }
        });

        // Adds the photo list view listener.
        mPhotoListView.addItemChanged(new AddMessagePhotoListView.ItemChanged() {

            @Override
            public void onItemChanged(final int position, final int count) {

                // Ignore the case that existing pre-draw listener.
                if (mOnPreDrawListener != null) {
                    return;
                }

                // Register the pre-draw listener.
                mOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {

                    // The field is cleared at the start of the pass so that the next item change
                    // can queue a fresh pass.
                    @Override
                    public boolean onPreDraw() {

                        // Clear the pending pre-draw listener.
                        mOnPreDrawListener = null;

                        // Try to fetch the layout parameters.
                        // Ignore the empty parameters.
                        ViewGroup.LayoutParams parameters = mPhotoListView.getLayoutParams();
                        // Without layout parameters the height cannot be changed, so this frame is
                        // drawn as it is.
                        if (parameters == null) {
                            return true;
                        }

                        // Re-size the height.
                        boolean done = true;
                        // A list taller than this scroll view is clamped to its height, e.g. a
                        // 1500 px list in a 1200 px view is set to 1200 px; the wrap_content check
                        // keeps an already fixed height from being changed again.
                        if (mPhotoListView.getHeight() > AddMessageViewImpl.this.getHeight() &&
                                parameters.height == LayoutParams.WRAP_CONTENT) {
                            parameters.height = AddMessageViewImpl.this.getHeight();
                            done = false;
                        } else if (mPhotoListView.getHeight() < AddMessageViewImpl.this.getHeight() &&
                                parameters.height > 0) {
                            // Once the list fits again with a fixed height, e.g. 800 px content in
                            // a 1200 px view, it goes back to wrap_content so it can grow with
                            // later items; at equal heights neither branch runs, so the size
                            // settles.
                            parameters.height = LayoutParams.WRAP_CONTENT;
                            done = false;
                        }

                        // Requests the layout re-calculation.
                        if (!done) {
                            // Setting the parameters again makes the list lay out with its new
                            // height before it is drawn.
                            mPhotoListView.setLayoutParams(parameters);
                        }

                        // Unregister self and draw.
                        AddMessageViewImpl.this.getViewTreeObserver().
                                removeOnPreDrawListener(this);
                        // Returning false cancels this frame so the old size is never drawn; the
                        // next frame uses the new height.
                        return done;
                    }
                };
                AddMessageViewImpl.this.getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener);
            }
        });

        // The expiry date row is shown only while the switch is on; setChecked from code also
        // reaches this listener, but only when the state actually changes.
        mPostInHotNewsView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {

                // Set the expiry date visibility.
                mExpiryDateClickable.setVisibility(isChecked ? VISIBLE : GONE);

                // Ignore the null handler case.
                if (mHotNewsStatusChanged != null) {
                    mHotNewsStatusChanged.onHotNewsStatusChanged(isChecked);
                }
            }
        });

        mExpiryDateClickable.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                // Ignore the null handler case.
                if (mExpiryDateSelected != null) {
                    mExpiryDateSelected.onExpiryDateSelected();
                }
            }
        });

        mReadStatusClickableTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {

                // Ignore the null handler case.
                if (mReadStatusClicked != null) {
                    mReadStatusClicked.onReadStatusClicked();
                }
            }
        });
    }

    /**
     * Registers the recipient clicked handler.
     *
     * @param handler the recipient clicked handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView recipientClicked(@NonNull final RecipientClicked handler) {

        // Register the handler.
        mRecipientClicked = handler;

        // Only one handler is kept; a later registration replaces the earlier one.
        return this;
    }

    /**
     * Registers the send time selected handler.
     *
     * @param handler the send time selected handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView sendTimeSelected(@NonNull final SendTimeSelected handler) {

        // Register the handler.
        mSendTimeSelected = handler;

        return this;
    }

    /**
     * Registers the channel selected handler.
     *
     * @param handler the channel selected handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView channelSelected(@NonNull final ChannelSelected handler) {

        // Register the handler.
        mChannelSelected = handler;

        return this;
    }

    /**
     * Registers the message English changed handler.
     *
     * @param handler the message English changed handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView messageEnglishChanged(@NonNull final MessageEnglishChanged handler) {

        // Register the handler.
        mMessageEnglishChanged = handler;

        return this;
    }

    /**
     * Registers the message Chinese changed handler.
     *
     * @param handler the message Chinese changed handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView messageChineseChanged(@NonNull final MessageChineseChanged handler) {

        // Register the handler.
        mMessageChineseChanged = handler;

        return this;
    }

    /**
     * Registers the expiry date selected handler.
     *
     * @param handler the expiry date selected handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView expiryDateSelected(@NonNull final ExpiryDateSelected handler) {

        // Register the handler.
        mExpiryDateSelected = handler;

        return this;
    }

    /**
     * Registers the read status clicked handler.
     *
     * @param handler the read status clicked handler, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView readStatusClicked(@NonNull final ReadStatusClicked handler) {

        // Register the handler.
        mReadStatusClicked = handler;

        return this;
    }

    /**
     * The handler is also called when setPostInHotNews changes the switch state, not only on user
     * toggles.
     */
    @Override
    public AddMessageView setHotNewsStatusChanged(@NonNull final HotNewsStatusChanged handler) {

        // Register the handler.
        mHotNewsStatusChanged = handler;

        return this;
    }

    @Override
    public AddMessageView
    setRecipientTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mRecipientTitle.setText(title);
                    }
                }
        );

        return this;
    }

    @Override
    public AddMessageView
    setRecipientTypeTitle(final int type, @NonNull final String title) {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // The type must be in 0 to 10; another value throws
                        // ArrayIndexOutOfBoundsException inside the runnable rather than in the
                        // caller.
                        mRecipientTitles[type].setText(title);
                    }
                }
        );

        return this;
    }

    @Override
    public AddMessageView
    setRecipientTypeValue(final int type, @NonNull final String value) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mRecipientViews[type].setText(value);
                    }
                }
        );

        return this;
    }

    @Override
    public AddMessageView
    setRecipientTypeVisible(final int type, final boolean isVisible) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Hiding the clickable removes the whole row from layout, and it also
                        // stops that row from being clicked.
                        View clickable = mRecipientClickables[type];
                        clickable.setVisibility(isVisible ? VISIBLE : GONE);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the channel title.
     *
     * @param title the channel title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setChannelTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mChannelTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the channel type title.
     *
     * @param channel the channel, not {@code null}.
     * @param title   the channel type title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setChannelTypeTitle(@NonNull final Channel channel,
                                              @NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Get the button to operate on.
                        RadioButton button = mChannelButtons.get(channel);
                        // A channel without a bound button is skipped, so its title is not shown
                        // anywhere.
                        if (button != null) {
                            button.setText(title);
                        }
                    }
                }
        );

        return this;
    }

    /**
     * Sets the channel type visible.
     *
     * @param channel   the channel, not {@code null}.
     * @param isVisible set {@code true} if the channel type should be visible.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setChannelTypeVisible(@NonNull final Channel channel,
                                                final boolean isVisible) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Get the button to operate on.
                        RadioButton button = mChannelButtons.get(channel);
                        if (button != null) {
                            button.setVisibility(isVisible ? VISIBLE : GONE);
                        }
                    }
                }
        );

        return this;
    }

    /**
     * Selects the given channel.
     *
     * @param channel the channel to select, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView selectChannel(@NonNull final Channel channel) {

        // Get the button to operate on.
        RadioButton button = mChannelButtons.get(channel);
        if (button != null) {
            // Unlike the setters this runs on the caller's thread; check fires the group's change
            // listener, so the channelSelected handler is called, except when the button is
            // already checked.
            mChannelSelector.check(button.getId());
        }

        return this;
    }

    /**
     * Sets the message time title.
     *
     * @param title the message time title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setMessageTimeTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mMessageTimeTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the send time title.
     *
     * @param title the send time title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setSendTimeTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mSendTimeTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the send time.
     *
     * @param sendTime  the send time, not {@code null}.
     * @param formatted the formatted send time, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setSendTime(@NonNull final Date sendTime,
                                      @NonNull final String formatted) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // The date and its text are set in the same runnable so the stored value
                        // and the shown value always change together.
                        mSendTime = sendTime;
                        mSendTimeView.setText(formatted);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the message Chinese title.
     *
     * @param title the message Chinese title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setMessageChineseTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mMessageChineseTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the message Chinese content.
     *
     * @param content the message Chinese content, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setMessageChinese(@NonNull final String content) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Setting the text fires the Chinese text watcher, so the registered
                        // handler receives this content too.
                        mMessageChineseView.setText(content);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the message English title.
     *
     * @param title the message English title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setMessageEnglishTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mMessageEnglishTitle.setText(title);

                    }
                }
        );

        return this;
    }

    /**
     * Sets the message English content.
     *
     * @param content the message English content, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setMessageEnglish(@NonNull final String content) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Setting the text fires the English text watcher, so the registered
                        // handler receives this content too.
                        mMessageEnglishView.setText(content);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the photo title.
     *
     * @param title the photo title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setPhotoTitle(@NonNull final String title) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mPhotoTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the photo visible status.
     *
     * @param isVisible set {@code true} if the photo field should be visible.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setPhotoVisible(final boolean isVisible) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mPhotoWrapper.setVisibility(isVisible ? VISIBLE : GONE);
                    }
                }
        );

        return this;
    }

    @Override
    public AddMessageView setHotNewsTitle(@NonNull final String title) {

        Ui.runOnUiThread(() -> mHotNewsTitle.setText(title));

        return this;
    }

    @Override
    public AddMessageView setPostInHotNewsTitle(@NonNull final String title) {

        Ui.runOnUiThread(() -> mPostInHotNewsTitle.setText(title));

        return this;
    }

    @Override
    public AddMessageView setExpiryDateTitle(@NonNull final String title) {

        Ui.runOnUiThread(() -> mExpiryDateTitle.setText(title));

        return this;
    }

    /**
     * Sets the read status title and its clickable title.
     *
     * @param title the read status title, not {@code null}.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setReadStatusTitle(@NonNull final String title) {

        // Both the plain title and the clickable title get the same text.
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Sets the title.
                        mReadStatusTitle.setText(title);

                        // Sets the clickable title.
                        mReadStatusClickableTitle.setText(title);
                    }
                }
        );

        return this;
    }

    /**
     * Sets the read status wrapper visibility.
     *
     * @param isVisible set {@code true} if the read status wrapper should be visible.
     *
     * @return this message add view for invocation chain.
     */
    @Override
    public AddMessageView setReadStatusVisible(final boolean isVisible) {

        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        mReadStatusWrapper.setVisibility(isVisible ? VISIBLE : GONE);
                    }
                }
        );

        return this;
    }

    /**
     * Returns the currently selected channel.
     *
     * @return the currently selected channel.
     */
    @Override
    @Nullable
    public Channel getChannel() {

        // Fetch the checked radio button ID.
        int id = mChannelSelector.getCheckedRadioButtonId();

        // Find the channel by ID.
        Channel[] channels = Channel.values();
        // Returns null when no button is checked, since the group then reports -1, and also when
        // the checked ID belongs to no known channel.
        for (Channel channel : channels) {
            RadioButton button = mChannelButtons.get(channel);
            if (button != null && button.getId() == id) {
                return channel;
            }
        }

        // Return nothing if no channel is selected.
        return null;
    }

    /**
     * Returns the message English content.
     *
     * @return the message English content.
     */
    @Override
    @NonNull
    public String getMessageEnglish() {

        return mMessageEnglishView.getText().toString();
    }

    /**
     * Returns the message Chinese content.
     *
     * @return the message Chinese content.
     */
    @Override
    @NonNull
    public String getMessageChinese() {

        return mMessageChineseView.getText().toString();
    }

    /**
     * Returns the photo list view.
     *
     * @return the photo list view.
     */
    @Override
    @NonNull
    public AddMessagePhotoListView getPhotoListView() {

        return mPhotoListView;
    }

    @Override
    public boolean isHotNews() {

        // Read straight from the switch, so it reflects both user toggles and setPostInHotNews.
        return mPostInHotNewsView.isChecked();
    }

    @Override
    @Nullable
    public Date getHotNewsExpiryDate() {

        // Null until setHotNewsExpiryDate stores a date, and null again when it is given a null
        // date.
        return mExpiryDate;
    }

    @Override
    public AddMessageView enableInteraction() {
        // Restores plain multi-line text input on both message fields, replacing any other input
        // type the layout set; the hot news switch, expiry date and read status row are left as
        // they are.
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Enable the recipient clickables.
                        for (int i = 0; i < mRecipientClickables.length; i++) {
                            View clickable = mRecipientClickables[i];
                            clickable.setClickable(true);
                        }

                        // Enable the channels.
                        Channel[] channels = Channel.values();
                        for (Channel channel : channels) {
                            RadioButton button = mChannelButtons.get(channel);
                            if (button != null) {
                                button.setClickable(true);
                            }
                        }

                        // Enable the send time clickable.
                        mSendTimeClickable.setClickable(true);

                        // Enable the message English and Chinese views.
                        mMessageEnglishView.setInputType(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                        mMessageChineseView.setInputType(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableInteraction() {
        // TYPE_NULL stops keyboard input while keeping the text, so getMessageEnglish and
        // getMessageChinese still return it.
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Disable the recipient clickables.
                        for (int i = 0; i < mRecipientClickables.length; i++) {
                            View clickable = mRecipientClickables[i];
                            clickable.setClickable(false);
                        }

                        // Disable the channels.
                        Channel[] channels = Channel.values();
                        for (Channel channel : channels) {
                            RadioButton button = mChannelButtons.get(channel);
                            if (button != null) {
                                button.setClickable(false);
                            }
                        }

                        // Disable the send time clickable.
                        mSendTimeClickable.setClickable(false);

                        // Disable the message English and Chinese views.
                        mMessageEnglishView.setInputType(InputType.TYPE_NULL);
                        mMessageChineseView.setInputType(InputType.TYPE_NULL);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView setPostInHotNews(final boolean isChecked) {
        // The visibility is set here as well because setChecked does not call the listener when
        // the state is unchanged.
        Ui.runOnUiThread(() -> {

            // Set the post-in hot news status.
            mPostInHotNewsView.setChecked(isChecked);

            // Set the expiry date visibility.
            mExpiryDateClickable.setVisibility(isChecked ? VISIBLE : GONE);
        });

        return this;
    }

    @Override
    public AddMessageView setHotNewsExpiryDate(
            @Nullable final Date date,
            @NonNull final String formatted) {

        // The shown text comes from the caller and is not derived from the date, so a null date
        // can still come with a text.
        Ui.runOnUiThread(() -> {

            // Stores the date instance and show the formatted expiry date.
            mExpiryDate = date;
            mExpiryDateView.setText(formatted);
        });

        return this;
    }

    @Override
    public AddMessageView enableChannelSelection() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Enable the channels.
                        Channel[] channels = Channel.values();
                        for (Channel channel : channels) {
                            RadioButton button = mChannelButtons.get(channel);
                            // Only the buttons become clickable again; the group and its current
                            // selection are left as they are.
                            if (button != null) {
                                button.setClickable(true);
                            }
                        }
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableChannelSelection() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Disable the channels.
                        Channel[] channels = Channel.values();
                        for (Channel channel : channels) {
                            RadioButton button = mChannelButtons.get(channel);
                            if (button != null) {
                                button.setClickable(false);
                            }
                        }
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView enableSendTimeSelection() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Enable the send time clickable.
                        mSendTimeClickable.setClickable(true);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableSendTimeSelection() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Disable the send time clickable.
                        mSendTimeClickable.setClickable(false);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView enableMessageEnglishEditing() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Enable the message English view.
                        mMessageEnglishView.setInputType(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableMessageEnglishEditing() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Disable the message English view.
                        mMessageEnglishView.setInputType(InputType.TYPE_NULL);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView enableMessageChineseEditing() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Enable the message Chinese view.
                        mMessageChineseView.setInputType(
                                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableMessageChineseEditing() {
        Ui.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {

                        // Disable the message Chinese view.
                        mMessageChineseView.setInputType(InputType.TYPE_NULL);
                    }
                }
        );
        return this;
    }

    @Override
    public AddMessageView disableHotNewEditing() {
        // Disabling the switch also grays it out, unlike the setClickable calls used for the other
        // fields, and nothing in this class enables it again.
        Ui.runOnUiThread(() -> mPostInHotNewsView.setEnabled(false));
        return this;
    }

    @Override
    public AddMessageView getCalendarTitle(GetCalendarTitle title) {
        return this;
    }

}
