/*
 * Builds a swipeable row from a white front strip and a delete item, both handed to
 * SwipeRevealLayout. The front shows date, subject name and time side by side. The delete item is
 * red with white centred text. The constructors only build the views through init. All text
 * arrives later through the setters, and each one does its update inside Ui.runOnUiThread.
 */
package hk.com.solderia.ischool.ui.impl.classschedule.extend;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.SwipeRevealLayout;

/**
 * One row of the extend lists: date, subject and time on the front, a delete item behind it.
 */
public class ClassScheduleExtendListItemView extends SwipeRevealLayout {

    /**
     * Key passed to newItem together with the delete view.
     */
    private static final int DELETE = 0;

    private TextView mDateView;
    private TextView mSubjectNameView;
    private TextView mTimeView;
    private TextView mDeleteView;

    public ClassScheduleExtendListItemView(Context context) {
        super(context);
        init(context);
    }

    public ClassScheduleExtendListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassScheduleExtendListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 12 dp converted to pixels for the screen density, used as padding on every side of the
        // front strip.
        int padding = Ui.convertDpToPixel(context, 12);

        LinearLayout front = new LinearLayout(context);
        front.setOrientation(LinearLayout.HORIZONTAL);
        front.setGravity(Gravity.CENTER_VERTICAL);
        front.setPadding(padding, padding, padding, padding);
        front.setBackgroundColor(Color.WHITE);
        // The front strip spans the full width and is as tall as its content.
        front.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mDateView = new TextView(context);
        // Zero widths with weights 1, 2 and 1 split the free width 1:2:1; with 400 px free, date
        // and time get 100 px each and the subject gets 200 px.
        front.addView(mDateView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mSubjectNameView = new TextView(context);
        front.addView(mSubjectNameView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        mTimeView = new TextView(context);
        // The time text is aligned to the end edge of its quarter of the row.
        mTimeView.setGravity(Gravity.END);
        front.addView(mTimeView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        mDeleteView = new TextView(context);
        mDeleteView.setGravity(Gravity.CENTER);
        mDeleteView.setTextColor(Color.WHITE);
        mDeleteView.setBackgroundColor(Color.RED);
        // The delete view fills whatever space the swipe layout gives it.
        mDeleteView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addFront(front);
        newItem(mDeleteView, DELETE);
    }

    /**
     * Sets the delete item's label, such as a localized word for delete.
     */
    public void setDeleteTitle(String title) {
        Ui.runOnUiThread(() -> mDeleteView.setText(title));
    }

    public void setDate(String date) {
        Ui.runOnUiThread(() -> mDateView.setText(date));
    }

    public void setSubjectName(String subjectName) {
        Ui.runOnUiThread(() -> mSubjectNameView.setText(subjectName));
    }

    public void setTime(String time) {
        Ui.runOnUiThread(() -> mTimeView.setText(time));
    }
}
