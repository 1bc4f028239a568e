/*
 * Creates iParentCenterBGImageService by calling its constructor directly rather than going
 * through a module method. get() reads the system info, communication and center service
 * providers, in that order, and passes the values to newInstance, which runs the constructor. The
 * same three dependency types are used by the module-based CenterBGImageService factory in this
 * package.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;

import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * This class holds only providers and no module field, because construction calls new on the
 * target class directly.
 */
public final class iParentCenterBGImageService_Factory implements Factory<iParentCenterBGImageService> {
  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> communicationServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public iParentCenterBGImageService_Factory(Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
  }

  @Override
  public iParentCenterBGImageService get() {
    // Each call resolves all three providers and builds a new iParentCenterBGImageService, with
    // nothing cached here.
    return newInstance(systemInfoServiceProvider.get(), communicationServiceProvider.get(), centerServiceProvider.get());
  }

  /**
   * Stores the providers unchanged. No provider is called until get() runs.
   */
  public static iParentCenterBGImageService_Factory create(
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<BackendServerHttpCommunicationService> communicationServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new iParentCenterBGImageService_Factory(systemInfoServiceProvider, communicationServiceProvider, centerServiceProvider);
  }

  public static iParentCenterBGImageService newInstance(SystemInfoService systemInfoService,
      BackendServerHttpCommunicationService communicationService,
      CenterService<CenterRecord> centerService) {
    // No null check is needed here because a constructor call cannot yield null. Argument order
    // must follow the iParentCenterBGImageService constructor's parameter list.
    return new iParentCenterBGImageService(systemInfoService, communicationService, centerService);
  }
}
