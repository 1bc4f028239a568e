/*
 * Contract for one assessment list row: it reports the position to fill and taps by position, and
 * its setters return the row for chaining.
 */
package hk.com.solderia.ischool.ui.assessment.assessmentlist;

/**
 * One row of the assessment list.
 */
public interface AssessmentListItemView {

    interface Display {
        /**
         * Gives the position of the row that needs filling.
         */
        void onDisplay(int position);
    }

    interface Clicked {
        void onClicked(int position);
    }

    AssessmentListItemView display(Display display);

    AssessmentListItemView clicked(Clicked clicked);

    AssessmentListItemView setTitle(String title);
}
