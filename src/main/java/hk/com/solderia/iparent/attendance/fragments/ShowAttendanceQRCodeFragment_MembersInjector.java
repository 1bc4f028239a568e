/*
 * Fills the fragment's two @Inject fields. injectMembers takes one instance from each provider and
 * assigns it straight to the field, which requires the fields to be non-private and in the same
 * package. The fragment triggers this through AndroidSupportInjection.inject in onAttach, so both
 * services are set before onViewCreated uses them.
 */
package hk.com.solderia.iparent.attendance.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowAttendanceQRCodeFragment_MembersInjector implements MembersInjector<ShowAttendanceQRCodeFragment> {
  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public ShowAttendanceQRCodeFragment_MembersInjector(
      Provider<LanguageService> languageServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.languageServiceProvider = languageServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  public static MembersInjector<ShowAttendanceQRCodeFragment> create(
      Provider<LanguageService> languageServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    return new ShowAttendanceQRCodeFragment_MembersInjector(languageServiceProvider, studentServiceProvider);
  }

  // Each call asks the providers again, so whether the fragment receives a shared instance or a
  // fresh one depends on how each provider is scoped.
  @Override
  public void injectMembers(ShowAttendanceQRCodeFragment instance) {
    injectLanguageService(instance, languageServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  // These static setters let a caller inject an already resolved service without holding the
  // providers.
  public static void injectLanguageService(ShowAttendanceQRCodeFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectStudentService(ShowAttendanceQRCodeFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}
