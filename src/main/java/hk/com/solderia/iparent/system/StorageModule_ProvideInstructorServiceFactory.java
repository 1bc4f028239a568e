/*
 * Provides an InstructorService typed on CenterRecord by passing an InstructorRepository and a
 * LanguageService to StorageModule.provideInstructorService. The LanguageService is the type that
 * StorageModule_ProvideLanguageServiceFactory produces. get resolves both from their providers and
 * delegates, and the static proxy accepts ready instances. A null from the module becomes a
 * NullPointerException on either path.
 */
package hk.com.solderia.iparent.system;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.database.repository.InstructorRepository;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.InstructorService;

import javax.inject.Provider;

public final class StorageModule_ProvideInstructorServiceFactory
    implements Factory<InstructorService<CenterRecord>> {
  private final StorageModule module;

  private final Provider<InstructorRepository> instructorRepositoryProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public StorageModule_ProvideInstructorServiceFactory(
      StorageModule module,
      Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.module = module;
    this.instructorRepositoryProvider = instructorRepositoryProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public InstructorService<CenterRecord> get() {
    // The repository is resolved before the language service. Because nothing is cached, each call
    // runs the module method again with whatever the two providers currently return.
    return Preconditions.checkNotNullFromProvides(
        module.provideInstructorService(
            instructorRepositoryProvider.get(), languageServiceProvider.get()));
  }

  public static StorageModule_ProvideInstructorServiceFactory create(
      StorageModule module,
      Provider<InstructorRepository> instructorRepositoryProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new StorageModule_ProvideInstructorServiceFactory(
        module, instructorRepositoryProvider, languageServiceProvider);
  }

  /**
   * Proxies {@link StorageModule#provideInstructorService(InstructorRepository, LanguageService)}.
   */
  public static InstructorService<CenterRecord> provideInstructorService(
      StorageModule instance,
      InstructorRepository instructorRepository,
      LanguageService languageService) {
    // Behaves like get with caller-supplied arguments. A null result is rejected the same way.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInstructorService(instructorRepository, languageService));
  }
}
