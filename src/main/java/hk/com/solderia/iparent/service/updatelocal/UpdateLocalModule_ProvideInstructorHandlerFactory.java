/*
 * Provides the instructor Handler for dependency injection by feeding a center service and an
 * instructor service to the module's provideInstructorHandler. get obtains both services from
 * their providers on every call, then calls the static provideInstructorHandler with them and the
 * stored module. That static method throws on a null result. create builds the factory without
 * calling the constructor directly.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.InstructorService;

import javax.inject.Provider;

/**
 * The raw Handler type is the reason unchecked and rawtypes warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideInstructorHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<InstructorService<CenterRecord>> instructorServiceProvider;

  public UpdateLocalModule_ProvideInstructorHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.instructorServiceProvider = instructorServiceProvider;
  }

  @Override
  public Handler get() {
    return provideInstructorHandler(module, centerServiceProvider.get(), instructorServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideInstructorHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<InstructorService<CenterRecord>> instructorServiceProvider) {
    return new UpdateLocalModule_ProvideInstructorHandlerFactory(module, centerServiceProvider, instructorServiceProvider);
  }

  public static Handler provideInstructorHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      InstructorService<CenterRecord> instructorService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // never see a null instructor handler.
    return Preconditions.checkNotNullFromProvides(instance.provideInstructorHandler(centerService, instructorService));
  }
}
