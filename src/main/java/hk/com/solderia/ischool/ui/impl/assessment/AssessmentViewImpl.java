/*
 * Hosts an assessment screen inside a FrameLayout. Each constructor calls init, which inflates the
 * assessment layout into this view, keeps references to the assessment list, question list,
 * empty-state text and toggle button, and starts the list collapsed. Tapping the toggle flips a
 * stored expand/collapse state, which setAssessmentListStateInternal applies by notifying the
 * registered listener and swapping the toggle icon. Public setters wrap their view changes in
 * Ui.runOnUiThread and return this so calls can be chained.
 */
package hk.com.solderia.ischool.ui.impl.assessment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.assessment.AssessmentView;
import hk.com.solderia.ischool.ui.assessment.assessmentlist.AssessmentListView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListView;
import hk.com.solderia.ischool.util.Ui;

public class AssessmentViewImpl extends FrameLayout implements AssessmentView {

    // Assessment list states
    private static final int STATE_EXPAND = 0;
    /**
     * The state values are compared directly with the stored int. The field starts at 0, which
     * equals STATE_EXPAND, until init sets it.
     */
    private static final int STATE_COLLAPSE = 1;

    private TextView mNoAssessmentView;
    private AssessmentListView mAssessmentListView;
    private ImageView mAssessmentListActionView;
    private QuestionListView mQuestionListView;

    /**
     * Written only by setAssessmentListStateInternal, and read by the toggle's click handler and
     * by getAssessmentListState.
     */
    private int mAssessmentListState;
    private AssessmentListStateChanged mAssessmentListStateChanged;

    public AssessmentViewImpl(Context context) {
        super(context);
        init(context);
    }

    public AssessmentViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AssessmentViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AssessmentViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.assessment, this, true);
        mAssessmentListView = findViewById(R.id.assessment_assessment_list);
        mAssessmentListActionView = findViewById(R.id.assessment_assessment_list_action);
        mQuestionListView = findViewById(R.id.assessment_question_list);
        mNoAssessmentView = findViewById(R.id.assessment_no_assessment);

        // Each tap requests the opposite of the current state through the public setter, so it
        // passes through the same same-state check.
        mAssessmentListActionView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                setAssessmentListState(mAssessmentListState == STATE_EXPAND ? STATE_COLLAPSE : STATE_EXPAND);
            }
        });

        // Set directly rather than through setAssessmentListState, so no same-state check applies
        // at construction. No listener is registered yet, so this only stores STATE_COLLAPSE and
        // leaves the callback and icon untouched.
        setAssessmentListStateInternal(STATE_COLLAPSE);
    }

    @Override
    public AssessmentView assessmentListChanged(AssessmentListStateChanged l) {
        // Replaces any earlier listener; passing null turns off both the callbacks and the icon
        // updates.
        mAssessmentListStateChanged = l;
        return this;
    }

    @Override
    public AssessmentView setNoAssessmentTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mNoAssessmentView.setText(title);
            }
        });
        return this;
    }

    @Override
    public AssessmentView setAssessmentListState(final int state) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Check if state changed
                if (mAssessmentListState == state) {
                    return;
                }
                // The comparison happens inside the runnable, against the state held when it runs.
                // A request for the current state does nothing, so the listener is not called
                // twice for the same state.
                setAssessmentListStateInternal(state);
            }
        });
        return this;
    }

    private void setAssessmentListStateInternal(int state) {
        // The value is stored before the listener check. With no listener, any int, even one
        // outside the two states, is kept without error; with a listener, an unknown value is
        // stored and then throws.
        mAssessmentListState = state;
        // Update the UI if needed
        if (mAssessmentListStateChanged != null) {
            switch (state) {
                case STATE_EXPAND:
                    mAssessmentListStateChanged.onExpand();
                    mAssessmentListActionView.setImageResource(R.mipmap.ic_expand_less_white_24dp);
                    break;
                case STATE_COLLAPSE:
                    mAssessmentListStateChanged.onCollapse();
                    mAssessmentListActionView.setImageResource(R.mipmap.ic_expand_more_white_24dp);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown action.");
            }
        }
    }

    @Override
    public AssessmentView setAssessmentListActionVisible(final boolean isVisible) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // INVISIBLE keeps the button's space in the layout, so hiding it does not shift
                // neighbouring views.
                mAssessmentListActionView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public AssessmentView setNoAssessmentVisible(final boolean isVisible) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // As with the toggle, INVISIBLE rather than GONE keeps the text's space reserved.
                mNoAssessmentView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
            }
        });
        return this;
    }

    @Override
    public AssessmentListView getAssessmentListView() {
        return mAssessmentListView;
    }

    @Override
    public QuestionListView getQuestionListView() {
        return mQuestionListView;
    }

    @Override
    public int getAssessmentListState() {
        // Read directly, without going through Ui.runOnUiThread, so a request passed to
        // setAssessmentListState shows here only once its runnable has run.
        return mAssessmentListState;
    }

}
