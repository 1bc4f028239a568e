package hk.com.solderia.iparent.mvpc.attendance;

import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * Drives the attendance student list: which students it shows and which one is selected.
 */
public interface StudentListController {

    StudentListController studentSelected(StudentSelected listener);

    /**
     * Selects the student in the list and tells the StudentSelected listener.
     */
    StudentListController selectStudent(ParentStudentRecord student);

    interface StudentSelected {
        void onStudentSelected(ParentStudentRecord student);
    }
}
