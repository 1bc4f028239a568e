package hk.com.solderia.iparent.sales.communications;

import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.iparent.sales.datas.SalesRecord;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The parent's sales records and coupons.
 */
public interface SalesCommunicationService {

    @GET("ischool3.php")
    Single<List<SalesRecord>> retrieveParentStudentSalesRecord(@QueryMap RetrieveParentStudentSalesRecordRequest request);

    /**
     * Every coupon of the parent, used or not; the coupon screen filters them.
     */
    @GET("ischool3.php")
    Single<List<CouponRecord>> retrieveParentCoupon(@QueryMap RetrieveParentCouponRequest request);

}
