package hk.com.solderia.backend.student.communication.service;

import hk.com.solderia.backend.data.ClassSummaryRecord;
import hk.com.solderia.backend.student.communication.data.request.RetrieveClassSummaryRecordRequest;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ParentStudentCommunicationService {

    /**
     * One summary per subject the student takes: last, next and remaining classes.
     */
    @GET("ischool3.php")
    Single<List<ClassSummaryRecord>> retrieveClassSummaryRecord(@QueryMap RetrieveClassSummaryRecordRequest request);

}
