/*
 * Fills the service fields of an IParentApplication object from thirteen Provider objects. The
 * constructor and the static create method only store the providers, so no dependency is built at
 * that point. Each call to injectMembers calls get() once on every provider, in a fixed order, and
 * hands each result to a static setter. Twelve of those setters are in this class and write
 * straight into fields of the application. The Android injector is set through
 * CustomBackendApplication_MembersInjector instead. The static setters can also be called on their
 * own to set one field without going through any provider.
 */
package hk.com.solderia.iparent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.CustomBackendApplication_MembersInjector;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;

import javax.inject.Provider;

public final class IParentApplication_MembersInjector implements MembersInjector<IParentApplication> {
  /**
   * Supplies the DispatchingAndroidInjector; its value goes to the
   * CustomBackendApplication_MembersInjector setter rather than to a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  /**
   * Like the other Provider fields, this one is final and is read only inside injectMembers, so
   * every injection pass asks the provider afresh for its current value.
   */
  private final Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<CalendarService<CenterRecord>> calendarServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider;

  private final Provider<ProductService<CenterRecord>> productServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<GlideService<IParentApplication>> glideServiceProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  /**
   * Only stores the thirteen providers, with no null checks and no calls to get(). A null provider
   * therefore fails with a NullPointerException later, when injectMembers reaches it, not here.
   */
  public IParentApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<GlideService<IParentApplication>> glideServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.updateLocalDataServicesProvider = updateLocalDataServicesProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.calendarServiceProvider = calendarServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.centerSettingServiceProvider = centerSettingServiceProvider;
    this.productServiceProvider = productServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.glideServiceProvider = glideServiceProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor. The parameter order
   * must match the constructor's, because all the parameters are Providers and swapping two of the
   * same type would still compile.
   */
  public static MembersInjector<IParentApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentUpdateLocalDataServices> updateLocalDataServicesProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<CalendarService<CenterRecord>> calendarServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterSettingService<CenterRecord>> centerSettingServiceProvider,
      Provider<ProductService<CenterRecord>> productServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<GlideService<IParentApplication>> glideServiceProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new IParentApplication_MembersInjector(dispatchingAndroidInjectorProvider, updateLocalDataServicesProvider, languageServiceProvider, calendarServiceProvider, centerServiceProvider, centerSettingServiceProvider, productServiceProvider, subjectServiceProvider, studentServiceProvider, systemInfoServiceProvider, glideServiceProvider, dbHelperProvider, accountServiceProvider);
  }

  /**
   * Each get() result is passed straight to a setter without being checked, so a provider that
   * returns null leaves that field null. If a get() call throws, the fields assigned before it
   * stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(IParentApplication instance) {
    // The Android injector is set first, before any of the application's own services.
    CustomBackendApplication_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // The remaining assignments follow the order of the constructor parameters. Each setter only
    // stores a reference, so none of them depends on another field already being set.
    injectUpdateLocalDataServices(instance, updateLocalDataServicesProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectCalendarService(instance, calendarServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCenterSettingService(instance, centerSettingServiceProvider.get());
    injectProductService(instance, productServiceProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectGlideService(instance, glideServiceProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    // The account service is assigned last, so it is the final field written in each injection
    // pass.
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Public static setters like this one write directly into a field of the instance. That only
   * compiles because IParentApplication declares these fields non-private and is in the same
   * package.
   */
  public static void injectUpdateLocalDataServices(IParentApplication instance,
      iParentUpdateLocalDataServices updateLocalDataServices) {
    instance.updateLocalDataServices = updateLocalDataServices;
  }

  public static void injectLanguageService(IParentApplication instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectCalendarService(IParentApplication instance,
      CalendarService<CenterRecord> calendarService) {
    instance.calendarService = calendarService;
  }

  public static void injectCenterService(IParentApplication instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectCenterSettingService(IParentApplication instance,
      CenterSettingService<CenterRecord> centerSettingService) {
    instance.centerSettingService = centerSettingService;
  }

  public static void injectProductService(IParentApplication instance,
      ProductService<CenterRecord> productService) {
    instance.productService = productService;
  }

  public static void injectSubjectService(IParentApplication instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectStudentService(IParentApplication instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSystemInfoService(IParentApplication instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  /**
   * The Glide service is typed on IParentApplication itself, matching the binding declared in
   * SystemModule.provideGlideService.
   */
  public static void injectGlideService(IParentApplication instance,
      GlideService<IParentApplication> glideService) {
    instance.glideService = glideService;
  }

  /**
   * Stores the DbHelper as given; this class never creates or closes it.
   */
  public static void injectDbHelper(IParentApplication instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectAccountService(IParentApplication instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    instance.accountService = accountService;
  }
}
