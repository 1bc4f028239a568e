/*
 * Retrofit API for enrollment data; both calls issue a GET to the same ischool3.php path and
 * differ only in the query parameters their request objects build. Each Single emits the parsed
 * list once or an error.
 */
package hk.com.solderia.iparent.enrollment.communication;

import hk.com.solderia.backend.classschedule.list.data.ClassRecord;
import hk.com.solderia.iparent.data.EnrollmentRecord;
import hk.com.solderia.iparent.enrollment.communication.request.RetrieveParentStudentEnrollmentRequest;
import hk.com.solderia.iparent.enrollment.communication.request.SelectClassRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface EnrollmentCommunicationService {

    /**
     * The enrollments of the students, and optionally subjects, named in the request.
     */
    @GET("ischool3.php")
    Single<List<EnrollmentRecord>> retrieveParentStudentEnrollment(@QueryMap RetrieveParentStudentEnrollmentRequest request);

    /**
     * The scheduled classes of one enrollment.
     */
    @GET("ischool3.php")
    Single<List<ClassRecord>> selectClass(@QueryMap SelectClassRequest request);

}
