/*
 * Fills the two @Inject fields of CenterPolicyFragment for Dagger. injectMembers takes one value
 * from each Provider and assigns policyService, then systemInfoService, straight to the fragment's
 * fields. This works because those fields are not private and share this package. The static
 * inject methods set a single field from a value the caller already has.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;

import javax.inject.Provider;

public final class CenterPolicyFragment_MembersInjector implements MembersInjector<CenterPolicyFragment> {
  /**
   * Supplies the policy service that loads CenterRecord policies; it is read on each injectMembers
   * call.
   */
  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public CenterPolicyFragment_MembersInjector(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.policyServiceProvider = policyServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<CenterPolicyFragment> create(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    // Wraps the constructor so Dagger components can build the injector from their Providers.
    return new CenterPolicyFragment_MembersInjector(policyServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(CenterPolicyFragment instance) {
    // Each call asks the Providers again, so whether the fragment gets a shared or a new service
    // depends on how the binding is scoped.
    injectPolicyService(instance, policyServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectPolicyService(CenterPolicyFragment instance,
      CenterPolicyDisclaimerService<CenterRecord> policyService) {
    instance.policyService = policyService;
  }

  public static void injectSystemInfoService(CenterPolicyFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
