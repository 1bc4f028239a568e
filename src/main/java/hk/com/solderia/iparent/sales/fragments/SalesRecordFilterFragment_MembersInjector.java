/*
 * Fills the three injected service fields of a SalesRecordFilterFragment. The constructor, or the
 * static create factory, stores one provider per service; injectMembers then asks each provider
 * for an instance and writes it through the matching static setter, in the order sales record,
 * language, system info. The setters assign the package-visible fields directly, so they can also
 * be called alone with a chosen instance, and each annotation names the field it fills.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class SalesRecordFilterFragment_MembersInjector implements MembersInjector<SalesRecordFilterFragment> {
  private final Provider<SalesRecordService> salesRecordServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public SalesRecordFilterFragment_MembersInjector(
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.salesRecordServiceProvider = salesRecordServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<SalesRecordFilterFragment> create(
      Provider<SalesRecordService> salesRecordServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new SalesRecordFilterFragment_MembersInjector(salesRecordServiceProvider, languageServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(SalesRecordFilterFragment instance) {
    // Providers are asked on every injectMembers call rather than cached here, so whether the
    // fragment gets a fresh or shared instance depends on how each provider is bound.
    injectSalesRecordService(instance, salesRecordServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment.salesRecordService")
  public static void injectSalesRecordService(SalesRecordFilterFragment instance,
      SalesRecordService salesRecordService) {
    instance.salesRecordService = salesRecordService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment.languageService")
  public static void injectLanguageService(SalesRecordFilterFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  @InjectedFieldSignature("hk.com.solderia.iparent.sales.fragments.SalesRecordFilterFragment.systemInfoService")
  public static void injectSystemInfoService(SalesRecordFilterFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
