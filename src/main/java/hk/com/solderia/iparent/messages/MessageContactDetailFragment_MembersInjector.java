/*
 * Fills the fragment's seven injected fields, each from its own Provider. The providers are fixed
 * when the injector is built through create or the constructor. Each call to injectMembers asks
 * every provider for a value and writes it straight into the matching package-private field:
 * center, message, contact, language, HTTP client, student and system info, in that order. The
 * static inject methods set a single field from a value the caller already holds. Injection has to
 * finish before the fragment's onAttach, because onAttach captures languageService in its
 * localization.
 */
package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MessageContactDetailFragment_MembersInjector implements MembersInjector<MessageContactDetailFragment> {
  /**
   * Providers are kept instead of values, so each injection receives whatever the provider hands
   * out at that moment, whether a new instance or a shared one.
   */
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<iParentMessageContactService> messageContactServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  public MessageContactDetailFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageContactServiceProvider = messageContactServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Does the same as the constructor, for callers that build the injector through a static
   * factory.
   */
  public static MembersInjector<MessageContactDetailFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<StudentService<ParentStudentRecord, CenterRecord>> studentServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider) {
    return new MessageContactDetailFragment_MembersInjector(centerServiceProvider,
        messageServiceProvider, messageContactServiceProvider, languageServiceProvider, okHttpClientProvider, studentServiceProvider, systemInfoServiceProvider);
  }

  @Override
  public void injectMembers(MessageContactDetailFragment instance) {
    // No value is checked for null here; a provider that returns null leaves that field null, and
    // the failure shows up only when the fragment uses the field.
    injectCenterService(instance, centerServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectMessageContactService(instance, messageContactServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectStudentService(instance, studentServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
  }

  /**
   * A direct field write; it works only because the fragment's fields are not private and this
   * class is in the same package.
   */
  public static void injectCenterService(MessageContactDetailFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectMessageService(MessageContactDetailFragment instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectMessageContactService(MessageContactDetailFragment instance,
      iParentMessageContactService messageContactService) {
    instance.messageContactService = messageContactService;
  }

  public static void injectLanguageService(MessageContactDetailFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectOkHttpClient(MessageContactDetailFragment instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectStudentService(MessageContactDetailFragment instance,
      StudentService<ParentStudentRecord, CenterRecord> studentService) {
    instance.studentService = studentService;
  }

  public static void injectSystemInfoService(MessageContactDetailFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }
}
