/*
 * GET request to the backend's "retrieveparentstudentclassv3" call for one center, carrying the
 * keys of several students and a date as query values.
 */
package hk.com.solderia.iparent.classschedule.communication.data;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;

import java.util.List;

public class RetrieveParentStudentClassRequest extends ServerGetRequest {

    public RetrieveParentStudentClassRequest(CenterRecord centerRecord,
                                             List<ParentStudentRecord> studentRecords,
                                             String date) {
        super("retrieveparentstudentclassv3", centerRecord);

        // Joins the student keys with commas, so keys "A1" and "B2" give "A1,B2"; a null or empty
        // list sends no keys at all.
        final String studentKey = Stream.ofNullable(studentRecords)
                .map(ParentStudentRecord::getStudentkey)
                .collect(Collectors.joining(","));

        put("studentkey", studentKey);
        // The date string is passed on as given, with no parsing or reformatting.
        put("date", date);
    }

}
