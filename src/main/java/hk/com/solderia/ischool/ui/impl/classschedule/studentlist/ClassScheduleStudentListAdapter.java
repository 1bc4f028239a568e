package hk.com.solderia.ischool.ui.impl.classschedule.studentlist;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Adapter of the student rows. It holds the position of the one row swiped open;
 * Integer.MIN_VALUE when none is.
 */
class ClassScheduleStudentListAdapter extends FlexibleAdapter<ClassScheduleStudentItem> {

    int mOpenedPosition = Integer.MIN_VALUE;

    ClassScheduleStudentListAdapter(List<ClassScheduleStudentItem> items) {
        super(items);
    }
}
