/*
 * Builds the class-schedule extend screen as a FrameLayout and exposes a chainable view interface
 * for a caller to fill in. Each setter that touches a child view wraps the change in a Runnable
 * handed to Ui.runOnUiThread, while the three dialog/delete text setters and the delete listener
 * only store fields that are read later, when a row is built or clicked. Used-time rows come with
 * a swipe delete action that opens a confirm dialog and reports the row's id to the stored
 * listener; unused-time rows are shown disabled. extendTime reads the typed value back as an
 * integer.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.extend;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.classschedule.extend.ClassScheduleExtendView;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.SwipeRevealLayout;

public class ClassScheduleExtendViewImpl extends FrameLayout
    implements ClassScheduleExtendView {

    /**
     * Called with a row's itemId only when the user confirms a delete; read at OK-press time, so
     * it may be set or replaced after rows exist.
     */
    private DeleteTimeUsedListItem mDeleteTimeUsedListItem;

    /**
     * Message of the delete confirm dialog, read at click time rather than when the row is added.
     */
    private String mDeleteDialogContent;

    /**
     * Delete label for used-time rows; read inside addTimeUsedItem's Runnable, so
     * setListItemDeleteTitle must be called before that Runnable runs for the label to appear.
     */
    private String mListItemDeleteTitle;

    private String mDialogTitle;

    /**
     * Parent of all the data sections; toggled with the loading view by show/hide calls.
     */
    private View mContentWrapper;

    private View mLoadingView;

    private View mTimeAvailableFromThisClassWrapper;

    private TextView mTimeAvailableFromThisClassTitleView;

    private TextView mTimeAvailableFromThisClassTimeView;

    private TextView mTimeUsedTitleView;

    private TextView mTimeUsedTimeView;

    private TextView mTimeUnusedTitleView;

    private TextView mTimeUnusedTimeView;

    private View mExtendWrapper;

    private TextView mExtendTitleView;

    /**
     * Editable field whose text extendTime parses; setExtendTime and setExtendTimeHint write to
     * it.
     */
    private EditText mExtendTimeView;

    private View mTimeUsedListWrapper;

    private TextView mTimeUsedListTitleView;

    /**
     * Container that receives the inflated used-time rows in the order addTimeUsedItem calls run.
     */
    private ViewGroup mTimeUsedListView;

    private View mTimeUnusedListWrapper;

    private TextView mTimeUnusedListTitleView;

    /**
     * Container for the read-only unused-time rows.
     */
    private ViewGroup mTimeUnusedListView;


    public ClassScheduleExtendViewImpl(Context context) {
        super(context);
        // Each constructor passes its arguments to the matching FrameLayout constructor and then
        // runs the same init.
        init(context);
    }

    public ClassScheduleExtendViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleExtendViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ClassScheduleExtendViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout and caches every child view; all other methods depend on these fields
     * being non-null, so nothing may be called before a constructor has finished.
     */
    private void init(Context context) {
        setFocusable(true);
        // Lets requestFocus in setExtendForTimeVisible give focus to this container even while the
        // device is in touch mode.
        setFocusableInTouchMode(true);

        setBackgroundResource(R.color.backgroundBehind);

        // attachToRoot is true, so the inflated layout becomes a child of this frame and the
        // findViewById lookups below can find its views.
        LayoutInflater.from(context).inflate(R.layout.class_schedule_extend, this, true);

        mContentWrapper = findViewById(R.id.class_schedule_extend_content);
        mLoadingView = findViewById(R.id.class_schedule_extend_loading);
        mTimeAvailableFromThisClassWrapper = findViewById(R.id.class_schedule_extend_time_available_from_this_class);
        // The casts assume the layout declares these ids with these widget types; a mismatch fails
        // here with a ClassCastException.
        mTimeAvailableFromThisClassTitleView = (TextView)findViewById(R.id.class_schedule_extend_time_available_from_this_class_title);
        mTimeAvailableFromThisClassTimeView = (TextView)findViewById(R.id.class_schedule_extend_time_available_from_this_class_time);
        mTimeUsedTitleView = (TextView)findViewById(R.id.class_schedule_extend_time_used_title);
        mTimeUsedTimeView = (TextView)findViewById(R.id.class_schedule_extend_time_used_time);
        mTimeUnusedTitleView = (TextView)findViewById(R.id.class_schedule_extend_time_unused_title);
        mTimeUnusedTimeView = (TextView)findViewById(R.id.class_schedule_extend_time_unused_time);
        mExtendWrapper = findViewById(R.id.class_schedule_extend_extend);
        mExtendTitleView = (TextView)findViewById(R.id.class_schedule_extend_extend_title);
        mExtendTimeView = (EditText)findViewById(R.id.class_schedule_extend_extend_time);
        mTimeUsedListWrapper = findViewById(R.id.class_schedule_extend_time_used_list_wrapper);
        mTimeUsedListTitleView = (TextView)findViewById(R.id.class_schedule_extend_time_used_list_title);
        mTimeUsedListView = (ViewGroup)findViewById(R.id.class_schedule_extend_time_used_list_list);
        mTimeUnusedListWrapper = findViewById(R.id.class_schedule_extend_time_unused_list_wrapper);
        mTimeUnusedListTitleView = (TextView)findViewById(R.id.class_schedule_extend_time_unused_list_title);
        mTimeUnusedListView = (ViewGroup)findViewById(R.id.class_schedule_extend_time_unused_list_list);
    }

    @Override
    public ClassScheduleExtendView deleteTimeUsedListItem(DeleteTimeUsedListItem deleteTimeUsedListItem) {
        // Stores the listener and returns this for chaining; null is allowed and makes confirmed
        // deletes do nothing.
        mDeleteTimeUsedListItem = deleteTimeUsedListItem;
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeAvailableFromThisClassTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeAvailableFromThisClassTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUsedTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUsedTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUnusedTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUnusedTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setExtendTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mExtendTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setExtendTimeHint(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mExtendTimeView.setHint(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUsedListTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUsedListTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUnusedListTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUnusedListTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setListItemDeleteTitle(String title) {
        // Plain field stores like this one take effect at once, unlike the view setters, and do
        // not change rows that have already been built.
        mListItemDeleteTitle = title;
        return this;
    }

    @Override
    public ClassScheduleExtendView setDialogTitle(String title) {
        mDialogTitle = title;
        return this;
    }

    @Override
    public ClassScheduleExtendView setDeleteDialogContent(String content) {
        mDeleteDialogContent = content;
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeAvailableFromThisClassVisible(final boolean vis) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // GONE removes the section from layout entirely, so the sections below it move up.
                mTimeAvailableFromThisClassWrapper.setVisibility(vis ? VISIBLE : GONE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setExtendForTimeVisible(final boolean vis) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mExtendWrapper.setVisibility(vis ? VISIBLE : GONE);
                // Runs after the visibility change, asking focus for this container rather than
                // for the extend field.
                requestFocus();
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUsedListVisible(final boolean vis) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUsedListWrapper.setVisibility(vis ? VISIBLE : GONE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUnusedListVisible(final boolean vis) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUnusedListWrapper.setVisibility(vis ? VISIBLE : GONE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeAvailableFromThisClass(final String mins) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeAvailableFromThisClassTimeView.setText(mins);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUsed(final String time) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUsedTimeView.setText(time);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setTimeUnused(final String time) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUnusedTimeView.setText(time);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView setExtendTime(final String time) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mExtendTimeView.setText(time);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView clearTimeUsedList() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Removes every row; the caller re-adds the rows with addTimeUsedItem afterwards.
                mTimeUsedListView.removeAllViews();
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView addTimeUsedItem(final String itemId, final String date, final String subjectName, final String time) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final ViewGroup group = mTimeUsedListView;
                // Inflating with the parent but attachToRoot false applies the container's layout
                // params without adding the view; addView below appends it as the last row.
                final ClassScheduleExtendListItemView itemView = (ClassScheduleExtendListItemView)LayoutInflater.from(getContext())
                    .inflate(R.layout.view_class_schedule_extend_list_item, group, false);

                itemView.setDeleteTitle(mListItemDeleteTitle);
                itemView.setDate(date);
                itemView.setSubjectName(subjectName);
                itemView.setTime(time);
                // The int passed to onItemClick is not used; the delete reports the itemId
                // captured from addTimeUsedItem instead.
                itemView.itemClicked(new SwipeRevealLayout.ItemClicked() {

                    @Override
                    public void onItemClick(int id) {
                        // The dialog is not cancelable, so it closes only through OK or Cancel;
                        // Cancel has a null listener and just dismisses it.
                        DialogBuilder.build(getContext(), R.style.ischool_dialog_theme)
                            .setCancelable(false)
                            .setTitle(mDialogTitle)
                            .setMessage(mDeleteDialogContent)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface di, int i) {
                                    // This code does not remove the row on OK; it only reports
                                    // itemId, for example onDelete("42") for a row added with
                                    // itemId "42".
                                    if (mDeleteTimeUsedListItem != null) {
                                        mDeleteTimeUsedListItem.onDelete(itemId);
                                    }
                                }

                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                        // Closes the swiped-open row right after the dialog is shown, without
                        // waiting for the user's answer.
                        itemView.close();
                    }

                });

                group.addView(itemView);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView clearTimeUnusedList() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTimeUnusedListView.removeAllViews();
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView addTimeUnusedItem(final String date, final String subjectName, final String time) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                final ViewGroup group = mTimeUnusedListView;
                final ClassScheduleExtendListItemView itemView = (ClassScheduleExtendListItemView)LayoutInflater.from(getContext())
                    .inflate(R.layout.view_class_schedule_extend_list_item, group, false);

                // Disabling the row keeps it read-only, unlike the deletable used-time rows.
                itemView.setEnabled(false);
                itemView.setDate(date);
                itemView.setSubjectName(subjectName);
                itemView.setTime(time);

                group.addView(itemView);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView showLoading() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mLoadingView.setVisibility(VISIBLE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView hideLoading() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // INVISIBLE hides the spinner but keeps its layout space, unlike the GONE used for
                // the section toggles.
                mLoadingView.setVisibility(INVISIBLE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView showContent() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mContentWrapper.setVisibility(VISIBLE);
            }

        });
        return this;
    }

    @Override
    public ClassScheduleExtendView hideContent() {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // INVISIBLE keeps the content's space, so showing it again does not shift the
                // layout.
                mContentWrapper.setVisibility(INVISIBLE);
            }

        });
        return this;
    }

    @Override
    public int extendTime() {
        try {
            // Integer.parseInt does not trim, so "15" gives 15 and "-5" gives -5, but " 15", an
            // empty field, "1.5" or "3000000000" (above int range) all throw
            // NumberFormatException.
            return Integer.parseInt(mExtendTimeView.getText().toString());
        } catch (NumberFormatException ex) {
            // Any unparsable entry, including an empty field, is reported as 0, so callers cannot
            // tell it apart from a typed 0.
            return 0;
        }
    }

}
