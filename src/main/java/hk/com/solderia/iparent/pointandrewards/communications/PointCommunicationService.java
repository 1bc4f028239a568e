/*
 * Declares the two Retrofit calls of the points and rewards feature, each returning an RxJava
 * Single that emits the parsed reply once. Both calls use the same ischool3.php path, and each
 * request object carries its own action name.
 */
package hk.com.solderia.iparent.pointandrewards.communications;

import hk.com.solderia.iparent.pointandrewards.communications.request.RedeemRewardRequest;
import hk.com.solderia.iparent.pointandrewards.communications.request.RetrieveStudentPointAndRewardRequest;
import hk.com.solderia.iparent.pointandrewards.communications.response.RetrieveStudentPointAndRewardResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PointCommunicationService {

    @GET("ischool3.php")
    Single<RetrieveStudentPointAndRewardResponse> retrieveStudentPointAndReward(@QueryMap RetrieveStudentPointAndRewardRequest request);

    /**
     * Answers a title key: "Redeemed" on success, else the reason (e.g. not enough points).
     */
    @POST("ischool3.php")
    Single<String> redeemReward(@Body RedeemRewardRequest request);

}
