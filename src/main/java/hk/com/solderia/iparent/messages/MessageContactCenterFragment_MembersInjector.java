package hk.com.solderia.iparent.messages;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;

import javax.inject.Provider;

/**
 * Sets the message centre fragment's injected fields. This is why those fields cannot be private.
 */
public final class MessageContactCenterFragment_MembersInjector implements MembersInjector<MessageContactCenterFragment> {
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<iParentMessageService> messageServiceProvider;

  private final Provider<iParentMessageContactService> messageContactServiceProvider;

  private final Provider<SystemInfoService> systemInfoServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider;

  public MessageContactCenterFragment_MembersInjector(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    this.centerServiceProvider = centerServiceProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.messageContactServiceProvider = messageContactServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.resultHelperProvider = resultHelperProvider;
  }

  public static MembersInjector<MessageContactCenterFragment> create(
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<iParentMessageService> messageServiceProvider,
      Provider<iParentMessageContactService> messageContactServiceProvider,
      Provider<SystemInfoService> systemInfoServiceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>> resultHelperProvider) {
    return new MessageContactCenterFragment_MembersInjector(centerServiceProvider, messageServiceProvider, messageContactServiceProvider, systemInfoServiceProvider, languageServiceProvider, resultHelperProvider);
  }

  @Override
  public void injectMembers(MessageContactCenterFragment instance) {
    injectCenterService(instance, centerServiceProvider.get());
    injectMessageService(instance, messageServiceProvider.get());
    injectMessageContactService(instance, messageContactServiceProvider.get());
    injectSystemInfoService(instance, systemInfoServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectResultHelper(instance, resultHelperProvider.get());
  }

  public static void injectCenterService(MessageContactCenterFragment instance,
      CenterService<CenterRecord> centerService) {
    instance.centerService = centerService;
  }

  public static void injectMessageService(MessageContactCenterFragment instance,
      iParentMessageService messageService) {
    instance.messageService = messageService;
  }

  public static void injectMessageContactService(MessageContactCenterFragment instance,
      iParentMessageContactService messageContactService) {
    instance.messageContactService = messageContactService;
  }

  public static void injectSystemInfoService(MessageContactCenterFragment instance,
      SystemInfoService systemInfoService) {
    instance.systemInfoService = systemInfoService;
  }

  public static void injectLanguageService(MessageContactCenterFragment instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  public static void injectResultHelper(MessageContactCenterFragment instance,
      UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse> resultHelper) {
    instance.resultHelper = resultHelper;
  }
}
