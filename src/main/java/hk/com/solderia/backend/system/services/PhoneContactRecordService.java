/*
 * Holds the phone contacts of the given centers in the StorageService list, backed by
 * PhoneContactRecordRepository. load replaces the list with the repository's records for those
 * centers. save writes to the repository only. clear empties the list and calls dropAllContact on
 * the repository. A LOGOUT status on the account subject triggers clear, and finalize disposes
 * that subscription.
 */
package hk.com.solderia.backend.system.services;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.updatelocal.PhoneContactRecord;
import hk.com.solderia.backend.database.repository.PhoneContactRecordRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

/**
 * The students' phone contacts of the loaded centers; dropped on logout.
 */
public class PhoneContactRecordService<C extends AbstractCenterRecord> extends StorageService<PhoneContactRecord, C> {

    private final PhoneContactRecordRepository repository;
    private final Disposable disposable;

    @Inject
    public PhoneContactRecordService(PhoneContactRecordRepository repository, Subject<AccountService.Status> accountStatusSubject) {
        this.repository = repository;
        this.disposable = accountStatusSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    @Override
    public void load(List<C> records) {
        this.set(repository.loadContactRecords(records));
    }

    @Override
    public boolean save(List<PhoneContactRecord> data) {
        // The in-memory list is not refreshed here; call load to read the saved contacts.
        return repository.saveContactRecords(data);
    }

    @Override
    public void clear() {
        super.clear();
        repository.dropAllContact();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
