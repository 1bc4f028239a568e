/*
 * Binds one student item view to the student list controller. The constructor registers this
 * object as the item's display and release callbacks and routes clicks to the list controller's
 * clickedStudent. On display it looks up the student for the given index, sets the first name and
 * asks the view to load it with the application's selected center record. On release it resets the
 * avatar.
 */
package hk.com.solderia.iparent.mvpc.impl.attendance;

import android.content.Context;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.mvpc.attendance.StudentItemController;
import hk.com.solderia.iparent.mvpc.attendance.StudentListView;

import java.lang.ref.WeakReference;

public class StudentItemControllerImpl implements
        StudentItemController,
        StudentListView.StudentItemView.Display,
        StudentListView.StudentItemView.ReleaseResources {

    private static final String TAG = "StudentItemControllerImpl";

    private final StudentListView.StudentItemView mView;
    private final StudentListControllerImpl mListController;
    /**
     * Held weakly so this controller does not keep the context alive; once the context is gone,
     * onDisplay does nothing.
     */
    private final WeakReference<Context> mContext;

    public StudentItemControllerImpl(
            StudentListView.StudentItemView view,
            StudentListControllerImpl listController,
            Context context) {

        mView = view;
        mListController = listController;
        mContext = new WeakReference<>(context);
        // The fields are assigned above before registering, so any callback from the view sees
        // them set.
        view.display(this).releaseResources(this).studentClicked(listController::clickedStudent);
    }

    @Override
    public void onDisplay(int position) {

        Context context = mContext.get();
        if (context == null) {return;}

        // Throws ClassCastException if the application object is not an IParentApplication.
        IParentApplication application = (IParentApplication) context.getApplicationContext();
        StudentListControllerImpl controller = mListController;
        if (controller != null) {

            StudentListView.StudentItemView view = mView;
            // The position is a student index, because the adapter has already subtracted the hint
            // row.
            ParentStudentRecord student = controller.getStudent(position);
            view.setStudentName(student.getFirstname());
            view.load(application.getSelectCenterRecord(), student);
        }
    }

    @Override
    public void onReleaseResources() {

        StudentListView.StudentItemView view = mView;
        if (view != null) {
            view.resetStudentAvatar();
        }
    }
}
