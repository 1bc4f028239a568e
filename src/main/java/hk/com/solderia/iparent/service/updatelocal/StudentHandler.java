/*
 * Stores the parent's students from a StudentResponse and reloads them for the selected centers.
 * update also keeps the student selection pointing at a record from the freshly loaded data.
 * Loading must come before the selection lookup, so that the lookup searches the new data rather
 * than the old.
 */
package hk.com.solderia.iparent.service.updatelocal;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.StudentResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;

/**
 * Replaces the stored students with the server's list and reloads them. A selected student that
 * is no longer in the list is unselected.
 */
public class StudentHandler extends Handler<StudentResponse> {

    private final CenterService<CenterRecord> centerService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final IParentApplication application;

    public StudentHandler(CenterService<CenterRecord> centerService, StudentService<ParentStudentRecord, CenterRecord> studentService, IParentApplication application) {
        this.centerService = centerService;
        this.studentService = studentService;
        this.application = application;
    }

    @Override
    protected boolean save(StudentResponse response) {
        // A response whose student list is null is saved as an empty list, so the service receives
        // an empty list rather than null.
        return studentService.save(Stream.ofNullable(response.parentstudentrecords).toList());
    }

    @Override
    public void update() {
        studentService.load(centerService.getSelectCenterRecords());
        // The selection still refers to the record from before the reload, so it is read only
        // after loading and then re-resolved against the new data.
        final ParentStudentRecord selectedStudent = studentService.getSelectedStudent();
        if (selectedStudent != null) {
            // The lookup goes by student key, so an edited record with the same key takes the old
            // one's place; when the key is gone, orElse(null) clears the selection. With no
            // selection there is nothing to look up, and the selection stays null.
            studentService.setSelectedStudent(studentService.getStudent(selectedStudent.getStudentkey()).orElse(null));
        }
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.STUDENT;
    }
}
