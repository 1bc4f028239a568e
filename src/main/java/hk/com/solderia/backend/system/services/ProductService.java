/*
 * Keeps the product records of the accessible centers in memory, backed by a ProductRepository.
 * load reads them from the repository into the inherited list, lookups search that list, and save
 * writes straight to the repository without touching the list. A subscription made in the
 * constructor clears both the memory list and the repository whenever the account-status subject
 * emits LOGOUT.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.database.repository.ProductRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class ProductService<C extends AbstractCenterRecord> extends StorageService<ProductRecord, C> {

    private final ProductRepository productRepository;
    private final Disposable disposable;

    @Inject
    public ProductService(
            ProductRepository productRepository,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        this.productRepository = productRepository;
        // Only LOGOUT passes the filter, so other statuses leave the cached products in place; the
        // subscription is kept until the object is finalized.
        this.disposable = accountStatusSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    @Override
    public void load(List<C> accessibleCenters) {
        final List<ProductRecord> records = productRepository.getProducts(accessibleCenters);
        this.set(records);
    }

    public Optional<ProductRecord> getProductByProductCode(String code) {
        return this.get(productRecord ->
                TextUtils.equals(code, productRecord.getCode()));
    }

    @Override
    public boolean save(List<ProductRecord> records) {
        // A null list becomes an empty array through Stream.ofNullable, so the repository is still
        // called.
        final ProductRecord[] dbRecords = Stream.ofNullable(records).toArray(ProductRecord[]::new);
        return this.productRepository.saveProduct(dbRecords);
    }

    @Override
    public void clear() {
        super.clear();
        this.productRepository.clear();
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
