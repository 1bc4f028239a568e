/*
 * A vertical row with the question text above a one-line answer field. The display handler given
 * through the QuestionListItemView interface is stored, and display(position) runs it so it can
 * fill the question through setTitle. All three constructors build the same two children through
 * init.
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
 * Short answer row of the question list (view type 3): the question and a one-line answer field.
 */
public class QuestionListShortAnswerViewImpl extends LinearLayout implements QuestionListItemView {

    private TextView mTitleView;

    private EditText mAnswerView;

    private Display mDisplay;

    public QuestionListShortAnswerViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListShortAnswerViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListShortAnswerViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Vertical, so the answer field sits below the question text.
        setOrientation(VERTICAL);

        mTitleView = new TextView(context);
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mAnswerView = new EditText(context);
        // Keeps the answer on one line that scrolls sideways instead of wrapping.
        mAnswerView.setSingleLine(true);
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
