/*
 * Supplies InstructorService instances for Dagger from providers for an instructor repository and
 * the language service. get() reads both providers on every call and hands them to newInstance,
 * which always calls the constructor, so each call produces its own service. Unlike the factories
 * above, it passes in no account status subject.
 */
package hk.com.solderia.backend.system.services;

import dagger.internal.Factory;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.system.localization.LanguageService;

import javax.inject.Provider;

public final class InstructorService_Factory<C extends AbstractCenterRecord> implements Factory<InstructorService<C>> {
  private final Provider<InstructorRepository> instructorRepositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public InstructorService_Factory(Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.instructorRepositoryProvider = instructorRepositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public InstructorService<C> get() {
    return newInstance(instructorRepositoryProvider.get(), languageServiceProvider.get());
  }

  /**
   * Stores the providers only; resolving them waits until get().
   */
  public static <C extends AbstractCenterRecord> InstructorService_Factory<C> create(
      Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new InstructorService_Factory<>(instructorRepositoryProvider, languageServiceProvider);
  }

  /**
   * Direct construction from resolved dependencies, in constructor argument order.
   */
  public static <C extends AbstractCenterRecord> InstructorService<C> newInstance(
      InstructorRepository instructorRepository, LanguageService languageService) {
    return new InstructorService<>(instructorRepository, languageService);
  }
}
