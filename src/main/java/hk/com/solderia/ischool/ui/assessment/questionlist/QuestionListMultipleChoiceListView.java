/*
 * Single-choice question row: it takes a list of options and exchanges its one answer as a string.
 */
package hk.com.solderia.ischool.ui.assessment.questionlist;

import java.util.List;

/**
 * Question answered by choosing one option.
 */
public interface QuestionListMultipleChoiceListView extends QuestionListItemView {

    interface AnswerChanged {
        void onAnswerChanged(String answer);
    }

    QuestionListMultipleChoiceListView answerChanged(AnswerChanged answerChanged);

    /**
     * Overridden only to return this type, so setTitle can be followed by setOptions or setAnswer
     * in one chain.
     */
    @Override
    QuestionListMultipleChoiceListView setTitle(String title);

    QuestionListMultipleChoiceListView setOptions(List<String> options);

    QuestionListMultipleChoiceListView setAnswer(String answer);

    /**
     * Returns the chosen option as a string.
     */
    String getAnswer();
}
