/*
 * Dagger module for the sales screens. It has dagger.android build an injector for each of the
 * three fragments, and it supplies SalesRecordService and CouponRecordService as singletons built
 * from the shared backend services. Because both services are @Singleton, the filter state each
 * one keeps is shared by every screen injected from the same component and outlives any one
 * fragment.
 */
package hk.com.solderia.iparent.sales;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.fragments.CouponRecordsFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment;
import hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Singleton;

/**
 * The sales and coupon record screens and their two services.
 */
@dagger.Module
public abstract class SalesModule {

    /**
     * These abstract methods are never called. Dagger reads them to build a per-fragment injector
     * subcomponent, keyed by the fragment class, which AndroidSupportInjection.inject looks up in
     * the fragment's onAttach.
     */
    @ContributesAndroidInjector
    abstract SalesRecordsFragment bindSalesRecordsFragment();

    @ContributesAndroidInjector
    abstract SalesRecordFilterFragment bindSalesRecordFilterFragment();

    @ContributesAndroidInjector
    abstract CouponRecordsFragment bindCouponRecordsFragment();

    /**
     * A singleton, so the filter that SalesRecordsFragment checks with isFilter and clears with
     * resetFilter is the same state on every screen that injects this service. The fragment relies
     * on this for the "Filtered" menu title.
     */
    @Provides
    @Singleton
    static SalesRecordService provideSalesRecordService(CenterService<CenterRecord> centerService,
                                                        AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                        ProductService<CenterRecord> productService,
                                                        BackendServerHttpCommunicationService communicationService) {
        return new SalesRecordService(centerService, accountService, studentService, productService, communicationService);
    }

    /**
     * Also a singleton, so couponFilter keeps its value between getCoupon calls. It goes back to
     * All only when initFilter is called.
     */
    @Provides
    @Singleton
    static CouponRecordService provideCouponRecordService(CenterService<CenterRecord> centerService,
                                                          AccountService<CenterRecord, ParentStudentRecord> accountService,
                                                          StudentService<ParentStudentRecord, CenterRecord> studentService,
                                                          SystemInfoService systemInfoService,
                                                          BackendServerHttpCommunicationService communicationService,
                                                          ILocalization localization) {
        return new CouponRecordService(centerService, accountService, studentService, systemInfoService, communicationService, localization);
    }
}
