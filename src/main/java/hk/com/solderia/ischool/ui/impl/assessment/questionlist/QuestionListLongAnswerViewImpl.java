/*
 * A vertical row with the question text above an answer field at least three lines tall. The
 * display handler given through the QuestionListItemView interface is stored, and
 * display(position) runs it so it can fill the question through setTitle. All three constructors
 * build the same two children through init.
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;
import hk.com.solderia.ischool.util.Ui;

/**
 * Long answer row of the question list (view type 4): the question and a multi-line answer field.
 */
public class QuestionListLongAnswerViewImpl extends LinearLayout implements QuestionListItemView {

    private TextView mTitleView;

    private EditText mAnswerView;

    private Display mDisplay;

    public QuestionListLongAnswerViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListLongAnswerViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListLongAnswerViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Vertical, so the answer field sits below the question text.
        setOrientation(VERTICAL);

        mTitleView = new TextView(context);
        // The question spans the row's width and is as tall as its text.
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mAnswerView = new EditText(context);
        // The answer field is never shorter than three lines of text.
        mAnswerView.setMinLines(3);
        addView(mAnswerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
     * Called with the row's position; does nothing until a display handler has been set.
     */
    void display(int position) {
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }
}
