package hk.com.solderia.iparent.classschedule.communication;

import hk.com.solderia.backend.classschedule.makeup.data.AvailableMakeupClassDate;
import hk.com.solderia.iparent.classschedule.communication.data.RetrieveAvailableMakeupTimeslotRequest;
import hk.com.solderia.iparent.classschedule.communication.data.RetrieveParentStudentClassRequest;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.communication.data.UpdateStudentClassRequest;
import hk.com.solderia.iparent.classschedule.communication.data.UpdateStudentClassResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The students' class schedule, and the parent's own leave and make-up arrangements.
 */
public interface ClassScheduleCommunicationService {

    @GET("ischool3.php")
    Single<List<StudentClass>> retrieveParentStudentClass(@QueryMap RetrieveParentStudentClassRequest request);

    /**
     * The dates and timeslots a class can be made up in.
     */
    @GET("ischool3.php")
    Single<List<AvailableMakeupClassDate>> retrieveAvailableMakeupTimeslot(@QueryMap RetrieveAvailableMakeupTimeslotRequest request);

    /**
     * Absence, make-up and request changes; the request's action says which.
     */
    @POST("ischool3.php")
    Single<UpdateStudentClassResponse> updateStudentClass(@Body UpdateStudentClassRequest request);

}
