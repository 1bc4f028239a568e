/*
 * Supplies EnrollmentServices to Dagger by delegating to
 * EnrollmentModule.provideEnrollmentServices. It keeps six providers, one each for the center,
 * subject, student, language, system info and backend HTTP communication services, and resolves
 * all of them whenever get is called. create builds the factory from those providers, while the
 * static provideEnrollmentServices accepts already resolved services and rejects a null result
 * from the module.
 */
package hk.com.solderia.iparent.enrollment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

/**
 * Stateless apart from its six final providers, so one instance can serve any number of get calls.
 */
public final class EnrollmentModule_ProvideEnrollmentServicesFactory implements Factory<EnrollmentServices> {
  /**
   * The type arguments pin the center, subject and student services to CenterRecord,
   * iParentSubjectRecord and ParentStudentRecord, matching what EnrollmentModule expects.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public EnrollmentModule_ProvideEnrollmentServicesFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  @Override
  public EnrollmentServices get() {
    // Calls every provider once, in parameter order, on each get; whether those calls return
    // shared or fresh instances depends on how each provider is bound.
    return provideEnrollmentServices(centerServiceProvider.get(), subjectServiceProvider.get(), studentServiceProvider.get(), languageServiceProvider.get(), systemInfoServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Equivalent to the constructor; exposes the same six-provider signature as a static entry
   * point.
   */
  public static EnrollmentModule_ProvideEnrollmentServicesFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new EnrollmentModule_ProvideEnrollmentServicesFactory(centerServiceProvider, subjectServiceProvider, studentServiceProvider, languageServiceProvider, systemInfoServiceProvider, communicationServiceProvider);
  }

  /**
   * Usable without any providers when the six services are already at hand, skipping the provider
   * lookups in get.
   */
  public static EnrollmentServices provideEnrollmentServices(
      CenterService<CenterRecord> centerService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
      StudentService<ParentStudentRecord, CenterRecord> studentService,
      LanguageService languageService, SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(EnrollmentModule.provideEnrollmentServices(centerService, subjectService, studentService, languageService, systemInfoService, communicationService));
  }
}
