package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.List;

/**
 * The students part (student) of the update reply: all students of the parent.
 */
public class StudentResponse extends LastUpdateTimeResponse {
    public List<ParentStudentRecord> parentstudentrecords;
}
