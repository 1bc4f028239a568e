package hk.com.solderia.backend.system.services;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.CountryCodeRecordRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * The country calling codes sent with the login reply. They do not depend on a center, so load
 * ignores its argument.
 */
public class CountryCodeService<C extends AbstractCenterRecord> extends StorageService<CountryCodeRecord, C> {

    private final CountryCodeRecordRepository repository;

    @Inject
    public CountryCodeService(CountryCodeRecordRepository repository) {
        this.repository = repository;
    }

    @Override
    public void load(List<C> records) {
        this.set(repository.list());
    }

    /**
     * A null list (nothing changed on the server) saves nothing.
     */
    @Override
    public boolean save(List<CountryCodeRecord> data) {
        return repository.save(Stream.ofNullable(data).toList());
    }
}
