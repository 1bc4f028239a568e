/*
 * Retrofit interface whose three calls all use ischool3.php, the server action coming from the
 * request object. The outstanding-payment lookup is a GET: its request is a map whose entries
 * become query parameters. The other two POST their request as a JSON body. Each returns an RxJava
 * Single that emits one parsed reply or fails.
 */
package hk.com.solderia.backend.payment.communication;

import hk.com.solderia.backend.payment.communication.request.OnlinePaymentRequest;
import hk.com.solderia.backend.payment.communication.request.RetrieveParentOutstandingPaymentRequest;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Outstanding fees, coupons and online payment requests. PaymentModule looks up
 * retrieveParentOutstandingPayment by name for its cache.
 */
public interface PaymentCommunicationService {

    @GET("ischool3.php")
    Single<RetrieveParentOutstandingPaymentResponse> retrieveParentOutstandingPayment(@QueryMap RetrieveParentOutstandingPaymentRequest request);

    @POST("ischool3.php")
    Single<OnlinePaymentRequestResponse> requestOnlinePayment(@Body OnlinePaymentRequest request);

    @POST("ischool3.php")
    Single<GetAvailableCouponAndCalculateDiscountResponse> getAvailableCouponAndCalculateDiscount(@Body GetAvailableCouponAndCalculateDiscountRequest request);

}
