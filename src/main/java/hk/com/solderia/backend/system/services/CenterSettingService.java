/*
 * Keeps the selected centers' settings in the StorageService list and in CenterSettingRepository.
 * load reads the given centers' settings from the repository into the list. save writes them to
 * the repository only. clear empties both. The constructor subscribes to the account status
 * subject so that a LOGOUT status runs clear, and finalize disposes that subscription.
 */
package hk.com.solderia.backend.system.services;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.database.repository.CenterSettingRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The settings of the selected centers; dropped on logout.
 */
public class CenterSettingService<C extends AbstractCenterRecord> extends StorageService<CenterSetting, C> {

    private final CenterSettingRepository centerSettingRepository;
    private final Disposable disposable;

    @Inject
    public CenterSettingService(CenterSettingRepository centerSettingRepository, Subject<AccountService.Status> accountServiceObservable) {
        this.centerSettingRepository = centerSettingRepository;
        this.disposable = accountServiceObservable
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    @Override
    public void load(List<C> centerRecords) {
        // Arrays.asList wraps the repository's array without copying, so the list handed to set is
        // fixed-size.
        this.set(Arrays.asList(centerSettingRepository.getCenterSettings(centerRecords)));
    }

    @Override
    public boolean save(List<CenterSetting> centerSettings) {
        // The in-memory list is not updated here; call load afterwards to read the saved settings.
        return centerSettingRepository.saveCenterSettings(centerSettings);
    }

    public List<CenterSetting> getCenterSettings() {
        return this.list();
    }

    @Override
    public void clear() {
        super.clear();
        centerSettingRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
