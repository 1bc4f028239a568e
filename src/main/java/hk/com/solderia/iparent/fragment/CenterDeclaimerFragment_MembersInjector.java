/*
 * Fills the five @Inject fields of a CenterDeclaimerFragment: background image, center, disclaimer
 * policy, system info and localization services. The constructor and create only keep the
 * providers, and resolution waits until injectMembers. injectMembers asks each provider for one
 * value and passes it to a static setter that assigns the matching fragment field. The fragment's
 * fields must therefore stay visible within this package. The fragment itself calls
 * AndroidSupportInjection.inject in onAttach, so this injector runs before the fragment's
 * super.onAttach and before init uses these services.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

/**
 * Holds only the five provider references, so a single instance can inject any number of
 * fragments.
 */
public final class CenterDeclaimerFragment_MembersInjector implements MembersInjector<CenterDeclaimerFragment> {
  private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<ILocalization> localizationProvider;

  /**
   * No provider is called here; creating the injector has no side effects on the services.
   */
  public CenterDeclaimerFragment_MembersInjector(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider) {
    this.centerBGImageServiceProvider = centerBGImageServiceProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.disclaimerServiceProvider = disclaimerServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.localizationProvider = localizationProvider;
  }

  /**
   * Static equivalent of the constructor that exposes only the MembersInjector interface.
   */
  public static MembersInjector<CenterDeclaimerFragment> create(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<CenterPolicyDisclaimerService<CenterRecord>> disclaimerServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<ILocalization> localizationProvider) {
    return new CenterDeclaimerFragment_MembersInjector(centerBGImageServiceProvider, centerServiceProvider, disclaimerServiceProvider, systemInfoServiceProvider, localizationProvider);
  }

  /**
   * Resolves providers in a fixed order: background image, center, disclaimer, system info,
   * localization. Each call gets fresh values from the providers, and an exception stops the
   * sequence with the remaining fields unset.
   */
  @Override
  public void injectMembers(CenterDeclaimerFragment instance) {
    injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectDisclaimerService(instance, disclaimerServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLocalization(instance, localizationProvider.get());
  }

  /**
   * Writes the field directly with no checks; passing null leaves the fragment's background
   * service null.
   */
  public static void injectCenterBGImageService(CenterDeclaimerFragment instance,
      CenterBGImageService<CenterRecord> centerBGImageService) {
    instance.centerBGImageService = centerBGImageService;
  }

  public static void injectCenterService(CenterDeclaimerFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  /**
   * The disclaimer service supplies both the disclaimer text and the agreement update used by the
   * fragment.
   */
  public static void injectDisclaimerService(CenterDeclaimerFragment instance,
      CenterPolicyDisclaimerService<CenterRecord> disclaimerService) {
    instance.disclaimerService = disclaimerService;
  }

  public static void injectSystemInfoService(CenterDeclaimerFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLocalization(CenterDeclaimerFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }
}
