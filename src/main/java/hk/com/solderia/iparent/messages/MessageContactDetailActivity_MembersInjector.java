package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import hk.com.solderia.backend.activities.AbstractBaseActivity_MembersInjector;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Sets the base activity's injector, then the detail activity's own fields.
 */
public final class MessageContactDetailActivity_MembersInjector implements MembersInjector<MessageContactDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<iParentMessageContactService> messageContactServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public MessageContactDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageContactServiceProvider = messageContactServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  public static MembersInjector<MessageContactDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new MessageContactDetailActivity_MembersInjector(dispatchingAndroidInjectorProvider, messageServiceProvider, messageContactServiceProvider, languageServiceProvider, okHttpClientProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(MessageContactDetailActivity instance) {
    AbstractBaseActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectMessageContactService(instance, messageContactServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  public static void injectMessageService(MessageContactDetailActivity instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectMessageContactService(MessageContactDetailActivity instance,
      iParentMessageContactService messageContactService) {
    instance.messageContactService = messageContactService;
  }

  public static void injectLanguageService(MessageContactDetailActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectOkHttpClient(MessageContactDetailActivity instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectSystemInfoService(MessageContactDetailActivity instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
