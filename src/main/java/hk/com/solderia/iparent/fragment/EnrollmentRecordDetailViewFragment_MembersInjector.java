/*
 * Sets the single EnrollmentServices field of an EnrollmentRecordDetailViewFragment. The factory
 * or constructor stores the provider, and each injectMembers call asks it for a value and assigns
 * it through injectEnrollmentServices.
 */
package hk.com.solderia.iparent.fragment;

import dagger.MembersInjector;

import hk.com.solderia.iparent.enrollment.services.EnrollmentServices;

import javax.inject.Provider;

@SuppressWarnings("MissingPermission")
public final class EnrollmentRecordDetailViewFragment_MembersInjector implements MembersInjector<EnrollmentRecordDetailViewFragment> {
  private final Provider<EnrollmentServices> enrollmentServicesProvider;

  public EnrollmentRecordDetailViewFragment_MembersInjector(
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    this.enrollmentServicesProvider = enrollmentServicesProvider;
  }

  public static MembersInjector<EnrollmentRecordDetailViewFragment> create(
      Provider<EnrollmentServices> enrollmentServicesProvider) {
    return new EnrollmentRecordDetailViewFragment_MembersInjector(enrollmentServicesProvider);
  }

  /**
   * Calls get() on every invocation, so the fragment receives whatever the provider's binding
   * returns at that moment, including null.
   */
  @Override
  public void injectMembers(EnrollmentRecordDetailViewFragment instance) {
    injectEnrollmentServices(instance, enrollmentServicesProvider.get());
  }

  public static void injectEnrollmentServices(EnrollmentRecordDetailViewFragment instance,
      EnrollmentServices enrollmentServices) {
    instance.enrollmentServices = enrollmentServices;
  }
}
