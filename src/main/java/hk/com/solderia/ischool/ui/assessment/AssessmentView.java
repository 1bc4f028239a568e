package hk.com.solderia.ischool.ui.assessment;

import hk.com.solderia.ischool.ui.assessment.assessmentlist.AssessmentListView;
import hk.com.solderia.ischool.ui.assessment.questionlist.QuestionListView;

/**
 * Assessment screen: a list of assessments that can be expanded or collapsed (state 0 = expanded,
 * 1 = collapsed) above the question list of the chosen one.
 */
public interface AssessmentView {

    interface AssessmentListStateChanged {
        void onExpand();

        void onCollapse();
    }

    AssessmentView assessmentListChanged(AssessmentListStateChanged assessmentListStateChanged);

    AssessmentView setNoAssessmentTitle(String title);

    AssessmentView setAssessmentListState(int state);

    AssessmentView setAssessmentListActionVisible(boolean isVisible);

    AssessmentView setNoAssessmentVisible(boolean isVisible);

    AssessmentListView getAssessmentListView();

    QuestionListView getQuestionListView();

    int getAssessmentListState();
}
