/*
 * Fills the three @Inject fields of a CenterInformationFragment: localization, center service and
 * the local-data update result helper. Providers are stored at construction and resolved only
 * inside injectMembers, which takes one value from each and passes it to a static setter that
 * assigns the fragment field directly. The fragment calls injection in onAttach, before its
 * onCreate subscribes to the result helper, so that helper must be set by this injector first.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

/**
 * Stateless apart from its three final provider references, so it can be reused across fragments.
 */
public final class CenterInformationFragment_MembersInjector implements MembersInjector<CenterInformationFragment> {
  private final Provider<ILocalization> localizationProvider;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  /**
   * Only stores the providers; nothing is resolved or created at this point.
   */
  public CenterInformationFragment_MembersInjector(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.localizationProvider = localizationProvider;
    this.centerServiceProvider = centerServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  /**
   * Static equivalent of the constructor, typed as MembersInjector.
   */
  public static MembersInjector<CenterInformationFragment> create(
      Provider<ILocalization> localizationProvider,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new CenterInformationFragment_MembersInjector(localizationProvider, centerServiceProvider, resultHelperProvider);
  }

  /**
   * Order is localization, center service, then result helper. If one get() throws, the fields
   * after it stay unset, and the fragment's onCreate would then find resultHelper null.
   */
  @Override
  public void injectMembers(CenterInformationFragment instance) {
    injectLocalization(instance, localizationProvider.get());
    injectCenterService(instance, centerServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  public static void injectLocalization(CenterInformationFragment instance,
      ILocalization localization) {
    instance.localization = localization;
  }

  public static void injectCenterService(CenterInformationFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  /**
   * The helper's four type arguments must match the fragment's field type exactly for this
   * assignment to compile.
   */
  public static void injectResultHelper(CenterInformationFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
