package hk.com.solderia.iparent.mvpc.attendance;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * A hint line followed by a grid of students. The view only knows how many students there are;
 * each item view asks its Display callback for its content.
 */
public interface StudentListView {

    StudentListView setupStudentItemView(SetupStudentItemView callback);

    StudentListView setHint(String hint);

    StudentListView clear();

    StudentListView addItem(int count);

    /**
     * Marks the student at this index (hint row not counted) as selected.
     */
    StudentListView selectStudent(int position);

    /**
     * Called once for every student item view the list creates.
     */
    interface SetupStudentItemView {
        void onSetupStudentItemView(StudentItemView view);
    }

    /**
     * One student cell: avatar and name.
     */
    interface StudentItemView {

        StudentItemView display(Display display);

        StudentItemView releaseResources(ReleaseResources releaseResources);

        StudentItemView studentClicked(StudentClicked studentClicked);

        StudentItemView setStudentName(String name);

        StudentItemView load(AbstractCenterRecord center, ParentStudentRecord student);

        StudentItemView resetStudentAvatar();

        /**
         * Fill the view for the student at this index.
         */
        interface Display {
            void onDisplay(int position);
        }

        /**
         * The view is being recycled.
         */
        interface ReleaseResources {
            void onReleaseResources();
        }

        /**
         * The student at this index was tapped.
         */
        interface StudentClicked {
            void onStudentClicked(int position);
        }
    }
}
