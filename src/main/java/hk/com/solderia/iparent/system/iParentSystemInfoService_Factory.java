/*
 * Builds iParentSystemInfoService objects for Dagger. The factory keeps one provider for each
 * constructor argument. Each get() pulls a value from both providers and hands them to
 * newInstance, which calls the constructor directly. The static create and newInstance let callers
 * either wrap providers or build an instance from values they already hold.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;

import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.iparent.IParentApplication;

import javax.inject.Provider;

public final class iParentSystemInfoService_Factory implements Factory<iParentSystemInfoService> {
  private final Provider<IParentApplication> applicationProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  public iParentSystemInfoService_Factory(Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public iParentSystemInfoService get() {
    // Both providers are queried on every call. Whether the application and repository are shared
    // or fresh therefore depends on the providers passed to create, not on this factory.
    return newInstance(applicationProvider.get(), settingRepositoryProvider.get());
  }

  public static iParentSystemInfoService_Factory create(
      Provider<IParentApplication> applicationProvider,
      Provider<SettingRepository> settingRepositoryProvider) {
    return new iParentSystemInfoService_Factory(applicationProvider, settingRepositoryProvider);
  }

  public static iParentSystemInfoService newInstance(IParentApplication application,
      SettingRepository settingRepository) {
    return new iParentSystemInfoService(application, settingRepository);
  }
}
