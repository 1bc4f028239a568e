/*
 * Query map for retrieveClassday, built from one center and a list of its students.
 */
package hk.com.solderia.backend.calendars.communication.data.request;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

import java.util.List;

public class RetrieveClassDayRequest<C extends AbstractCenterRecord> extends ServerGetRequest {

    public RetrieveClassDayRequest(C center, List<ParentStudentRecord> students) {
        super("retrieveclassday", center);

        // Joins the student keys with commas, e.g. keys 12 and 15 give "12,15". A null or empty
        // list gives an empty string.
        put("studentkey", Stream.ofNullable(students)
                .map(ParentStudentRecord::getStudentkey)
                .collect(Collectors.joining(",")));
    }

}
