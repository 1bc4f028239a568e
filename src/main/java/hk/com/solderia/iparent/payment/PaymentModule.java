/*
 * Declares the Dagger bindings for the payment screens. Four fragment types get injectors through
 * ContributesAndroidInjector, and two singleton providers build the payment backend objects. The
 * outstanding-payment cache is built first from the HTTP communication service. It is then passed,
 * together with ten other services, into the OnlinePaymentService constructor.
 */
package hk.com.solderia.iparent.payment;

import com.google.gson.Gson;

import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.payment.communication.PaymentCommunicationService;
import hk.com.solderia.backend.payment.communication.request.RetrieveParentOutstandingPaymentRequest;
import hk.com.solderia.backend.payment.communication.response.RetrieveParentOutstandingPaymentResponse;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.iparent.payment.service.OnlinePaymentService;

import io.reactivex.subjects.Subject;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@dagger.Module
public abstract class PaymentModule {

	/**
	 * Each ContributesAndroidInjector method lets Dagger create a subcomponent that can inject the
	 * returned fragment type. None of these methods is ever called directly.
	 */
	@ContributesAndroidInjector
	abstract WebViewFragment bindWebViewFragment();

	@ContributesAndroidInjector
	abstract PaymentFragment bindPaymentFragment();

	@ContributesAndroidInjector
	abstract CheckoutFragment bindCheckoutFragment();

	@ContributesAndroidInjector
	abstract PaymentRecyclerViewFragment bindPaymentRecyclerViewFragment();

	/**
	 * Builds one cache wrapper for the outstanding-payment call. It receives the key
	 * OutstandingPayment, a lifetime in milliseconds, the HTTP communication service, the service
	 * interface and the reflected method. The lifetime is five minutes converted to 5 × 60 × 1000
	 * = 300000 ms.
	 */
	@Provides
	@Singleton
	static CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> privideOutstandingPaymentService(BackendServerHttpCommunicationService communicationService) {
		try {
			// getMethod finds only a public method with this exact name and a single
			// RetrieveParentOutstandingPaymentRequest parameter. Renaming the method or changing
			// its signature makes the lookup throw NoSuchMethodException.
			Method method = PaymentCommunicationService.class.getMethod(
					"retrieveParentOutstandingPayment",
					RetrieveParentOutstandingPaymentRequest.class
			);

			return new CommunicationCacheService<>(
					"OutstandingPayment",
					TimeUnit.MILLISECONDS.convert(
							5L,
							TimeUnit.MINUTES
					),
					communicationService,
					PaymentCommunicationService.class,
					method
			);
		} catch (NoSuchMethodException e) {
			// A failed lookup yields null here. The factory's checkNotNullFromProvides then
			// rejects that null with an exception when the binding is requested, so no null cache
			// is ever injected.
			return null;
		}
	}

	/**
	 * Passes its eleven dependencies straight to the OnlinePaymentService constructor in a fixed
	 * order. Within this module, the cache argument's type is produced by
	 * privideOutstandingPaymentService above.
	 */
	@Provides
	@Singleton
	static OnlinePaymentService provideOnlinePaymentService(CenterService<CenterRecord> centerService,
	                                                        Subject<List<CenterRecord>> centerSelectSubject,
	                                                        AccountService<CenterRecord, ParentStudentRecord> accountService,
	                                                        StudentService<ParentStudentRecord, CenterRecord> studentService,
	                                                        SubjectService<iParentSubjectRecord, CenterRecord> subjectService,
	                                                        ProductService<CenterRecord> productService,
	                                                        ILocalization localization,
	                                                        SystemInfoService systemInfoService,
	                                                        BackendServerHttpCommunicationService backendServerHttpCommunicationService,
	                                                        CommunicationCacheService<PaymentCommunicationService, RetrieveParentOutstandingPaymentResponse> outstandingPaymentServiceCommunicationCacheService,
	                                                        Gson gson
	) {
		return new OnlinePaymentService(
				centerService,
				centerSelectSubject,
				accountService,
				studentService,
				subjectService,
				productService,
				localization,
				systemInfoService,
				backendServerHttpCommunicationService,
				outstandingPaymentServiceCommunicationCacheService,
				gson
		);
	}

}
