/*
 * Sets the single @Inject center service field of a CenterLocationFragment. The constructor and
 * create keep the provider, and injectMembers resolves it once per call and assigns it through the
 * static setter.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

public final class CenterLocationFragment_MembersInjector implements MembersInjector<CenterLocationFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  public CenterLocationFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
  }

  public static MembersInjector<CenterLocationFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider) {
    return new CenterLocationFragment_MembersInjector(centerServiceProvider);
  }

  @Override
  public void injectMembers(CenterLocationFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
  }

  /**
   * Direct assignment with no null check; the field must not be private for this access to
   * compile.
   */
  public static void injectCenterService(CenterLocationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }
}
