/*
 * Check box question row. Setters and callback registration return this type, so a chain keeps
 * access to options and answers. The answers are exchanged as a list of strings.
 */
package hk.com.solderia.ischool.ui.assessment.questionlist;

import java.util.List;

/**
 * Question answered by checking any number of options.
 */
public interface QuestionListCheckboxListView extends QuestionListItemView {

    interface AnswersChanged {
        /**
         * Receives the complete list of answers after a change, not only the option that changed.
         */
        void onAnswersChanged(List<String> answers);
    }

    /**
     * Overridden only to narrow the return type, so a chain that starts with display can continue
     * with the check box setters.
     */
    @Override
    QuestionListCheckboxListView display(Display display);

    QuestionListCheckboxListView answersChanged(AnswersChanged answersChanged);

    @Override
    QuestionListCheckboxListView setTitle(String title);

    QuestionListCheckboxListView setOptions(List<String> options);

    QuestionListCheckboxListView setAnswers(List<String> answers);

    /**
     * Returns the currently checked answers.
     */
    List<String> getAnswers();
}
