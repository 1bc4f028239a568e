/*
 * Dagger Factory that builds CheckInService instances from five Providers, one per constructor
 * dependency. create wraps the providers in a factory, and get reads every provider at call time
 * and hands the values to newInstance. newInstance calls the injected constructor directly, so
 * provider-based and direct construction share one path. The type parameters C and P pass through
 * unchanged, which keeps the center and student types consistent across the services supplied.
 */
package hk.com.solderia.backend.attendance.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;

import javax.inject.Provider;

public final class CheckInService_Factory<C extends AbstractCenterRecord, P extends ParentStudentRecord> implements Factory<CheckInService<C, P>> {
  /**
   * Each provider is held rather than resolved, so dependencies are fetched afresh on every get
   * call.
   */
  private final Provider<CenterService<C>> centerServiceProvider;

  private final Provider<StudentService<P, C>> studentServiceProvider;

  private final Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider;

  private final Provider<AccountService<C, ?>> accountServiceProvider;

  private final Provider<SystemInfoService<?>> systemInfoServiceProvider;

  public CheckInService_Factory(Provider<CenterService<C>> centerServiceProvider,
                                Provider<StudentService<P, C>> studentServiceProvider,
                                Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider,
                                Provider<AccountService<C, ?>> accountServiceProvider,
                                Provider<SystemInfoService<?>> systemInfoServiceProvider) {  
    this.centerServiceProvider = centerServiceProvider;
    this.studentServiceProvider = studentServiceProvider;
    this.backendServerHttpCommunicationServiceProvider = backendServerHttpCommunicationServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.systemInfoServiceProvider = systemInfoServiceProvider;
  }

  /**
   * Reads all five providers in constructor order and returns a new CheckInService on each call;
   * any sharing of instances depends on what the providers return, not on this factory.
   */
  @Override
  public CheckInService<C, P> get() {  
    return newInstance(centerServiceProvider.get(), studentServiceProvider.get(), backendServerHttpCommunicationServiceProvider.get(), accountServiceProvider.get(), systemInfoServiceProvider.get());
  }

  /**
   * Static entry point for wiring; it only stores the providers, so no dependency is resolved
   * until get is invoked.
   */
  public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> CheckInService_Factory<C, P> create(Provider<CenterService<C>> centerServiceProvider,
      Provider<StudentService<P, C>> studentServiceProvider,
      Provider<BackendServerHttpCommunicationService> backendServerHttpCommunicationServiceProvider,
      Provider<AccountService<C, ?>> accountServiceProvider,
      Provider<SystemInfoService<?>> systemInfoServiceProvider) {  
    return new CheckInService_Factory<C, P>(centerServiceProvider, studentServiceProvider, backendServerHttpCommunicationServiceProvider, accountServiceProvider, systemInfoServiceProvider);
  }

  /**
   * Builds a CheckInService from dependencies that are already resolved, bypassing the providers;
   * the arguments must follow the constructor's order.
   */
  public static <C extends AbstractCenterRecord, P extends ParentStudentRecord> CheckInService<C, P> newInstance(CenterService<C> centerService, StudentService<P, C> studentService, BackendServerHttpCommunicationService backendServerHttpCommunicationService, AccountService<C, ?> accountService, SystemInfoService<?> systemInfoService) {  
    return new CheckInService<C, P>(centerService, studentService, backendServerHttpCommunicationService, accountService, systemInfoService);
  }
}
