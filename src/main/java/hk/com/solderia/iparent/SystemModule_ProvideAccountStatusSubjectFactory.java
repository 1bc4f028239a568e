/*
 * Produces the account status Subject by delegating to SystemModule.provideAccountStatusSubject.
 * Each get() call runs the module method again, which creates a new PublishSubject.
 */
package hk.com.solderia.iparent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.authentication.services.AccountService;

import io.reactivex.subjects.Subject;

public final class SystemModule_ProvideAccountStatusSubjectFactory implements Factory<Subject<AccountService.Status>> {
  private final SystemModule module;

  public SystemModule_ProvideAccountStatusSubjectFactory(SystemModule module) {
    this.module = module;
  }

  @Override
  public Subject<AccountService.Status> get() {
    return provideAccountStatusSubject(module);
  }

  public static SystemModule_ProvideAccountStatusSubjectFactory create(SystemModule module) {
    return new SystemModule_ProvideAccountStatusSubjectFactory(module);
  }

  public static Subject<AccountService.Status> provideAccountStatusSubject(SystemModule instance) {
    // A null result from the module raises a NullPointerException here, not later at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountStatusSubject());
  }
}
