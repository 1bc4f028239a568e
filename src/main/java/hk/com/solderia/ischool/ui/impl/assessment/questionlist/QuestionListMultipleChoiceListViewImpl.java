/*
 * Shows one single-choice question: a title and radio buttons in a RadioGroup, with dividers
 * between options. It keeps the chosen option text in mAnswer. The group's listener turns user
 * choices into mAnswer and reports them to the AnswerChanged callback. setOptions and setAnswer
 * run through Ui.runOnUiThread and both end in updateAnswer, which selects the button whose text
 * matches mAnswer while mLockAnswer holds back the listener. display(int) forwards adapter binds
 * to the Display callback.
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListMultipleChoiceListView;
import hk.com.solderia.ischool.util.Ui;

import java.util.ArrayList;
import java.util.List;

public class QuestionListMultipleChoiceListViewImpl
    extends LinearLayout
    implements QuestionListMultipleChoiceListView {

    private TextView mTitleView;

    private RadioGroup mOptionGroup;

    private final List<RadioButton> mRadioButtons = new ArrayList<>();

    private QuestionListItemView.Display mDisplay;

    private AnswerChanged mAnswerChanged;

    /**
     * Null before anything is chosen and after setOptions, but an empty string once the user's
     * selection is cleared, so callers of getAnswer may see either.
     */
    private String mAnswer;

    // Suppresses answer callbacks while the radio group is updated programmatically
    private boolean mLockAnswer = false;

    public QuestionListMultipleChoiceListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListMultipleChoiceListViewImpl(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListMultipleChoiceListViewImpl(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QuestionListMultipleChoiceListViewImpl(Context context,
            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.color.backgroundContent);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.assessment_question_list_multiple_choice, this, true);

        mTitleView = findViewById(R.id.assessment_question_list_multiple_choice_list_title);

        mOptionGroup = findViewById(R.id.assessment_question_list_multiple_choice_list_group);
        mOptionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group,
                    int checkedId) {
                if(!mLockAnswer) {
                    // Radio button ids are their option indices
                    mAnswer = checkedId == -1? "": mRadioButtons.get(checkedId).getText().toString();

                    if(mAnswerChanged != null) {
                        mAnswerChanged.onAnswerChanged(mAnswer);
                    }
                }
            }

        });
    }

    @Override
    public QuestionListItemView display(QuestionListItemView.Display r) {
        mDisplay = r;
        return this;
    }

    @Override
    public QuestionListMultipleChoiceListView answerChanged(AnswerChanged r) {
        mAnswerChanged = r;
        return this;
    }

    @Override
    public QuestionListMultipleChoiceListView setTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public QuestionListMultipleChoiceListView setOptions(final List<String> options) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mOptionGroup.removeAllViews();

                mRadioButtons.clear();

                // The old answer goes with the old buttons. Because null matches no label,
                // updateAnswer below leaves every button unchecked.
                mAnswer = null;

                LayoutInflater inflater = LayoutInflater.from(getContext());
                View divider;
                final int size = options.size();
                for(int i = 0; i < size; ) {
                    RadioButton radioButton = (RadioButton)inflater.inflate(R.layout.view_assessment_question_list_multiple_choice_list_item, QuestionListMultipleChoiceListViewImpl.this, false);
                    radioButton.setText(options.get(i));
                    // The group listener and updateAnswer's check(i) both rely on this id being
                    // the index into mRadioButtons; dividers get no id here.
                    radioButton.setId(i);
                    mOptionGroup.addView(radioButton);
                    mRadioButtons.add(radioButton);
                    // Incrementing here puts a divider only between options: two options give
                    // button, divider, button.
                    if(++i < size) {
                        divider = inflater.inflate(R.layout.view_assessment_question_list_divider, QuestionListMultipleChoiceListViewImpl.this, false);
                        mOptionGroup.addView(divider);
                    }
                }

                updateAnswer();
            }

        });
        return this;
    }

    @Override
    public QuestionListMultipleChoiceListView setAnswer(final String answer) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Stored even if it matches no option; in that case no button is checked, but
                // getAnswer still returns this value.
                mAnswer = answer;
                updateAnswer();
            }

        });
        return this;
    }

    @Override
    public String getAnswer() {
        return mAnswer;
    }

    private void updateAnswer() {
        // Both check(-1) and check(i) fire the group listener, so the lock must be set first;
        // otherwise the listener would overwrite mAnswer and report a change the user did not
        // make.
        mLockAnswer = true;

        // mAnswer is saved and put back around clearing the selection so the value being applied
        // survives the clear.
        final String answer = mAnswer;
        mOptionGroup.check(-1);
        mAnswer = answer;

        final int size = mRadioButtons.size();
        if(size == 0) {
            // The lock is cleared on this early return too; otherwise later user choices would be
            // ignored.
            mLockAnswer = false;
            return;
        }

        for(int i = 0; i < size; i++) {
            RadioButton radioButton = mRadioButtons.get(i);

            // The button label is the receiver, so a null mAnswer matches nothing. The loop stops
            // at the first match, so when labels repeat only the first such button is selected.
            if(radioButton.getText().toString().equals(mAnswer)) {
                mOptionGroup.check(i);
                break;
            }
        }

        mLockAnswer = false;
    }

    void display(int position) {
        QuestionListItemView.Display display = mDisplay;
        if(display != null) {
            display.onDisplay(position);
        }
    }

}
