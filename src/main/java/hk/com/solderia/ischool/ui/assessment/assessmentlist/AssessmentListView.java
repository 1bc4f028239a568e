package hk.com.solderia.ischool.ui.assessment.assessmentlist;

/**
 * List of assessments. Rows are counted only; each row fills itself through its Display callback.
 */
public interface AssessmentListView {

    interface SetupAssessmentListItemView {
        void onSetupAssessmentListItemView(AssessmentListItemView view);
    }

    AssessmentListView setupAssessmentListItemView(SetupAssessmentListItemView setupAssessmentListItemView);

    AssessmentListView clear();

    AssessmentListView addItem(int count);

    AssessmentListView select(int position);
}
