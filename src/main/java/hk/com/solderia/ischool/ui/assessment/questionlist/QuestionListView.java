package hk.com.solderia.ischool.ui.assessment.questionlist;

/**
 * List of an assessment's questions. Row types: 0 section title, 1 check box list, 2 multiple
 * choice, 3 short answer, 4 long answer.
 */
public interface QuestionListView {

    interface GetItemViewType {
        int onGetItemViewType(int position);
    }

    interface SetupQuestionListItemView {
        void onSetupQuestionListItemView(QuestionListItemView view, int viewType);
    }

    QuestionListView getItemViewType(GetItemViewType getItemViewType);

    QuestionListView setupQuestionListItemView(SetupQuestionListItemView setupQuestionListItemView);

    QuestionListView clear();

    QuestionListView addItem(int count);
}
