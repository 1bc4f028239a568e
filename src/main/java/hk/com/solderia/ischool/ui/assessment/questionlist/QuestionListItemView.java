package hk.com.solderia.ischool.ui.assessment.questionlist;

/**
 * One row of the question list.
 */
public interface QuestionListItemView {

    interface Display {
        void onDisplay(int position);
    }

    QuestionListItemView display(Display display);

    QuestionListItemView setTitle(String title);
}
