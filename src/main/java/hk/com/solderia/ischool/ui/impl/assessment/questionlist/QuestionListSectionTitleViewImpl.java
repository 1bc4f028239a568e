/*
 * A row holding one bold title. The display handler given through the QuestionListItemView
 * interface is stored, and display(position) runs it so it can fill the title through setTitle.
 * All three constructors share init.
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;
import hk.com.solderia.ischool.util.Ui;

/**
 * Section title row of the question list (view type 0).
 */
public class QuestionListSectionTitleViewImpl extends LinearLayout implements QuestionListItemView {

    private TextView mTitleView;

    private Display mDisplay;

    public QuestionListSectionTitleViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListSectionTitleViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListSectionTitleViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * No orientation is set, so the LinearLayout default of horizontal applies; with one
     * full-width child it makes no difference.
     */
    private void init(Context context) {
        mTitleView = new TextView(context);
        // A null family keeps the default family and only makes the text bold.
        mTitleView.setTypeface(null, Typeface.BOLD);
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public QuestionListItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public QuestionListItemView setTitle(final String title) {
        // The text change is done inside Ui.runOnUiThread rather than directly.
        Ui.runOnUiThread(() -> mTitleView.setText(title));
        return this;
    }

    /**
     * Does nothing until a display handler has been set.
     */
    void display(int position) {
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }
}
