/*
 * Keeps the sales screen's student and product lists, and the chosen subset of each, in static
 * fields on IParentApplication, so the filter outlives any one instance of this service. It also
 * fetches the sales records for that subset from the server. The full lists are copied from the
 * student and product services on first use, and each filter list starts as a copy of its full
 * list, so an untouched filter means everything. isFilter and getSalesRecords compare the filter
 * lists with the full lists by size, and resetFilter nulls all four lists so the next getter
 * reloads them.
 */
package hk.com.solderia.iparent.sales.service;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.IParentApplication;
import hk.com.solderia.iparent.sales.communications.RetrieveParentStudentSalesRecordRequest;
import hk.com.solderia.iparent.sales.communications.SalesCommunicationService;
import hk.com.solderia.iparent.sales.datas.SalesRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The sales records of the selected center and the student / product filter of the sales screen.
 * The filter lives in IParentApplication's sales lists, which the main activity clears when
 * another order screen is shown; a cleared filter means every student and product.
 */
public class SalesRecordService {
    /**
     * Used only to log a failed sales record request.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SalesRecordService.class);

    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final ProductService<CenterRecord> productService;
    private final BackendServerHttpCommunicationService communicationService;

    public SalesRecordService(CenterService<CenterRecord> centerService,
                              AccountService<CenterRecord, ParentStudentRecord> accountService,
                              StudentService<ParentStudentRecord, CenterRecord> studentService,
                              ProductService<CenterRecord> productService,
                              BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.productService = productService;
        this.communicationService = communicationService;
    }

    /**
     * Loads lazily and keeps a separate ArrayList, so later changes in the student service show
     * only after resetFilter nulls this list.
     */
    public List<ParentStudentRecord> getFullStudentList() {
        if (IParentApplication.salesFullStudentList == null) {
            IParentApplication.salesFullStudentList = new ArrayList<>(studentService.list());
        }
        return IParentApplication.salesFullStudentList;
    }

    /**
     * Same lazy copy as the student list, taken from the product service.
     */
    public List<ProductRecord> getFullProductList() {
        if (IParentApplication.salesFullProductList == null) {
            IParentApplication.salesFullProductList = new ArrayList<>(productService.list());
        }
        return IParentApplication.salesFullProductList;
    }

    /**
     * A missing filter becomes a copy of the full list: it has the same size, so isFilter is
     * false. Editing it leaves the full list unchanged.
     */
    public List<ParentStudentRecord> getFilterStudentList() {
        if (IParentApplication.salesFilterStudentList == null) {
            IParentApplication.salesFilterStudentList = new ArrayList<>(getFullStudentList());
        }
        return IParentApplication.salesFilterStudentList;
    }

    /**
     * Same default as the student filter: every product, as a separate list.
     */
    public List<ProductRecord> getFilterProductList() {
        if (IParentApplication.salesFilterProductList == null) {
            IParentApplication.salesFilterProductList = new ArrayList<>(getFullProductList());
        }
        return IParentApplication.salesFilterProductList;
    }

    /**
     * Stores the caller's lists themselves, so the caller's later edits change the filter. A null
     * list falls back to a copy of the full list on the next getter call.
     */
    public void setFilter(List<ParentStudentRecord> students, List<ProductRecord> products) {
        IParentApplication.salesFilterStudentList = students;
        IParentApplication.salesFilterProductList = products;
    }

    /**
     * Back to every student and product; the full lists are read again on next use.
     */
    public void resetFilter() {
        IParentApplication.salesFullStudentList = null;
        IParentApplication.salesFullProductList = null;
        IParentApplication.salesFilterStudentList = null;
        IParentApplication.salesFilterProductList = null;
    }

    /**
     * True when the filter leaves out some student or product.
     */
    public boolean isFilter() {
        // Only sizes are compared. With 5 students known and 3 in the filter this returns true;
        // with 5 and 5 it looks at the products.
        return getFilterStudentList().size() != getFullStudentList().size()
                || getFilterProductList().size() != getFullProductList().size();
    }

    /**
     * The sales records of the filtered students; products are sent as "All" unless the product
     * filter leaves some out. Nothing is asked for when no student or no product is selected.
     */
    public Single<List<SalesRecord>> getSalesRecords() {
        // These getters may load the full lists first, because the filter defaults to a copy of
        // them.
        final List<ParentStudentRecord> students = getFilterStudentList();
        final List<ProductRecord> products = getFilterProductList();
        // Returns an empty list at once, with no request and no scheduler change.
        if (students.isEmpty() || products.isEmpty()) {
            return Single.just(new ArrayList<>());
        }

        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final String username = accountService.getUsername();
        // Products are sent only when the filter is shorter than the full list. For example, 4
        // known products with 4 selected use the three-argument request; 2 selected add the
        // product list.
        final RetrieveParentStudentSalesRecordRequest request = products.size() == getFullProductList().size() ?
                new RetrieveParentStudentSalesRecordRequest(centerRecord, username, students) :
                new RetrieveParentStudentSalesRecordRequest(centerRecord, username, students, products);

        // A null body becomes an empty list. An error is logged and still passed on to the
        // subscriber, and the schedulers come from RxUtils.applySingleSchedulers.
        return communicationService.createService(SalesCommunicationService.class)
                .retrieveParentStudentSalesRecord(request)
                .map(salesRecords -> Stream.ofNullable(salesRecords).toList())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }
}
