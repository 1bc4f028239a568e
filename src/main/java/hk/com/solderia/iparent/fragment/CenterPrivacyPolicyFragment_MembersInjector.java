/*
 * Fills the two @Inject fields of CenterPrivacyPolicyFragment for Dagger: the CenterRecord policy
 * service and the ILocalization used for text. injectMembers reads one value from each Provider
 * and writes it directly to the fragment's field. The fields must therefore stay non-private and
 * in this package. The static methods let a caller set one field with a value it already holds.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.localization.ILocalization;

import javax.inject.Provider;

public final class CenterPrivacyPolicyFragment_MembersInjector implements MembersInjector<CenterPrivacyPolicyFragment> {
  /**
   * Read on each injectMembers call, so the binding's scope decides whether instances are shared.
   */
  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  public CenterPrivacyPolicyFragment_MembersInjector(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.policyServiceProvider = policyServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  public static MembersInjector<CenterPrivacyPolicyFragment> create(
      Provider<CenterPolicyDisclaimerService<CenterRecord>> policyServiceProvider,
      Provider<ILocalization> localizationProvider) {
    // Factory used by Dagger components; it only forwards to the constructor.
    return new CenterPrivacyPolicyFragment_MembersInjector(policyServiceProvider, localizationProvider);
  }

  @Override
  public void injectMembers(CenterPrivacyPolicyFragment instance) {
    // policyService is set first and localization second; both are set before injectMembers
    // returns.
    injectPolicyService(instance, policyServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
  }

  public static void injectPolicyService(CenterPrivacyPolicyFragment instance,
      CenterPolicyDisclaimerService<CenterRecord> policyService) {
    instance.policyService = policyService;
  }

  public static void injectLocalization(CenterPrivacyPolicyFragment instance,
      ILocalization localization) {
    // Writes the localization field directly, with no null check, so a Provider returning null
    // leaves the field null.
    instance.localization = localization;
  }
}
