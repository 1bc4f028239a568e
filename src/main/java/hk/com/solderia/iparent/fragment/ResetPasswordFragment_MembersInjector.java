/*
 * Fills the three injected fields of ResetPasswordFragment. It holds one Provider per dependency,
 * and injectMembers pulls a value from each and assigns it through a static inject method. It
 * writes the fields directly, so they must stay non-private and in this package.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.ischool.widget.services.CenterBGImageService;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  /**
   * The providers are stored as given and are read only in injectMembers.
   */
  private final Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    this.centerBGImageServiceProvider = centerBGImageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Equivalent to the constructor; the arguments must follow the same order.
   */
  public static MembersInjector<ResetPasswordFragment> create(
      Provider<CenterBGImageService<CenterRecord>> centerBGImageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<AccountService<CenterRecord, ParentStudentRecord>> accountServiceProvider) {
    return new ResetPasswordFragment_MembersInjector(centerBGImageServiceProvider, systemInfoServiceProvider, accountServiceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // get() is called on every injection, so the provider's binding decides whether instances are
    // shared.
    injectCenterBGImageService(instance, centerBGImageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  public static void injectCenterBGImageService(ResetPasswordFragment instance,
      CenterBGImageService<CenterRecord> centerBGImageService) {
    instance.centerBGImageService = centerBGImageService;
  }

  public static void injectSystemInfoService(ResetPasswordFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectAccountService(ResetPasswordFragment instance,
      AccountService<CenterRecord, ParentStudentRecord> accountService) {
    // A direct field write, as in the other inject methods.
    instance.accountService = accountService;
  }
}
