/*
 * Drives the parent checkout flow: it loads outstanding enrollment and sales payments into list
 * items, keeps the parent's selected records, net amount, pay method and coupons, and asks the
 * backend for coupon discounts and for an online payment request. The usual order is getOrderItem,
 * setSelectPaymentRecords, optionally calculateDiscount, validate, then requestOnlinePayment,
 * whose response is read again later. That stored response's trace id gates which payment results
 * are published, and its request id makes the next getOrderItem fetch that request's records. A
 * center-list subject clears the cached payments and the selection whenever it emits.
 */
package hk.com.solderia.iparent.payment.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.annimon.stream.Collectors;
import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.qualevia.tapngosdk.TapNGoPayResult;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateUtils;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.payment.AliPayResult;
import hk.com.solderia.backend.payment.PaymentMethod;
import hk.com.solderia.backend.payment.ValidationResponse;
import hk.com.solderia.backend.payment.communication.GetAvailableCouponAndCalculateDiscountRequest;
import hk.com.solderia.backend.payment.communication.GetAvailableCouponAndCalculateDiscountResponse;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.request.OnlinePaymentRequest;
import hk.com.solderia.backend.payment.communication.request.OrderItem;
import hk.com.solderia.backend.payment.communication.request.PayRequest;
import hk.com.solderia.backend.payment.communication.request.RetrieveParentOutstandingPaymentRequest;
import hk.com.solderia.backend.payment.communication.response.OnlinePaymentRequestResponse;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.payment.data.CouponRecord;
import hk.com.solderia.backend.payment.data.PaymentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.IDateLocalization;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.localization.ITimeLocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.backend.util.MathUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.payment.item.EnrollmentSectionItem;
import hk.com.solderia.iparent.payment.item.OrderHeaderItem;
import hk.com.solderia.iparent.payment.item.OrderSectionItem;
import hk.com.solderia.iparent.payment.item.SalesRecordSectionItem;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OnlinePaymentService {

    private static final Logger LOGGER = LoggerFactory.getLogger(OnlinePaymentService.class);


    //dependencies
    private final CenterService<CenterRecord> centerService;
    private final AccountService<CenterRecord, ParentStudentRecord> accountService;
    private final StudentService<ParentStudentRecord, CenterRecord> studentService;
    private final SubjectService<iParentSubjectRecord, CenterRecord> subjectService;
    private final ProductService<CenterRecord> productService;
    private final ILocalization localization;
    private final SystemInfoService systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;
    private final CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService;
    private final Gson gson;

    /**
     * Subscription to the center-list subject; it is released only in finalize.
     */
    private final Disposable disposable;

    /**
     * Emits payment status strings, and only for results whose trace id matches the stored request
     * response. Being a PublishSubject, it replays nothing to late subscribers.
     */
    private final PublishSubject<String> paymentStatusSubject;
    /**
     * Last successful online payment request response. getOrderItem reads its request id once and
     * then clears it; the setPaymentResult overloads compare against its trace id.
     */
    private OnlinePaymentRequestResponse paymentRequestResponse;
    /**
     * May be null. Every amount and order-item builder treats null as an empty selection.
     */
    private List<PaymentRecord> selectPaymentRecords;
    private PaymentMethod payMethod;
    /**
     * Amount due, stored rather than derived. setSelectPaymentRecords sets it to subtotal minus
     * paid; requestOnlinePayment overwrites it with the coupon-discounted and capped value.
     */
    private double netAmount;
    /**
     * Holds the latest coupon discount response so that requestOnlinePayment can read it
     * synchronously with getValue; it stays empty until calculateDiscount first succeeds.
     */
    private final BehaviorSubject<GetAvailableCouponAndCalculateDiscountResponse> queryCouponSubject;
    private List<CouponRecord> selectedCoupons;

    /**
     * The center subject is not stored. Only its subscription is kept, which resets payment state
     * whenever the centers are reloaded.
     */
    public OnlinePaymentService(final CenterService<CenterRecord> centerService, final Subject<List<CenterRecord>> retrieveCenterSubject, final AccountService<CenterRecord, ParentStudentRecord> accountService, final StudentService<ParentStudentRecord, CenterRecord> studentService, final SubjectService<iParentSubjectRecord, CenterRecord> subjectService, final ProductService<CenterRecord> productService, final ILocalization localization, final SystemInfoService systemInfoService, final BackendServerHttpCommunicationService communicationService, final CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> cacheService, final Gson gson) {
        this.centerService = centerService;
        this.accountService = accountService;
        this.studentService = studentService;
        this.subjectService = subjectService;
        this.productService = productService;
        this.localization = localization;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        this.cacheService = cacheService;
        this.gson = gson;

        // Each emitted center list clears the payment cache and the selection, which also resets
        // the net amount to zero.
        this.disposable = retrieveCenterSubject
                .doOnNext(centers -> clearCache())
                .subscribe();
        this.paymentStatusSubject = PublishSubject.create();
        this.selectedCoupons = new ArrayList<>();
        this.queryCouponSubject = BehaviorSubject.create();
    }

    /**
     * Builds one flat list: all enrollment items first, then all sales items. Each section has a
     * single header object shared by its items. Records whose student, or for enrollments whose
     * subject, cannot be resolved are dropped rather than failing the whole list.
     */
    public Single<List<OrderSectionItem>> getOrderItem(final Context context) {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();

        // The date pattern comes from resources but uses the app's localization locale, not the
        // device locale.
        final DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.date_format_patten_long), localization.getLocale());
        final String tbdTitle = localization.getTitle("TBD");
        final String multiTitle = localization.getTitle("Multi");
        // Dates that DateUtils rejects as invalid show the localized "TBD" title instead of a
        // formatted date.
        final IDateLocalization dateLocalization = date -> {
            if (DateUtils.isInvalid(date)) {
                return tbdTitle;
            }

            return dateFormat.format(date);
        };
        // A time such as "9:30" or "14:05" passes through unchanged. The literal markers "TBD" and
        // "Multi" map to cached titles, and any other text is looked up as a localization key.
        final ITimeLocalization timeLocalization = time -> {
            if (time.matches("\\d+:\\d+")) {
                return time;
            }
            if (TextUtils.equals(time, "TBD")) {
                return tbdTitle;
            }
            if (TextUtils.equals(time, "Multi")) {
                return multiTitle;
            }

            return localization.getTitle(time);
        };
        final RequestManager glide = Glide.with(context);
        // If an online payment request was just made and has an id, the query is scoped to that
        // request's records. Otherwise it fetches all outstanding payments for the parent at the
        // selected center.
        final RetrieveParentOutstandingPaymentRequest retrieveParentOutstandingPaymentRequest = Objects.nonNull(paymentRequestResponse) && !TextUtils.isEmpty(paymentRequestResponse.getPaymentRequestId()) ? new RetrieveParentOutstandingPaymentRequest(centerRecord, accountService.getUsername(), paymentRequestResponse.getPaymentRequestId()) : new RetrieveParentOutstandingPaymentRequest(centerRecord, accountService.getUsername());

        // After a successful load the stored request response is cleared, so only the first
        // refresh after a payment is scoped to that request.
        return cacheService.getCache(retrieveParentOutstandingPaymentRequest)
                .map(response -> {

                    final OrderHeaderItem enrollmentSectionItem = new OrderHeaderItem(localization.getTitle("Enrollment"));
                    // Both nested Optionals fall back to null, and withoutNulls then removes the
                    // item. A missing student or an unknown subject code therefore silently omits
                    // that enrollment.
                    List<EnrollmentSectionItem> orderItems = Stream.ofNullable(response.getEnrollmentRecords())
                            .map(enrollmentPaymentRecord -> studentService.getStudent(enrollmentPaymentRecord.getStudentKey())
                                    .map(studentRecord -> subjectService.getSubjectForSubjectCode(enrollmentPaymentRecord.getSubject())
                                            .map(subjectRecord -> new EnrollmentSectionItem(
                                                    enrollmentSectionItem,
                                                    glide,
                                                    enrollmentPaymentRecord,
                                                    centerRecord,
                                                    LanguageUtils.getSubjectName(subjectRecord, localization.getLocale()),
                                                    studentRecord,
                                                    dateLocalization,
                                                    timeLocalization,
                                                    localization,
                                                    ColorCode.getColor(ColorCode.MessageContactColor, studentService.getIndexOfStudent(studentRecord)),
                                                    systemInfoService.getColorScheme().getButtonEisabled().getColor()
                                            )).orElse(null)).orElse(null)
                            )
                            .withoutNulls()
                            .toList();
                    List<OrderSectionItem> allItems = new ArrayList<>(orderItems);

                    final OrderHeaderItem salesHeaderItem = new OrderHeaderItem(localization.getTitle("Sales"));
                    final List<SalesRecordSectionItem> itemList = Stream.ofNullable(response.getSalesRecords())
                            .map(salesPaymentRecord -> {
                                // A null product code gives an empty Optional. An unknown code
                                // also ends empty, because mapping the looked-up Optional to null
                                // empties it.
                                final Optional<ProductRecord> productRecordOptional = Optional.ofNullable(salesPaymentRecord.getProductCode())
                                        .map(productService::getProductByProductCode)
                                        .map(productOptional -> productOptional.orElse(null));

                                // For example, product code "BK01" with no matching product shows
                                // "BK01" as the product name.
                                final String productName = productRecordOptional.map(productRecord -> LanguageUtils.getProductName(productRecord, localization.getLocale())).orElse(salesPaymentRecord.getProductCode());

                                // Sales items need only the student. The color input here is the
                                // student index itself, whereas enrollment items receive an
                                // already resolved ColorCode color.
                                return studentService.getStudent(salesPaymentRecord.getStudentKey())
                                        .map(studentRecord -> new SalesRecordSectionItem(
                                                salesHeaderItem,
                                                glide,
                                                salesPaymentRecord,
                                                centerRecord,
                                                studentRecord,
                                                productName,
                                                localization,
                                                studentService.getIndexOfStudent(studentRecord),
                                                systemInfoService.getColorScheme().getButtonEisabled().getColor()
                                        )).orElse(null);
                            })
                            .withoutNulls()
                            .toList();
                    allItems.addAll(itemList);

                    return allItems;
                })

                .doOnSuccess(sectionItems -> setPaymentRequestResponse(null))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Clears the selection through the setter so that the net amount is recomputed (to zero) along
     * with the cache.
     */
    public void clearCache() {
        this.cacheService.clear();

        setSelectPaymentRecords(null);
    }

    public List<PaymentRecord> getSelectPaymentRecords() {
        return selectPaymentRecords;
    }

    /**
     * Setting the selection always recomputes the net amount from fees and payments, discarding
     * any earlier coupon discount or cap.
     */
    public void setSelectPaymentRecords(final List<PaymentRecord> selectPaymentRecords) {
        this.selectPaymentRecords = selectPaymentRecords;

        // For example, fees 500 and 300 with 100 already paid give 800 - 100 = 700.
        double totalAmount = getSubTotal() - getTotalPaid();
        // update totalAmount
        setNetAmount(totalAmount);
    }

    public void setPayMethod(final PaymentMethod payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Compares the stored net amount with the per-method limit. It returns status 0 with an empty
     * message when within the limit, or status 100 with a localized prompt when over it. It never
     * errors.
     */
    public Single<ValidationResponse> validate(final PaymentMethod paymentMethod) {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final double netAmt = getNetAmt();

        // For methods without a configured limit, the limit equals the net amount itself, so this
        // check cannot exceed it.
        final double paymentAmountLimit = getPaymentAmountLimit(centerRecord, paymentMethod);

        // default: within limit, no message
        int status = 0;
        String message = "";

        // For example, a net amount of 700 against an AlipayHK limit of 500 gives status 100, and
        // the message includes 500 formatted as currency.
        if (netAmt > paymentAmountLimit) {
            status = 100;
            LOGGER.debug("${} is already over the limit {} of Payment Method {}", netAmt, paymentAmountLimit, paymentMethod);
            message = localization.getTitle("You can only pay a maximum of $%@1 per transaction. Would you like to proceed?", MathUtils.formatAsCurrencyWithoutSign(paymentAmountLimit));
        }

        LOGGER.debug("Validate Payment Method {} with Amount ${} Result, Status: {}, Message: {}", paymentMethod, MathUtils.formatAsCurrencyWithoutSign(netAmt), status, message);

        final ValidationResponse response = new ValidationResponse();
        response.setStatus(status);
        response.setMessage(message);
        return Single.just(response);
    }

    /**
     * The inner validate runs when this method is called, so the amount check and its log happen
     * immediately. Only delivery waits for the install check, and a missing app ends the Single
     * with that error.
     */
    public Single<ValidationResponse> validate(final PaymentMethod paymentMethod, final Context context) {
        return isPaymentAppInstalled(paymentMethod, context)
                .andThen(validate(paymentMethod));
    }

    /**
     * Recomputes the amount to charge as outstanding minus the latest coupon discount, capped at
     * the method's limit. It stores the result as the net amount and sends the request. On success
     * the response is kept and the payment cache is cleared.
     */
    public Single<OnlinePaymentRequestResponse> requestOnlinePayment(final PaymentMethod paymentMethod) {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();

        final String language = LanguageUtils.isChinese(localization.getLocale()) ? "Chinese" : "English";
        final List<OrderItem> orderItems = Stream.ofNullable(getSelectPaymentRecords()).map(paymentRecord -> {
            final OrderItem orderItem = new OrderItem();
            orderItem.setType(paymentRecord.getType());
            orderItem.setTypeKey(paymentRecord.getPrimaryKey());

            return orderItem;
        }).toList();

        // If calculateDiscount has never succeeded, this is null, and neither a discount nor a
        // coupon usage is sent.
        final GetAvailableCouponAndCalculateDiscountResponse response = queryCouponSubject.getValue();

        // Starts from the raw outstanding amount, not the stored net amount, so an earlier cap or
        // discount is not applied twice.
        double totalAmount = getSubTotal() - getTotalPaid();

        if (response != null) {
            totalAmount = totalAmount - response.getCouponTotalDiscount();
        }

        // When the fallback applies, the limit is the stored net amount from before this call's
        // coupon deduction. A discounted total is then below it and stays unchanged.
        final double maxLimit = getPaymentAmountLimit(centerRecord, paymentMethod);
        // For example, 700 outstanding minus a 50 coupon gives 650. With a 600 limit, 600 is
        // charged, and the net amount becomes 600.
        totalAmount = totalAmount > maxLimit ? maxLimit : totalAmount;

        // update totalAmount
        setNetAmount(totalAmount);

        final OnlinePaymentRequest request = new OnlinePaymentRequest(centerRecord);
        request.setAppID(systemInfoService.getAppId());
        request.setPayMethod(paymentMethod.toString());
        // The amount is sent as text with two decimals, formatted in the app locale, so 600
        // becomes "600.00" in locales that use a dot separator.
        request.setAmount(String.format(localization.getLocale(), "%.2f", getNetAmt()));
        request.setLanguage(language);
        request.setOrderItems(orderItems);
        request.setPayer(accountService.getUsername());
        request.setDeviceToken(systemInfoService.getDeviceToken());

        if (response != null) {
            request.setCouponUsage(response.getCouponUsage());
        }

        LOGGER.debug("Request Payment ${} via {}, items: {}, language: {}", getNetAmt(), paymentMethod, orderItems.size(), language);
        // Storing the response lets setPaymentResult match trace ids and lets the next
        // getOrderItem scope to this request. Clearing the cache makes that call fetch fresh data.
        return communicationService.createService(PaymentCommunicationService.class)
                .requestOnlinePayment(request)
                .doOnSuccess(paymentRequestResponse -> this.paymentRequestResponse = paymentRequestResponse)
                .doOnSuccess(response1 -> cacheService.clear())
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Only AlipayHK, TapNGo and PayMe have a package to check. Every other method completes at
     * once.
     */
    public Completable isPaymentAppInstalled(final PaymentMethod paymentMethod, final Context context) {
        String packageName = "";
        String missingAppAlertMessage = "";
        switch (paymentMethod) {
            case AlipayHK:
                packageName = context.getString(R.string.alipay_package);
                missingAppAlertMessage = localization.getTitle("Please install AlipayHK app first");
                break;
            case TapNGo:
                packageName = context.getString(R.string.tapNgo_package);
                missingAppAlertMessage = localization.getTitle("Please install TapNGo app first");
                break;
            case PayMe:
                packageName = context.getString(R.string.payme_package);
                missingAppAlertMessage = localization.getTitle("Please install PayMe app first");
                break;
        }

        // The package check reports a missing app as an error. On NameNotFoundException a dialog
        // is shown, but the error still reaches the subscriber because doOnError does not consume
        // it.
        if (!TextUtils.isEmpty(packageName)) {
            final String finalMissingAppAlertMessage = missingAppAlertMessage;
            return ActivityUtils.isPackageInstalled(packageName, context)
                    .doOnError(throwable -> {
                        if (throwable instanceof PackageManager.NameNotFoundException) {

                            DialogUtils.build(context)
                                    .setMessage(finalMissingAppAlertMessage)
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    });
        }

        return Completable.complete();
    }

    /**
     * The blocking payV2 call sits inside create, so the Alipay SDK runs only on subscription, on
     * whatever scheduler the RxUtils transformer provides. The raw result map is wrapped in
     * AliPayResult and the Single always succeeds.
     */
    public Single<AliPayResult> requestAliPay(final OnlinePaymentRequestResponse response, final AppCompatActivity appCompatActivity) {
        return Single.<AliPayResult>create(emitter -> {
            final PayTask payTask = new PayTask(appCompatActivity);
            // The SDK data comes from the backend's online payment response, so
            // requestOnlinePayment must have succeeded first.
            final Map<String, String> result = payTask.payV2(response.getSdkData(), true);
            final AliPayResult aliPayResult = new AliPayResult(result);

            LOGGER.info("AliPay Map: {}", result.toString());

            emitter.onSuccess(aliPayResult);
        }).compose(RxUtils.applySingleSchedulers());
    }

    public OnlinePaymentRequestResponse getPaymentRequestResponse() {
        return paymentRequestResponse;
    }

    public void setPaymentRequestResponse(final OnlinePaymentRequestResponse paymentRequestResponse) {
        this.paymentRequestResponse = paymentRequestResponse;
    }

    /**
     * The active server prefix and the script name are joined with no separator added.
     */
    public String getPaymentRequestUrl() {
        return String.format("%s%s", BackendServerHttpCommunicationService.getActiveServer(), "payrequest.php");
    }

    /**
     * Builds the JSON body for the URL above and returns it as bytes in the platform default
     * charset. setPayMethod must be called first, because the pay method is converted with
     * toString.
     */
    public byte[] getPaymentRequest() {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final String payer = accountService.getUsername();

        final PayRequest payRequest = new PayRequest();
        payRequest.setCenterkey(centerRecord.getCenterkey());
        payRequest.setCenterdb(centerRecord.getCenterdb());
        // The amount is the raw outstanding total over the selection (fee minus paid per record),
        // with no coupon discount or method cap applied.
        payRequest.setAmt(Stream.ofNullable(selectPaymentRecords).mapToDouble(value -> value.getTotalFee() - value.getPaid()).sum());
        payRequest.setExtrafield1("iparent");
        // The language falls back to "Chinese" for any locale LanguageUtils does not treat as
        // English.
        payRequest.setLanguage(LanguageUtils.isEnglish(localization.getLocale()) ? "English" : "Chinese");
        payRequest.setOrderItems(
                Stream.ofNullable(selectPaymentRecords)
                        .map(paymentRecord -> {
                            final OrderItem orderItem = new OrderItem();
                            orderItem.setType(paymentRecord.getType());
                            orderItem.setTypeKey(paymentRecord.getPrimaryKey());

                            return orderItem;
                        })

                        .toList()
        );
        payRequest.setPayer(payer);
        payRequest.setPayMethod(payMethod.toString());
        payRequest.setServerPath(BackendServerHttpCommunicationService.getActiveServer());

        final String json = gson.toJson(payRequest);

        LOGGER.info("PayRequest: {}", json);

        return json.getBytes();
    }

    public boolean isSelectForCheckout() {
        // Both a null and an empty selection give false.
        return Stream.ofNullable(getSelectPaymentRecords()).count() >= 1;
    }

    /**
     * True while records are selected but no pay method is chosen yet. isProgressPayment is its
     * counterpart once a method is set.
     */
    public boolean isSelectPaymentMethod() {
        return isSelectForCheckout() && Objects.isNull(payMethod);
    }

    public boolean isProgressPayment() {
        return isSelectForCheckout() && Objects.nonNull(payMethod);
    }

    public double getSubTotal() {
        return Stream.ofNullable(getSelectPaymentRecords())
                .collect(Collectors.summingDouble(PaymentRecord::getTotalFee));
    }

    public double getTotalPaid() {
        return Stream.ofNullable(getSelectPaymentRecords())
                .collect(Collectors.summingDouble(PaymentRecord::getPaid));
    }

    /**
     * The limit comes from the selected center only when that center enables the method. AlipayHK,
     * FPS and TapNGo are checked. A disabled method, or any other method, falls back to the
     * current net amount.
     */
    private double getPaymentAmountLimit(final CenterRecord centerRecord, final PaymentMethod paymentMethod) {
        final double paymentAmountLimit;
        if (centerRecord.isAlipayOK() && paymentMethod == PaymentMethod.AlipayHK) {
            paymentAmountLimit = centerRecord.getAlipayhkTransactionLimit();
        } else if (centerRecord.isFPSOK() && paymentMethod == PaymentMethod.FPS) {
            paymentAmountLimit = centerRecord.getFpsTransactionLimit();
        } else if (centerRecord.isTapAndGoOK() && paymentMethod == PaymentMethod.TapNGo) {
            paymentAmountLimit = centerRecord.getFpsTransactionLimit();
        } else {
            paymentAmountLimit = getNetAmt();
        }

        return paymentAmountLimit;
    }

    public void setNetAmount(final double netAmount) {
        this.netAmount = netAmount;
    }

    public double getNetAmt() {
        return netAmount;
    }

    /**
     * Replaces the selected coupons and asks the backend for discounts on the current selection. A
     * successful response is pushed to the behavior subject for requestOnlinePayment and UI
     * observers. On failure the subject keeps its previous value.
     */
    public Completable calculateDiscount(final List<CouponRecord> selectedCoupons) {
        this.selectedCoupons = selectedCoupons;

        return getAvailableCouponAndCalculateDiscount()
                .doOnSuccess(queryCouponSubject::onNext)
                .ignoreElement();
    }

    private Single<GetAvailableCouponAndCalculateDiscountResponse> getAvailableCouponAndCalculateDiscount() {
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        final String parentContact = accountService.getUsername();

        final List<OrderItem> orderItems = Stream.ofNullable(selectPaymentRecords)
                .map(paymentRecord -> {
                    final OrderItem orderItem = new OrderItem();
                    orderItem.setType(paymentRecord.getType());
                    orderItem.setTypeKey(paymentRecord.getPrimaryKey());
                    return orderItem;
                }).toList();
        // Coupon keys are sent as one comma-separated string, for example keys "C1" and "C2"
        // become "C1,C2".
        final String select =Stream.ofNullable(selectedCoupons).map(CouponRecord::getCouponKey).collect(Collectors.joining(","));
        final GetAvailableCouponAndCalculateDiscountRequest request = new GetAvailableCouponAndCalculateDiscountRequest(centerRecord);
        request.setParentContact(parentContact);
        request.setOrderitems(orderItems);
        request.setSelectedCoupons(select);

        return communicationService.createService(PaymentCommunicationService.class)
                .getAvailableCouponAndCalculateDiscount(request)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Relies on a stored request response, because its trace id is used as the one to match.
     */
    public void setPaymentResult(final String status) {
        setPaymentResult(status, paymentRequestResponse.getTraceId());
    }

    public void setPaymentResult(final TapNGoPayResult tapNGoPayResult) {
        // A TapNGo result code of "0" is published as "success". Any other or missing code
        // publishes the SDK message, which the empty-status check below drops if the message is
        // blank.
        if (tapNGoPayResult.getResultCode() != null && tapNGoPayResult.getResultCode().equals("0")) {
            LOGGER.debug("onPaymentSuccess, result code:" + tapNGoPayResult.getResultCode());
            setPaymentResult("success", paymentRequestResponse.getTraceId());
        } else {
            LOGGER.debug("onPaymentFail, result code:" + tapNGoPayResult.getResultCode());
            setPaymentResult(tapNGoPayResult.getMessage(), paymentRequestResponse.getTraceId());
        }
    }

    /**
     * Publishes the status only when both values are non-empty, a request response is stored, and
     * its trace id equals the given one. Results from other or stale requests are ignored.
     */
    public void setPaymentResult(final String status, final String serviceTraceId) {
        if (TextUtils.isEmpty(status) || TextUtils.isEmpty(serviceTraceId)) {
            return;
        }

        if (paymentRequestResponse == null || !TextUtils.equals(paymentRequestResponse.getTraceId(), serviceTraceId)) {
            return;
        }

        LOGGER.debug("Same TraceID is found");

        paymentStatusSubject.onNext(status);
    }

    public PublishSubject<String> getPaymentStatusSubject() {
        return paymentStatusSubject;
    }

    public BehaviorSubject<GetAvailableCouponAndCalculateDiscountResponse> getQueryCouponSubject() {
        return queryCouponSubject;
    }

    /**
     * Releases the center subscription and completes both subjects so their observers are told the
     * stream has ended; the null checks guard against a partly built instance.
     */
    @Override
    protected void finalize() throws Throwable {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (paymentStatusSubject != null && !paymentStatusSubject.hasComplete()) {
            paymentStatusSubject.onComplete();
        }

        if (queryCouponSubject != null && !queryCouponSubject.hasComplete()){
            queryCouponSubject.onComplete();
        }
    }
}
