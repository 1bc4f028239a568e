/*
 * Tells the dependency graph how to build the account, user-info, policy-disclaimer, Glide image
 * and PdfiumCore objects. Every @Provides method here is marked @Singleton, so the graph keeps one
 * instance of each per owning component. The bindings feed one another: the user-info service and
 * the account status subject go into the account service, and the account service goes into the
 * disclaimer service. Likewise, the PdfiumCore goes into the Glide service. Asking for a later
 * object therefore builds the earlier ones first.
 */
package hk.com.solderia.iparent;

import com.shockwave.pdfium.PdfiumCore;

import dagger.Provides;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.policy.CenterPolicyDisclaimerService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CountryCodeService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class SystemModule {

    /**
     * Declares the raw UserInfoService binding, which provideAccountService takes as its first
     * argument.
     */
    @Provides
    @Singleton
    UserInfoService provideUserInfoService(SettingRepository repository,
                                                  SystemInfoService systemInfoService,
                                                  CountryCodeService<CenterRecord> countryCodeService) {
        return new UserInfoService<>(repository, systemInfoService, countryCodeService);
    }

    @Provides
    @Singleton
    AccountService<CenterRecord, ParentStudentRecord> provideAccountService(UserInfoService userInfoService,
                                                                 SettingRepository repository,
                                                                 SystemInfoService systemInfoService,
                                                                 LanguageService languageService,
                                                                 BackendServerHttpCommunicationService communicationService,
                                                                 CenterService<CenterRecord> centerService,
                                                                 Subject<AccountService.Status> accountStatusSubject,
                                                                 IParentApplication application) {
        // CenterRecord.class is the only argument that does not come from the graph; it is fixed
        // here and matches the CenterRecord type argument of the returned service.
        return new AccountService<>(userInfoService, repository, systemInfoService, languageService, communicationService, centerService, accountStatusSubject, application, CenterRecord.class);
    }

    @Provides
    @Singleton
    Subject<AccountService.Status> provideAccountStatusSubject() {
        // A PublishSubject delivers only the statuses emitted after an observer subscribes and
        // replays nothing earlier. Because the binding is a singleton, AccountService and every
        // other consumer of Subject<AccountService.Status> in the component share this one
        // subject.
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    CenterPolicyDisclaimerService<CenterRecord> provideCenterPolicyDisclaimerService(CenterService<CenterRecord> centerService,
                                            LanguageService languageService,
                                            AccountService<CenterRecord, ParentStudentRecord> accountService,
                                            BackendServerHttpCommunicationService communicationService,
                                            SettingRepository repository) {
        // Taking the account service as a parameter means that building this disclaimer service
        // also builds the whole AccountService chain first.
        return new CenterPolicyDisclaimerService<>(centerService, languageService, accountService, communicationService, repository);
    }

    @Provides
    @Singleton
    GlideService<IParentApplication> provideGlideService(IParentApplication application, PdfiumCore pdfiumCore, OkHttpClient client) {
        // Receives the same singleton PdfiumCore that providePdfiumCore returns.
        return new GlideService<>(application, pdfiumCore, client);
    }

    @Provides
    @Singleton
    PdfiumCore providePdfiumCore(IParentApplication application) {
        // Builds the PdfiumCore from the application object as its context; the singleton scope
        // keeps one instance for the Glide service and any other consumer.
        return new PdfiumCore(application);
    }
}
