/*
 * Shows one check box question: a title and one check box per option, with dividers between them.
 * It keeps the checked option texts in mAnswers. Options and answers set by the caller are applied
 * inside Runnables passed to Ui.runOnUiThread. Both paths end in updateAnswer, which re-checks the
 * boxes from mAnswers while mLockAnswer keeps the box listeners quiet. User clicks update mAnswers
 * through each box's listener and send a copy to the AnswersChanged callback, and the adapter
 * drives the Display callback through display(int).
 */
package hk.com.solderia.ischool.ui.impl.assessment.questionlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListCheckboxListView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListItemView;
import hk.com.solderia.ischool.util.Ui;

import java.util.ArrayList;
import java.util.List;

public class QuestionListCheckboxListViewImpl
    extends LinearLayout
    implements QuestionListCheckboxListView {

    private TextView mTitleView;

    private ViewGroup mOptionGroup;

    /**
     * Kept in option order and rebuilt by setOptions, so an index here is an option index;
     * mOptionGroup also holds the dividers, so its child indices differ.
     */
    private final List<CheckBox> mCheckBoxes = new ArrayList<>();

    /**
     * Checked option texts in the order they were checked or set, matched against box labels by
     * String equality.
     */
    private final List<String> mAnswers = new ArrayList<>();

    private QuestionListItemView.Display mDisplay;

    private AnswersChanged mAnswersChanged;

    // Suppresses answer callbacks while the check boxes are updated programmatically
    private boolean mLockAnswer = false;

    public QuestionListCheckboxListViewImpl(Context context) {
        super(context);
        init(context);
    }

    public QuestionListCheckboxListViewImpl(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuestionListCheckboxListViewImpl(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QuestionListCheckboxListViewImpl(Context context,
            AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.color.backgroundContent);
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.assessment_question_list_check_box_list, this, true);

        mTitleView = findViewById(R.id.assessment_question_list_check_box_list_title);

        mOptionGroup = findViewById(R.id.assessment_question_list_check_box_list_list);
    }

    @Override
    public QuestionListCheckboxListView display(QuestionListItemView.Display r) {
        mDisplay = r;
        return this;
    }

    @Override
    public QuestionListCheckboxListView answersChanged(AnswersChanged r) {
        mAnswersChanged = r;
        return this;
    }

    @Override
    public QuestionListCheckboxListView setTitle(final String title) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mTitleView.setText(title);
            }

        });
        return this;
    }

    @Override
    public QuestionListCheckboxListView setOptions(final List<String> options) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mOptionGroup.removeAllViews();

                // Old answers are dropped along with the old boxes, so after setOptions no box is
                // checked until setAnswers is called again.
                mCheckBoxes.clear();

                mAnswers.clear();

                LayoutInflater inflater = LayoutInflater.from(getContext());
                View divider;
                final int size = options.size();
                // The counter advances inside the body so that a divider goes only between two
                // options: three options give box, divider, box, divider, box.
                for(int i = 0; i < size; ) {
                    final CheckBox checkBox = (CheckBox)inflater.inflate(R.layout.view_assessment_question_list_check_box_list_item, QuestionListCheckboxListViewImpl.this, false);
                    final String option = options.get(i);
                    checkBox.setText(option);
                    mOptionGroup.addView(checkBox);
                    mCheckBoxes.add(checkBox);
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView,
                                boolean isChecked) {
                            if(!mLockAnswer) {
                                if(isChecked) {
                                    // The contains check keeps each text in mAnswers only once,
                                    // even when several boxes share a label; unchecking removes
                                    // one occurrence.
                                    if(!mAnswers.contains(option)) {
                                        mAnswers.add(option);
                                    }
                                }
                                else {
                                    mAnswers.remove(option);
                                }

                                if(mAnswersChanged != null) {
                                    // getAnswers hands over a copy, so the callback cannot change
                                    // mAnswers through the list it receives.
                                    mAnswersChanged.onAnswersChanged(getAnswers());
                                }
                            }
                        }

                    });
                    if(++i < size) {
                        divider = inflater.inflate(R.layout.view_assessment_question_list_divider, QuestionListCheckboxListViewImpl.this, false);
                        mOptionGroup.addView(divider);
                    }
                }

                updateAnswer();
            }

        });
        return this;
    }

    @Override
    public QuestionListCheckboxListView setAnswers(final List<String> answers) {
        Ui.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mAnswers.clear();
                // The caller's list is copied, so later changes to it have no effect here; a null
                // list would make addAll throw a NullPointerException.
                mAnswers.addAll(answers);
                updateAnswer();
            }

        });
        return this;
    }

    @Override
    public List<String> getAnswers() {
        return new ArrayList<>(mAnswers);
    }

    private void updateAnswer() {
        // The lock is set before any setChecked call, because each call fires the box listener,
        // which would otherwise rewrite mAnswers while this method reads it.
        mLockAnswer = true;

        final int optionCount = mCheckBoxes.size();
        for(int i = 0; i < optionCount; i++) {
            mCheckBoxes.get(i).setChecked(false);
        }

        // Each early return clears the lock first; if the lock stayed set, every later user click
        // would be ignored.
        if(optionCount == 0) {
            mLockAnswer = false;
            return;
        }

        final int answerCount = mAnswers.size();
        // An answer text that matches no option stays in mAnswers and is still returned by
        // getAnswers, but it checks no box.
        if(mAnswers.size() == 0) {
            mLockAnswer = false;
            return;
        }

        for(int i = 0; i < answerCount; i++) {
            final String answer = mAnswers.get(i);

            // Every box whose label equals the answer is checked, so two options with the same
            // text are checked together.
            for(int j = 0; j < optionCount; j++) {
                CheckBox checkBox = mCheckBoxes.get(j);

                if(answer.equals(checkBox.getText().toString())) {
                    checkBox.setChecked(true);
                }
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
