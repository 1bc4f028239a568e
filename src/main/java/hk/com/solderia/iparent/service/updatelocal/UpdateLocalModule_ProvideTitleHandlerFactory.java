/*
 * Supplies a Handler to a Dagger object graph by calling UpdateLocalModule.provideTitleHandler
 * with a CenterService and a LanguageService. The constructor and the static create method only
 * store the module and the two providers, and nothing is resolved until get runs. The static
 * provideTitleHandler lets a caller pass ready-made services directly. It rejects a null result
 * from the module the same way get does.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

import javax.inject.Provider;

/**
 * A {@link Factory} that produces a
 * {@link Handler }
 * in a dagger object graph.
 *
 */
public final class UpdateLocalModule_ProvideTitleHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;
  private final Provider<CenterService<CenterRecord>> centerServiceProvider;
  private final Provider<LanguageService> languageServiceProvider;

  public UpdateLocalModule_ProvideTitleHandlerFactory(
      UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  @Override
  public Handler get() {
    // Each call resolves both providers and asks the module again, and this class keeps no
    // instance between calls. Whether callers share one Handler therefore depends on how the
    // component scopes this factory.
    return provideTitleHandler(module, centerServiceProvider.get(), languageServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideTitleHandlerFactory create(
      UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new UpdateLocalModule_ProvideTitleHandlerFactory(
        module, centerServiceProvider, languageServiceProvider);
  }

  public static Handler provideTitleHandler(
      UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      LanguageService languageService) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null Handler never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTitleHandler(centerService, languageService));
  }
}
