/*
 * Declares the Retrofit calls for a center's policies and disclaimer, all on the ischool3.php
 * path. The two GETs send their request objects as query maps, and the POST sends its request as
 * the body. Each returns an RxJava Single, and the agreement reply is left as a raw JsonElement.
 */
package hk.com.solderia.backend.policy.communication;

import com.google.gson.JsonElement;

import hk.com.solderia.backend.policy.communication.request.RetrieveCenterDisclaimerRequest;
import hk.com.solderia.backend.policy.communication.request.RetrieveCenterPolicyRequest;
import hk.com.solderia.backend.policy.communication.request.UpdateDisclaimerAgreementRequest;
import hk.com.solderia.backend.policy.communication.response.CenterPolicy;
import hk.com.solderia.backend.policy.communication.response.PolicyRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A center's policies (grouped by category) and its disclaimer, which the parent accepts.
 */
public interface CenterPolicyCommunicationService {

    /**
     * The path is shared with the other calls; the request object carries its own action name,
     * retrievecenterpolicy.
     */
    @GET("ischool3.php")
    Single<List<PolicyRecord>> retrievePolicy(@QueryMap RetrieveCenterPolicyRequest request);

    /**
     * Answers with one CenterPolicy rather than a list as retrievePolicy does.
     */
    @GET("ischool3.php")
    Single<CenterPolicy> retrieveDisclaimer(@QueryMap RetrieveCenterDisclaimerRequest request);

    /**
     * Records on the server that the user accepted the disclaimer.
     */
    @POST("ischool3.php")
    Single<JsonElement> updateDisclaimerAgreement(@Body UpdateDisclaimerAgreementRequest request);

}
