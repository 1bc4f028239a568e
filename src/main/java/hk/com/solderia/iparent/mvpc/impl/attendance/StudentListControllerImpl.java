/*
 * Takes a one-time copy of the application's students; indices into that copy are the positions
 * the list rows use. The view makes one StudentItemControllerImpl per row, and those row
 * controllers call getStudent to fill a row and clickedStudent on a tap. clickedStudent goes
 * through selectStudent, which highlights the row whose student key matches and then tells the
 * StudentSelected listener. Code can also call selectStudent directly when the list is hidden.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.mvpc.attendance.StudentListController;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the parent's students in the attendance student list and reports the one picked. With
 * showStudentList false the list stays hidden and students are only selected in code.
 */
public class StudentListControllerImpl implements StudentListController {

    private final StudentListView mView;
    private final List<ParentStudentRecord> mStudents;
    private StudentSelected mStudentSelected;

    public StudentListControllerImpl(StudentListView view, Context context, boolean showStudentList) {
        mView = view;
        IParentApplication application = (IParentApplication) context.getApplicationContext();
        // Copies the list into a new ArrayList, so a row index keeps pointing at the same student
        // for the life of this controller.
        mStudents = new ArrayList<>(application.listStudent());

        // Only a view that really is an Android View can be shown or hidden. Any other
        // StudentListView keeps its own visibility.
        if (view instanceof View) {
            ((View) view).setVisibility(showStudentList ? View.VISIBLE : View.GONE);
        }
        if (showStudentList) {
            // The rows are set up only when the list is shown. The hint is the title found for the
            // selected center key, with "Select Student" passed as the second argument. After
            // clear(), one row is added per student, so 3 students give 3 rows.
            view.setupStudentItemView(itemView -> new StudentItemControllerImpl(itemView, this, context))
                    .setHint(application.getTitle(application.getSelectCenterKey(), "Select Student"))
                    .clear()
                    .addItem(mStudents.size());
        }
    }

    @Override
    public StudentListController studentSelected(StudentSelected listener) {
        mStudentSelected = listener;
        return this;
    }

    @Override
    public StudentListController selectStudent(ParentStudentRecord student) {
        // Matching is by student key through TextUtils.equals, which treats two nulls as equal.
        // Only the first match is highlighted. If no key matches, no row is highlighted.
        for (int i = 0; i < mStudents.size(); i++) {
            if (TextUtils.equals(mStudents.get(i).getStudentkey(), student.getStudentkey())) {
                mView.selectStudent(i);
                break;
            }
        }
        // The listener is told even when the student was not found in the list. The local copy
        // keeps the null check and the call on the same reference.
        StudentSelected listener = mStudentSelected;
        if (listener != null) {
            listener.onStudentSelected(student);
        }
        return this;
    }

    /**
     * The student at this index of the list (hint row not counted).
     */
    ParentStudentRecord getStudent(int position) {
        return mStudents.get(position);
    }

    void clickedStudent(int position) {
        // Indices outside the copied list are dropped without notice. With 3 students, -1 and 3 do
        // nothing and 0 to 2 select a student.
        if (position >= 0 && position < mStudents.size()) {
            selectStudent(mStudents.get(position));
        }
    }
}
