package hk.com.solderia.backend.student.communication.service;

import com.google.gson.JsonElement;

import hk.com.solderia.backend.student.communication.data.request.UpdateStudentInfoRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Changes the parent may make to a student's own details.
 */
public interface StudentInfoCommunicationService {

    @POST("ischool3.php")
    Single<JsonElement> updateStudentInfo(@Body UpdateStudentInfoRequest request);

}
