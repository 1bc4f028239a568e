/*
 * Injects CenterSplashScreenFragment's three dependencies for Dagger: a result helper for
 * local-data updates, the center service and the student service. The constructor keeps one
 * Provider for each. injectMembers reads them in order, the result handler, then the center
 * service, then the student service, and writes each value straight into the fragment's
 * non-private field. The static inject methods each set one field from a given value. They let
 * that field be set on its own, without going through the Providers.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

public final class CenterSplashScreenFragment_MembersInjector implements MembersInjector<CenterSplashScreenFragment> {
  /**
   * The result helper is typed by four parameters: the center record, the iParent update event,
   * the splash-screen activity and the update response. The fragment's field must declare the same
   * four types, or the assignment will not compile.
   */
  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider;

  /**
   * Provides the CenterRecord center service, read on each injection.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  /**
   * Provides the student service that pairs ParentStudentRecord with CenterRecord.
   */
  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  public CenterSplashScreenFragment_MembersInjector(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    this.resultHandlerProvider = resultHandlerProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
  }

  public static MembersInjector<CenterSplashScreenFragment> create(
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHandlerProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider) {
    // Factory used by Dagger components; it only forwards the three Providers to the constructor.
    return new CenterSplashScreenFragment_MembersInjector(resultHandlerProvider, centerServiceProvider, studentServiceProvider);
  }

  @Override
  public void injectMembers(CenterSplashScreenFragment instance) {
    // Every field is filled each time this runs, so injecting the same fragment twice replaces all
    // three values with fresh Provider results.
    injectResultHandler(instance, resultHandlerProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
  }

  public static void injectResultHandler(CenterSplashScreenFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHandler) {
    // A direct field write; the fragment does no checking of the value it receives.
    instance.resultHandler = resultHandler;
  }

  public static void injectCenterService(CenterSplashScreenFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectStudentService(CenterSplashScreenFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }
}
