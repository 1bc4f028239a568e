/*
 * Fetches the selected center's policy list and disclaimer, decides whether the user still has to
 * accept the disclaimer, and records acceptance. The local record is one setting holding the
 * disclaimer's lastupdatetime as text. isOutdateDisclaimer compares it with the server's current
 * value, and updateDisclaimerAgreementDate rewrites it after the server confirms. The public
 * methods apply the RxUtils schedulers. getDisclaimer does not, leaving that to the public methods
 * that build on it.
 */
package hk.com.solderia.backend.policy;

import android.text.TextUtils;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.DbSettingTable;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.policy.communication.CenterPolicyCommunicationService;
import hk.com.solderia.backend.policy.communication.request.RetrieveCenterDisclaimerRequest;
import hk.com.solderia.backend.policy.communication.request.RetrieveCenterPolicyRequest;
import hk.com.solderia.backend.policy.communication.request.UpdateDisclaimerAgreementRequest;
import hk.com.solderia.backend.policy.communication.response.CenterPolicy;
import hk.com.solderia.backend.policy.communication.response.PolicyRecord;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The selected center's policies and disclaimer. The disclaimer counts as accepted while the
 * "lastdisclaimerupdatedate" setting equals the disclaimer's last update time on the server.
 */
public class CenterPolicyDisclaimerService<C extends AbstractCenterRecord> {
    private static final Logger LOGGER = LoggerFactory.getLogger(CenterPolicyDisclaimerService.class);

    private final CenterService<C> centerService;
    private final LanguageService languageService;
    private final AccountService accountService;
    private final BackendServerHttpCommunicationService communicationService;
    private final SettingRepository settingRepository;

    @Inject
    public CenterPolicyDisclaimerService(CenterService<C> centerService,
                                         LanguageService languageService,
                                         AccountService accountService,
                                         BackendServerHttpCommunicationService communicationService,
                                         SettingRepository settingRepository) {
        this.centerService = centerService;
        this.languageService = languageService;
        this.accountService = accountService;
        this.communicationService = communicationService;
        this.settingRepository = settingRepository;
    }

    /**
     * The center is read when this method is called, not when the Single is subscribed. doOnError
     * only logs, so the error still reaches the subscriber.
     */
    public Single<List<PolicyRecord>> retrievePolicy() {
        return communicationService.createService(CenterPolicyCommunicationService.class)
                .retrievePolicy(new RetrieveCenterPolicyRequest(centerService.getSelectCenterRecord()))
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Each subscription makes a new request, because Retrofit's Rx calls are cold. The selected
     * center is read each time this helper runs.
     */
    private Single<CenterPolicy> getDisclaimer() {
        return communicationService.createService(CenterPolicyCommunicationService.class)
                .retrieveDisclaimer(new RetrieveCenterDisclaimerRequest(centerService.getSelectCenterRecord()));
    }

    /**
     * The disclaimer text in the app's language (English when there is no Chinese text).
     */
    public Single<String> retrieveDisclaimer() {
        // The locale is read when the reply arrives. Errors are passed on without being logged
        // here.
        return getDisclaimer()
                .map(disclaimer -> LanguageUtils.getPolicy(disclaimer, languageService.getLocale()))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * True when the center has a disclaimer text whose last update the user has not accepted yet.
     */
    public Single<Boolean> isOutdateDisclaimer() {
        // Example: text present, server time "T2", stored "T1" gives true. Stored "T2" gives
        // false. Empty text in the chosen language gives false whatever is stored. If both times
        // are null, TextUtils.equals counts them as equal and the result is false. The stored
        // setting is one key for all centers, so it holds whichever disclaimer was accepted last.
        return getDisclaimer()
                .map(disclaimer -> !TextUtils.isEmpty(LanguageUtils.getPolicy(disclaimer, languageService.getLocale()))
                        && !TextUtils.equals(disclaimer.getLastupdatetime(),
                        settingRepository.queryParameter(DbSettingTable.SETTING_PARAMETER_LAST_DISCLAIMER_UPDATE_DATE)))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Tells the server the user accepted the disclaimer, then stores the accepted version's update
     * time.
     */
    public Completable updateDisclaimerAgreementDate() {
        // Captured once, at call time, for the agreement request only.
        final C center = centerService.getSelectCenterRecord();
        // Steps run in order. A failed agreement call stores nothing. After it succeeds, the
        // disclaimer is fetched again, and that fetch reads the center selected at that moment.
        // The time stored is from this fresh fetch. If the fetch fails, the server keeps the
        // agreement but the setting is unchanged, so isOutdateDisclaimer keeps returning true.
        // ignoreElement drops the disclaimer and signals only completion or error.
        return communicationService.createService(CenterPolicyCommunicationService.class)
                .updateDisclaimerAgreement(new UpdateDisclaimerAgreementRequest(center, accountService.getUsername()))
                .flatMap(response -> getDisclaimer())
                .doOnSuccess(disclaimer -> settingRepository.insertOrUpdateParameter(
                        DbSettingTable.SETTING_PARAMETER_LAST_DISCLAIMER_UPDATE_DATE, disclaimer.getLastupdatetime()))
                .ignoreElement()
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applyCompletableSchedulers());
    }
}
