/*
 * Keeps the coupon screen's filter and builds its list. getCoupon fetches every coupon of the
 * logged-in parent in the selected center, keeps those matching the filter as it stands at call
 * time, and turns each into a CouponRecordItem with its student, student colour and localized
 * dates. The only changing state is couponFilter, so with the one shared instance a
 * setCouponFilter call affects every later getCoupon until initFilter sets All again. Errors are
 * logged and still passed to the subscriber, and RxUtils.applySingleSchedulers is applied to the
 * result.
 */
package hk.com.solderia.iparent.sales.service;

import android.graphics.Color;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.sales.adapter.CouponRecordItem;
import hk.com.solderia.iparent.sales.communications.RetrieveParentCouponRequest;
import hk.com.solderia.iparent.sales.communications.SalesCommunicationService;

import io.reactivex.Single;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The parent's coupons in the selected center, filtered by the coupon filter chosen on the coupon
 * screen.
 */
public class CouponRecordService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CouponRecordService.class);

    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final SystemInfoService systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    private final ILocalization localization;

    /**
     * Starts at All. isInFilter has no case for it, so it falls to the default branch and every
     * coupon passes.
     */
    private CouponRecord.CouponFilter couponFilter = CouponRecord.CouponFilter.All;

    public CouponRecordService(CenterService<CenterRecord> centerService,
                               AccountService<CenterRecord, ParentStudentRecord> accountService,
                               StudentService<ParentStudentRecord, CenterRecord> studentService,
                               SystemInfoService systemInfoService,
                               BackendServerHttpCommunicationService communicationService,
                               ILocalization localization) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.localization = localization;
    }

    /**
     * Every visit of the coupon screen starts with all coupons shown.
     */
    public void initFilter() {
        couponFilter = CouponRecord.CouponFilter.All;
    }

    public CouponRecord.CouponFilter getCouponFilter() {
        return couponFilter;
    }

    /**
     * The filter must not be null. isInFilter switches on it, and a switch on null throws a
     * NullPointerException as soon as one coupon is checked.
     */
    public void setCouponFilter(CouponRecord.CouponFilter couponFilter) {
        this.couponFilter = couponFilter;
    }

    /**
     * The coupons that pass the filter as list items (not selectable), with dates in the given
     * pattern.
     */
    public Single<List<CouponRecordItem>> getCoupon(RequestManager glide, String datePattern) {
        // Center, date format, colour and filter are read when getCoupon is called, not when the
        // reply arrives. A filter change while a request is in flight does not change that
        // request's result.
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        // Dates are formatted in the app's localization locale, not the device default, so the
        // pattern's month and day names follow the chosen language.
        final DateFormat dateFormat = new SimpleDateFormat(datePattern, localization.getLocale());
        // This colour from the system colour scheme is given to every item in its enabled-colour
        // slot.
        final int enabledColor = systemInfoService.getColorScheme().getButtonEisabled().getColor();
        final CouponRecord.CouponFilter filter = couponFilter;

        // The Retrofit service is obtained from communicationService on each call. The request
        // carries the selected center and the account's username.
        return communicationService.createService(SalesCommunicationService.class)
                .retrieveParentCoupon(new RetrieveParentCouponRequest(centerRecord, accountService.getUsername()))
                .map(couponRecords -> Stream.ofNullable(couponRecords)
                        .filter(couponRecord -> isInFilter(couponRecord, filter))
                        .map(couponRecord -> {
                            // The Optional itself goes to getStudentColor together with
                            // Color.BLACK, while the item gets the student or null. A coupon whose
                            // student is unknown locally is still listed.
                            final Optional<ParentStudentRecord> student = studentService.getStudent(couponRecord.getStudentKey());
                            return new CouponRecordItem(glide,
                                    centerRecord,
                                    couponRecord,
                                    student.orElse(null),
                                    studentService.getStudentColor(student, Color.BLACK),
                                    enabledColor,
                                    localization,
                                    dateFormat,
                                    false);
                        })
                        .toList())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Maps each filter to one CouponRecord check. For example, with Used a coupon whose isUsed is
     * false is dropped even if isValid is true.
     */
    private static boolean isInFilter(CouponRecord couponRecord, CouponRecord.CouponFilter filter) {
        switch (filter) {
            case ValidNow:
                return couponRecord.isValid();
            case ValidLater:
                return couponRecord.isNotYetValid();
            case Used:
                return couponRecord.isUsed();
            case Expired:
                return couponRecord.isExpiry();
            // All, and any filter value not listed above, keeps the coupon.
            default:
                return true;
        }
    }
}
