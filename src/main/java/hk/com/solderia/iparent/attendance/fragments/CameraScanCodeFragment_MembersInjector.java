/*
 * Fills CameraScanCodeFragment's seven injected fields from Providers. The constructor, or create,
 * keeps one Provider per dependency. injectMembers calls get() on each exactly once per injection
 * and assigns the result through a static helper that writes the fragment's package-private field
 * directly, so this class must stay in the fragment's package. Unlike the activity's injector, it
 * makes no superclass injection call, so only the fields declared in CameraScanCodeFragment are
 * set. The fragment's onAttach relies on this running before it reads centerService.
 */
package hk.com.solderia.iparent.attendance.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.attendance.services.CheckInService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.DebugUtils;

import javax.inject.Provider;

public final class CameraScanCodeFragment_MembersInjector implements MembersInjector<CameraScanCodeFragment> {
  private final Provider<ILocalization> localizationProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<DebugUtils> debugUtilsProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider;

  /**
   * Only stores the seven providers; no dependency is created or fetched until injectMembers runs.
   */
  public CameraScanCodeFragment_MembersInjector(Provider<ILocalization> localizationProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<DebugUtils> debugUtilsProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider) {
    this.localizationProvider = localizationProvider;
    this.subjectServiceProvider = subjectServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.debugUtilsProvider = debugUtilsProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.checkInServiceProvider = checkInServiceProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers must be passed in the same order
   * as the constructor parameters.
   */
  public static MembersInjector<CameraScanCodeFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<DebugUtils> debugUtilsProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CheckInService<CenterRecord, ParentStudentRecord>> checkInServiceProvider) {
    return new CameraScanCodeFragment_MembersInjector(localizationProvider, subjectServiceProvider, communicationServiceProvider, debugUtilsProvider, studentServiceProvider, centerServiceProvider, checkInServiceProvider);
  }

  /**
   * Fields are filled one at a time in a fixed order with fresh get() calls, so whether two
   * fragments share an instance depends on how each binding is scoped, not on this class.
   */
  @Override
  public void injectMembers(CameraScanCodeFragment instance) {
    injectLocalization(instance, localizationProvider.get());
    injectSubjectService(instance, subjectServiceProvider.get());
    injectCommunicationService(instance, communicationServiceProvider.get());
    injectDebugUtils(instance, debugUtilsProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectCheckInService(instance, checkInServiceProvider.get());
  }

  /**
   * Each static helper assigns one field and can be used on its own to set a single dependency,
   * for example a replacement service in a test.
   */
  public static void injectLocalization(CameraScanCodeFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectSubjectService(CameraScanCodeFragment instance,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    instance.subjectService = subjectService;
  }

  public static void injectCommunicationService(CameraScanCodeFragment instance,
      BackendServerHttpCommunicationService communicationService) {
    instance.communicationService = communicationService;
  }

  public static void injectDebugUtils(CameraScanCodeFragment instance, DebugUtils debugUtils) {
    instance.debugUtils = debugUtils;
  }

  public static void injectStudentService(CameraScanCodeFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  /**
   * The fragment's onAttach reads the selected center through this service right after injection,
   * so it must be set before attach continues.
   */
  public static void injectCenterService(CameraScanCodeFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  /**
   * This is the service whose selfCheckIn receives each scanned center QR code.
   */
  public static void injectCheckInService(CameraScanCodeFragment instance,
      CheckInService<CenterRecord, ParentStudentRecord> checkInService) {
    instance.checkInService = checkInService;
  }
}
