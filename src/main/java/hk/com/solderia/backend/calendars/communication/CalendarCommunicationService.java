package hk.com.solderia.backend.calendars.communication;

import hk.com.solderia.backend.calendars.communication.data.request.RetrieveClassDayRequest;
import hk.com.solderia.backend.calendars.communication.data.response.ClassDateItem;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CalendarCommunicationService {

    /**
     * The dates on which the given students have a class in the center.
     */
    @GET("ischool3.php")
    Single<List<ClassDateItem>> retrieveClassday(@QueryMap RetrieveClassDayRequest request);

}
