/*
 * Fills the six injected fields of a SalesRecordsFragment: localization, the sales record service,
 * the center, student and product services, and a helper for the result of updating local data.
 * One provider per field is kept from construction, and injectMembers calls get on each and writes
 * the result through the matching static setter in that fixed order. The type arguments tie the
 * services to CenterRecord and ParentStudentRecord, and the helper to the update-local-data event,
 * splash screen activity and response types, so the providers must be bound with exactly these
 * type arguments.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesRecordsFragment_MembersInjector implements MembersInjector<SalesRecordsFragment> {
  private final Provider<ILocalization> localizationProvider;

  private final Provider<SalesRecordService> salesRecordServiceProvider;

  /**
   * Center, student and product services are all parameterized by CenterRecord; the student
   * service also fixes ParentStudentRecord as its student type.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  /**
   * Helper typed on the center record, the update-local-data event, the splash screen activity and
   * the response, matching the fragment's resultHelper field.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public SalesRecordsFragment_MembersInjector(Provider<ILocalization> localizationProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.localizationProvider = localizationProvider;
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Static factory taking the six providers in the same order as the constructor.
   */
  public static MembersInjector<SalesRecordsFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new SalesRecordsFragment_MembersInjector(localizationProvider, salesRecordServiceProvider, centerServiceProvider, studentServiceProvider, productServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(SalesRecordsFragment instance) {
    // Each provider is asked on every call, not cached here; the order only matters if some
    // provider's get has side effects, since each setter just assigns one field.
    injectLocalization(instance, localizationProvider.get());
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  /**
   * Each static setter assigns the fragment's package-visible field directly, so it is usable only
   * from this package, and its annotation records the field it fills.
   */
  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.localization")
  public static void injectLocalization(SalesRecordsFragment instance, ILocalization localization) {
    instance.localization = localization;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.salesRecordService")
  public static void injectSalesRecordService(SalesRecordsFragment instance,
      SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.centerService")
  public static void injectCenterService(SalesRecordsFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.studentService")
  public static void injectStudentService(SalesRecordsFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.productService")
  public static void injectProductService(SalesRecordsFragment instance,
      ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordsFragment.resultHelper")
  public static void injectResultHelper(SalesRecordsFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
