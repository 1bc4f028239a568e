/*
 * Dagger factory that builds a SelfMakeupServerService. Each call to get() pulls a center service
 * and an HTTP communication service from their providers and hands them to
 * ClassScheduleModule.provideSelfMakeupService. Whether the same service object is returned again
 * depends on that module method and on the providers, not on this class.
 */
package hk.com.solderia.iparent.classschedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.makeup.services.SelfMakeupServerService;

import javax.inject.Provider;

public final class ClassScheduleModule_ProvideSelfMakeupServiceFactory implements Factory<SelfMakeupServerService> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  public ClassScheduleModule_ProvideSelfMakeupServiceFactory(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
  }

  /**
   * Resolves both providers anew on each call, so any scoping comes from the providers themselves.
   */
  @Override
  public SelfMakeupServerService get() {
    return provideSelfMakeupService(centerServiceProvider.get(), communicationServiceProvider.get());
  }

  /**
   * Static entry point that only stores the two providers; nothing is resolved until get() is
   * called.
   */
  public static ClassScheduleModule_ProvideSelfMakeupServiceFactory create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider) {
    return new ClassScheduleModule_ProvideSelfMakeupServiceFactory(centerServiceProvider, communicationServiceProvider);
  }

  /**
   * Lets callers that already hold both dependencies use the module method directly;
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static SelfMakeupServerService provideSelfMakeupService(
      CenterService<CenterRecord> centerService,
      BackendServerHttpCommunicationService communicationService) {
    return Preconditions.checkNotNullFromProvides(ClassScheduleModule.provideSelfMakeupService(centerService, communicationService));
  }
}
