/*
 * POST body for updating a student's own details. The updatestudentinfo action, center and
 * username go to ServerRequest, and four fields copied from the student are serialized under their
 * SerializedName keys.
 */
package hk.com.solderia.backend.student.communication.data.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.Date;

/**
 * The student's date of birth, grade and school. The username goes in updatedby.
 */
public class UpdateStudentInfoRequest extends ServerRequest {

    @SerializedName("studentkey")
    private final String studentKey;
    @SerializedName("dateofbirth")
    private final Date dateOfBirth;
    @SerializedName("grade")
    private final String grade;
    @SerializedName("school")
    private final String school;

    /**
     * The values are read when the request is built, so build it after the student's fields are
     * edited; a null student throws here.
     */
    public <C extends AbstractCenterRecord, S extends ParentStudentRecord> UpdateStudentInfoRequest(C center, String username, S student) {
        super("updatestudentinfo", center, username);
        this.studentKey = student.getStudentkey();
        this.dateOfBirth = student.getDateofbirth();
        this.grade = student.getGrade();
        this.school = student.getSchool();
    }
}
