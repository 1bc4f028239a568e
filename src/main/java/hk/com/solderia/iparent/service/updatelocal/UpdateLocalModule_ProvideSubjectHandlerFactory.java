/*
 * Supplies the subject Handler for dependency injection by giving the module's
 * provideSubjectHandler a center service and a subject service that is typed to
 * iParentSubjectRecord and CenterRecord. get draws both services from their providers on each call
 * and sends them, along with the stored module, through the static provideSubjectHandler. That
 * method rejects a null module result. create is a static constructor wrapper.
 */
package hk.com.solderia.iparent.service.updatelocal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.SubjectService;

import javax.inject.Provider;

/**
 * Handler is referenced raw, which is why unchecked and rawtypes warnings are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateLocalModule_ProvideSubjectHandlerFactory implements Factory<Handler> {
  private final UpdateLocalModule module;

  private final Provider<CenterService<CenterRecord>> centerServiceProvider;

  private final Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider;

  public UpdateLocalModule_ProvideSubjectHandlerFactory(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider) {
    this.module = module;
    this.centerServiceProvider = centerServiceProvider;
    this.subjectServiceProvider = subjectServiceProvider;
  }

  @Override
  public Handler get() {
    return provideSubjectHandler(module, centerServiceProvider.get(), subjectServiceProvider.get());
  }

  public static UpdateLocalModule_ProvideSubjectHandlerFactory create(UpdateLocalModule module,
      Provider<CenterService<CenterRecord>> centerServiceProvider,
      Provider<SubjectService<iParentSubjectRecord, CenterRecord>> subjectServiceProvider) {
    return new UpdateLocalModule_ProvideSubjectHandlerFactory(module, centerServiceProvider, subjectServiceProvider);
  }

  public static Handler provideSubjectHandler(UpdateLocalModule instance,
      CenterService<CenterRecord> centerService,
      SubjectService<iParentSubjectRecord, CenterRecord> subjectService) {
    // When the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // so injection fails here instead of delivering a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideSubjectHandler(centerService, subjectService));
  }
}
