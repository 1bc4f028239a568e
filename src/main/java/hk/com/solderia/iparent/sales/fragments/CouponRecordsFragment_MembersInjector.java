/*
 * Sets the six @Inject fields of CouponRecordsFragment from Dagger providers. The constructor, or
 * the static create factory, keeps one provider per field. injectMembers then calls get on each
 * provider and passes the value to a static setter that assigns the field directly. This works
 * because the fields are package-private and this class shares their package. Nothing reaches the
 * fragment until injectMembers runs, so it must run before the fragment reads any of these fields.
 */
package hk.com.solderia.iparent.sales.fragments;

import dagger.MembersInjector;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.updatelocal.UpdateLocalDataRequestResponse;
import hk.com.solderia.backend.server.updatelocal.events.iParentUpdateLocalDataEvent;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.activity.SplashScreenActivity;
import hk.com.solderia.iparent.sales.service.CouponRecordService;
import hk.com.solderia.iparent.sales.service.SalesRecordService;

import javax.inject.Provider;

public final class CouponRecordsFragment_MembersInjector
		implements MembersInjector<CouponRecordsFragment> {
	/**
	 * One provider per injected field; values are fetched only when injectMembers runs, not at
	 * construction.
	 */
	private final Provider<ILocalization> localizationProvider;

	private final Provider<SalesRecordService> salesRecordServiceProvider;

	private final Provider<CenterService<CenterRecord>> centerServiceProvider;

	private final Provider<CouponRecordService> couponRecordServiceProvider;

	private final Provider<UpdateLocalDataResultHelper<CenterRecord, iParentUpdateLocalDataEvent, SplashScreenActivity, UpdateLocalDataRequestResponse>>
			resultHelperProvider;

	private final Provider<SystemInfoService> systemInfoServiceProvider;

	/**
	 * Stores the providers as given; the argument order matches create.
	 */
	public CouponRecordsFragment_MembersInjector(
			Provider<ILocalization> localizationProvider,
			Provider<SalesRecordService> salesRecordServiceProvider,
			Provider<CenterService<CenterRecord>> centerServiceProvider,
			Provider<CouponRecordService> couponRecordServiceProvider,
			Provider<UpdateLocalDataResultHelper<CenterRecord,
					iParentUpdateLocalDataEvent, SplashScreenActivity,
					UpdateLocalDataRequestResponse>> resultHelperProvider,
			Provider<SystemInfoService> systemInfoServiceProvider) {
		this.localizationProvider = localizationProvider;
		this.salesRecordServiceProvider = salesRecordServiceProvider;
		this.centerServiceProvider = centerServiceProvider;
		this.couponRecordServiceProvider = couponRecordServiceProvider;
		this.resultHelperProvider = resultHelperProvider;
		this.systemInfoServiceProvider = systemInfoServiceProvider;
	}

	/**
	 * Returns a new injector over the given providers, with the same argument order as the
	 * constructor.
	 */
	public static MembersInjector<CouponRecordsFragment> create(
			Provider<ILocalization> localizationProvider,
			Provider<SalesRecordService> salesRecordServiceProvider,
			Provider<CenterService<CenterRecord>> centerServiceProvider,
			Provider<CouponRecordService> couponRecordServiceProvider,
			Provider<UpdateLocalDataResultHelper<CenterRecord,
					iParentUpdateLocalDataEvent, SplashScreenActivity,
					UpdateLocalDataRequestResponse>> resultHelperProvider,
			Provider<SystemInfoService> systemInfoServiceProvider) {
		return new CouponRecordsFragment_MembersInjector(localizationProvider,
				salesRecordServiceProvider, centerServiceProvider,
				couponRecordServiceProvider, resultHelperProvider,
				systemInfoServiceProvider);
	}

	/**
	 * Pulls one value from each provider on every call and assigns it. Whether get returns a
	 * shared or fresh object depends on how the binding is scoped. The order of the six steps has
	 * no effect because each setter only assigns a field. It must finish before the fragment's
	 * onCreate, which reads couponRecordService.
	 */
	@Override
	public void injectMembers(CouponRecordsFragment instance) {
		injectLocalization(instance, localizationProvider.get());
		injectSalesRecordService(instance, salesRecordServiceProvider.get());
		injectCenterService(instance, centerServiceProvider.get());
		injectCouponRecordService(instance, couponRecordServiceProvider.get());
		injectResultHelper(instance, resultHelperProvider.get());
		injectSystemInfoService(instance, systemInfoServiceProvider.get());
	}

	/**
	 * Each static setter writes one package-private field directly and can be called on its own to
	 * set just that field.
	 */
	public static void injectLocalization(CouponRecordsFragment instance,
	                                      ILocalization localization) {
		instance.localization = localization;
	}

	public static void injectSalesRecordService(CouponRecordsFragment instance,
	                                            SalesRecordService salesRecordService) {
		instance.salesRecordService = salesRecordService;
	}

	public static void injectCenterService(CouponRecordsFragment instance,
	                                       CenterService<CenterRecord> centerService) {
		instance.centerService = centerService;
	}

	public static void injectCouponRecordService(CouponRecordsFragment instance,
	                                             CouponRecordService couponRecordService) {
		// couponRecordService supplies the coupon items and holds the selected coupon filter that
		// the fragment reads and writes.
		instance.couponRecordService = couponRecordService;
	}

	public static void injectResultHelper(CouponRecordsFragment instance,
	                                      UpdateLocalDataResultHelper<CenterRecord,
			                                      iParentUpdateLocalDataEvent, SplashScreenActivity,
			                                      UpdateLocalDataRequestResponse> resultHelper) {
		// The four type arguments here must match the fragment field's declaration exactly, or the
		// assignment will not compile.
		instance.resultHelper = resultHelper;
	}

	public static void injectSystemInfoService(CouponRecordsFragment instance,
	                                           SystemInfoService systemInfoService) {
		instance.systemInfoService = systemInfoService;
	}
}
