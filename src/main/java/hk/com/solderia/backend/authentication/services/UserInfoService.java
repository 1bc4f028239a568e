/*
 * Holds the login name, password, calling prefix, last country-list update stamp and chosen
 * country record for the current user, keeping each value in memory and writing every change
 * through to the settings repository under a fixed key. The constructor loads the stored values at
 * once and, for the iParent app type only, restores or works out the selected country record.
 * getUsername combines the raw name with that record for iParent. The two after-login methods
 * re-match the current record against countryCodeService.list(), so they only find entries present
 * in that list when they are called.
 */
package hk.com.solderia.backend.authentication.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecordResponse;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CountryCodeService;
import hk.com.solderia.backend.util.LanguageUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoService<C extends AbstractCenterRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(UserInfoService.class);

    private final SettingRepository settingRepository;
    private final SystemInfoService<?> systemInfoService;
    private final CountryCodeService<C> countryCodeService;
    private String username;
    private String password;
    private String callingPrefix;
    private String lastCountryUpdateDate;
    private CountryCodeRecord selectedCountryCodeRecord;

    public UserInfoService(
            final SettingRepository settingRepository,
            final SystemInfoService<?> systemInfoService,
            final CountryCodeService<C> countryCodeService
    ) {
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.countryCodeService = countryCodeService;

        // Runs in the constructor, so a new instance always reflects what is stored at that
        // moment.
        init();
    }

    private void init() {
        username = settingRepository.queryParameter("username");
        password = settingRepository.queryParameter("password");

        // Only iParent restores a country here, so for other app types selectedCountryCodeRecord
        // stays null until a setter or setIStaffCountryCodeAfterLogin assigns it.
        if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
            final String countryCode = settingRepository.queryParameter("country_code");
            final String isoCode = settingRepository.queryParameter("iso_code");

            // Both stored codes must be non-empty to rebuild the record directly, without
            // consulting the country list.
            if (!TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(isoCode)) {
                selectedCountryCodeRecord = new CountryCodeRecord(countryCode, isoCode);
            } else if (!TextUtils.isEmpty(username)) {
                selectedCountryCodeRecord = CountryCodeRecord.HK;
            } else {
                // With no username the list is loaded first so the device ISO code can be matched
                // against it. The result goes through the setter and is therefore persisted, with
                // HK as the fallback when nothing matches.
                countryCodeService.load(null);

                final String systemIsoCode = systemInfoService.getISOCode();
                setSelectedCountryCodeRecord(LanguageUtils.findMatchCountryCodeRecord(
                        countryCodeService.list(),
                        data -> TextUtils.equals(systemIsoCode, data.getISOCode()),
                        CountryCodeRecord.HK
                ));
            }
        }

        // Read for every app type, unlike the country record above.
        lastCountryUpdateDate = settingRepository.queryParameter("lastcountryupdatedate");
    }

    public String getUsername() {

        // For iParent the returned value is built from the raw name and the selected record;
        // getUsernameWithoutCountryCode returns the raw field.
        if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
            return LanguageUtils.getMobileWithCountryCode(username, selectedCountryCodeRecord);
        }

        return username;
    }

    public void setUsername(final String username) {
        this.username = username;

        // Crash reports are tagged with the raw name, not the country-combined form.
        FirebaseCrashlytics.getInstance().setUserId(this.username);

        settingRepository.insertOrUpdateParameter("username", username);
    }

    public String getUsernameWithoutCountryCode() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;

        settingRepository.insertOrUpdateParameter("password", password);
    }

    public CountryCodeRecord getSelectedCountryCodeRecord() {
        return selectedCountryCodeRecord;
    }

    public void setSelectedCountryCodeRecord(final CountryCodeRecord selectedCountryCodeRecord) {
        // Only a non-null record is persisted. Clearing to null changes memory alone, so the
        // stored country_code and iso_code survive and are restored by the next init and still
        // satisfy hasValidUsername.
        if (selectedCountryCodeRecord != null) {
            LOGGER.debug("set SelectCountryCodeRecord = {}", selectedCountryCodeRecord);
            this.selectedCountryCodeRecord = selectedCountryCodeRecord;

            settingRepository.insertOrUpdateParameter("country_code", selectedCountryCodeRecord.getCountryCode());
            settingRepository.insertOrUpdateParameter("iso_code", selectedCountryCodeRecord.getISOCode());
        } else {
            LOGGER.debug("set SelectCountryCodeRecord = null");
            this.selectedCountryCodeRecord = null;
        }
    }

    public boolean hasValidUsername() {
        // Reads the store rather than the field, so it reports what a fresh start would see. For
        // iParent, username, country_code and iso_code must all be non-empty.
        final String username = settingRepository.queryParameter("username");

        if(systemInfoService.getAppType() == SystemInfoService.App.iParent) {
            final String countryCode = settingRepository.queryParameter("country_code");
            final String isoCode = settingRepository.queryParameter("iso_code");

            return !TextUtils.isEmpty(username) && !TextUtils.isEmpty(countryCode) && !TextUtils.isEmpty(isoCode);
        }

        return !TextUtils.isEmpty(username);
    }

    public boolean hasValidPassword() {
        return !TextUtils.isEmpty(settingRepository.queryParameter("password"));
    }

    public String getCallingPrefix() {
        // Loaded lazily; an empty or null value counts as unset, so the store is queried again on
        // every call until a non-empty prefix is found.
        if (TextUtils.isEmpty(callingPrefix)) {
            callingPrefix = settingRepository.queryParameter("callingprefix");
        }

        return callingPrefix;
    }

    public void setCallingPrefix(final String callingPrefix) {
        this.callingPrefix = callingPrefix;

        settingRepository.insertOrUpdateParameter("callingprefix", callingPrefix);
    }

    public String getLastCountryUpdateDate() {
        return lastCountryUpdateDate;
    }

    public void setLastCountryUpdateDate(final String lastCountryUpdateDate) {
        this.lastCountryUpdateDate = lastCountryUpdateDate;

        settingRepository.insertOrUpdateParameter("lastcountryupdatedate", lastCountryUpdateDate);
    }

    public void saveCountryCodeRecordResponse(final CountryCodeRecordResponse countryCodeRecordResponse) {
        // A null response skips both the stamp and the save, but the list is still reloaded below.
        if (countryCodeRecordResponse != null) {
            setLastCountryUpdateDate(countryCodeRecordResponse.lastupdatetime);

            countryCodeService.save(countryCodeRecordResponse.getCountryCodeRecords());
        }
        countryCodeService.load(null);
    }

    public void loadCountryCodeRecords() {
        countryCodeService.load(null);
    }

    public void setIParentCountryAfterLogin() {
        // Expects selectedCountryCodeRecord to be non-null, since the predicate dereferences it
        // for each list entry. An entry matching both codes replaces the current record and is
        // persisted; with no match the current record is simply persisted again.
        setSelectedCountryCodeRecord(LanguageUtils.findMatchCountryCodeRecord(
                countryCodeService.list(),
                countryCodeRecord -> TextUtils.equals(selectedCountryCodeRecord.getCountryCode(), countryCodeRecord.getCountryCode())
                        && TextUtils.equals(selectedCountryCodeRecord.getISOCode(), countryCodeRecord.getISOCode()),
                selectedCountryCodeRecord
        ));
    }

    public void setIStaffCountryCodeAfterLogin() {
        final String isoCode = systemInfoService.getISOCode();
        LOGGER.info("ISO={}", isoCode);

        // Matches on the device ISO code. The fallback is the current record, or HK when none is
        // set.
        setSelectedCountryCodeRecord(LanguageUtils.findMatchCountryCodeRecord(
                countryCodeService.list(),
                data -> TextUtils.equals(isoCode, data.getISOCode()),
                Optional.ofNullable(selectedCountryCodeRecord).orElse(CountryCodeRecord.HK)
        ));
    }
}
